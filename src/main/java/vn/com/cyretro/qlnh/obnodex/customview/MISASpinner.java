/*
 * The list of items, the selected position, an ItemAdapter and the current PopupWindow are state
 * held in the spinner, and the listener classes of app.widget.listener reach it through the static
 * getters. setData(list, listener) must come before a popup opens, because showPopup binds
 * whatever itemAdapter exists, and a null one shows an empty list. After that, setData(list) swaps
 * the rows and refreshes that adapter. The title changes only through setText, and nothing in this
 * class sets it from a selection.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.widget.listener.SpinnerDismissListener;
import app.widget.listener.SpinnerItemClickListener;
import app.widget.listener.SpinnerToggleClickListener;

/**
 * A title with a drop-down arrow; a click opens a popup list of the data, and picking a row
 * selects it (SpinnerItemClickListener) and tells the IMISASpinner.
 */
public class MISASpinner<T> extends LinearLayout {
    /**
     * onBindTitle gives each popup row its text. The spinner's own title is not bound through it.
     */
    public interface IMISASpinner<T> {
        String onBindTitle(T item);

        void onItemSelected(T item, int position);
    }

    private final TextView titleView;
    private final ImageView arrowView;
    private PopupWindow popupWindow;
    private ItemAdapter<T> itemAdapter;
    private List<T> data;
    /**
     * It starts at 0, so once data is set, getItemSelected returns the first item before any pick.
     */
    private int positionSelected;
    private int screenWidth;

    public MISASpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // A width of 0 with weight 1 lets the title take the space left of the arrow, and long
        // text ends with an ellipsis.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The whole spinner receives the click, not only the arrow.
        setOnClickListener(new SpinnerToggleClickListener(this, context));
    }

    /**
     * These static getters take a raw MISASpinner so the listener classes can read private state,
     * and their results are unchecked.
     */
    public static ImageView getArrowView(MISASpinner spinner) {
        return spinner.arrowView;
    }

    public static PopupWindow getPopupWindow(MISASpinner spinner) {
        return spinner.popupWindow;
    }

    public static boolean isDisabled(MISASpinner spinner) {
        return !spinner.isEnabled();
    }

    public static ItemAdapter getItemAdapter(MISASpinner spinner) {
        return spinner.itemAdapter;
    }

    public static List getData(MISASpinner spinner) {
        return spinner.data;
    }

    /**
     * Opens the list under the spinner, as wide as the spinner but no wider than the screen width
     * set by setScreenWidth.
     */
    public static void showPopup(MISASpinner spinner, Context context) {
        // Each call builds a new ListView and PopupWindow, and the field then points to the newest
        // popup.
        ListView listView = new ListView(context);
        listView.setAdapter(spinner.itemAdapter);
        // For example, a spinner 600 px wide with screenWidth 480 gives 480, and with screenWidth
        // 0 gives 600. Before layout, getWidth returns 0.
        int width = spinner.screenWidth > 0 ? Math.min(spinner.getWidth(), spinner.screenWidth) : spinner.getWidth();
        // The popup is focusable, and with setOutsideTouchable below, Back or a touch outside
        // dismisses it, which fires SpinnerDismissListener.
        spinner.popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        spinner.popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        spinner.popupWindow.setOutsideTouchable(true);
        spinner.popupWindow.setOnDismissListener(new SpinnerDismissListener(spinner));
        spinner.popupWindow.showAsDropDown(spinner);
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    /**
     * There is no range check and no redraw here. An out-of-range value makes getItemSelected
     * return null.
     */
    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    /**
     * The item at the selected position, or null when there is none.
     */
    public T getItemSelected() {
        // With 3 items, positions 0 to 2 return an item, while 3 or -1 return null, as does null
        // data.
        return data != null && positionSelected >= 0 && positionSelected < data.size() ? data.get(positionSelected) : null;
    }

    /**
     * Each call builds a new adapter, so an open popup keeps showing the old one until it is
     * reopened.
     */
    public void setData(List<T> data, IMISASpinner<T> listener) {
        this.itemAdapter = new ItemAdapter<>(this, listener);
        setData(data);
    }

    public void setData(List<T> data) {
        // The spinner keeps the caller's list itself, so later edits to it appear after a notify.
        this.data = data;
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter reads spinner.data on every call instead of holding its own list.
     */
    public static class ItemAdapter<T> extends BaseAdapter {
        public final MISASpinner<T> spinner;
        private final IMISASpinner<T> listener;

        public ItemAdapter(MISASpinner<T> spinner, IMISASpinner<T> listener) {
            this.spinner = spinner;
            this.listener = listener;
        }

        public static IMISASpinner getListener(ItemAdapter adapter) {
            return adapter.listener;
        }

        @Override
        public int getCount() {
            return spinner.data != null ? spinner.data.size() : 0;
        }

        @Override
        public T getItem(int position) {
            return spinner.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused only when it is a TextView, and every row is a plain TextView.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // The padding is 12 dp: a density of 2.0 gives 24 px and 1.5 gives 18, and the cast
            // drops any fraction.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setText(listener.onBindTitle(getItem(position)));
            row.setSelected(position == spinner.positionSelected);
            // A new listener on each bind carries this row's position, so a recycled row never
            // keeps an old one.
            row.setOnClickListener(new SpinnerItemClickListener(this, position));
            return row;
        }
    }
}
