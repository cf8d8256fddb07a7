/*
 * A compound input view that wraps an AutoCompleteTextView with a clear button and a dropdown
 * icon, inflated and wired in initView, which both constructors call. Listener objects are each
 * built with a reference to this view, and public static accessors expose its state: the
 * programmatic-change flag, timer, activity, click and focus listeners, and text watcher.
 * setTextInternal can detach textWatcher for a quiet update and then posts an AddWatcherRunnable
 * after 500 ms. The nested adapter lists strings shown as IP addresses and filters them, ignoring
 * case and accents, against a snapshot of the full list.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.regex.Pattern;

import app.util.DeviceHelper;
import app.widget.listener.AddWatcherRunnable;
import app.widget.listener.DropdownClickListener;
import app.widget.listener.SuggestIpPrinterItemClickListener;
import app.widget.listener.SuggestionClearClickListener;
import app.widget.listener.SuggestionFocusListener;
import app.widget.listener.SuggestionTextWatcher;

import vn.com.cyretro.qlnh.obnodex.R;

/**
 * Custom Autocomplete textView
 */
public class MISAAutoCompleteTextView extends RelativeLayout {
    /**
     * Set in initView from the inflated layout; if inflation throws, the exception is only logged
     * and these stay null, which is why most methods check them first.
     */
    public AutoCompleteTextView searchInput;
    public ImageButton clearButton;
    public android.widget.ImageView dropdownIcon;
    public TextWatcher textWatcher;
    public OnFocusChangeListener focusChangeListener;
    public IOnClickListener onClickListener;
    /**
     * Starts false and is read and written through the static accessors below.
     */
    public boolean programmaticChange = false;
    /**
     * Each instance creates its own Timer; setTimer can replace it.
     */
    public Timer timer = new Timer();
    public Activity activity;

    public MISAAutoCompleteTextView(Context context) {
        super(context);
        initView();
    }

    /**
     * Reads the styleable attributes by index: 0 is taken as the hint, 3 and 4 as start and end
     * margins, and 1 as the clear-button drawable.
     */
    public MISAAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        try {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MISAAutoCompleteTextView, 0, 0);
            // setMargins below mutates this same params object that searchInput already holds.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) searchInput.getLayoutParams();
            String hint = a.getString(0);
            if(hint != null && !hint.isEmpty()){
                searchInput.setHint(hint);
            }
            final int startMargin = a.getDimensionPixelSize(3, -1);
            // -1 is the default returned when the attribute is absent, so an unset start margin
            // keeps the current leftMargin; a start margin of 8px replaces leftMargin with 8.
            marginParams.setMargins(startMargin == -1 ? marginParams.leftMargin : startMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
            final int endMargin = a.getDimensionPixelSize(4, -1);
            marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, endMargin == -1 ? marginParams.rightMargin : endMargin, marginParams.bottomMargin);
            Drawable drawable = a.getDrawable(1);
            // Recycling here is fine because the drawable has already been read out of the
            // TypedArray.
            a.recycle();
            if (drawable != null) {
                clearButton.setImageDrawable(drawable);
            }
        }catch (Exception e){
            DeviceHelper.logException(e);
        }
    }

    // Static accessors for the view's state
    public static boolean isProgrammaticChange(MISAAutoCompleteTextView view) {
        return view.programmaticChange;
    }

    /**
     * Returns the value it stores so a caller can use the assignment inside an expression.
     */
    public static boolean setProgrammaticChange(MISAAutoCompleteTextView view, boolean programmaticChange) {
        view.programmaticChange = programmaticChange;
        return programmaticChange;
    }

    public static void showClearButton(MISAAutoCompleteTextView view) {
        view.showClearButton();
    }

    public static Timer getTimer(MISAAutoCompleteTextView view) {
        return view.timer;
    }

    public static Timer setTimer(MISAAutoCompleteTextView view, Timer timer) {
        view.timer = timer;
        return timer;
    }

    public static Activity getActivity(MISAAutoCompleteTextView view) {
        return view.activity;
    }

    public static IOnClickListener getOnClickListener(MISAAutoCompleteTextView view) {
        return view.onClickListener;
    }

    public static AutoCompleteTextView getSearchInput(MISAAutoCompleteTextView view) {
        return view.searchInput;
    }

    public static OnFocusChangeListener getFocusChangeListener(MISAAutoCompleteTextView view) {
        return view.focusChangeListener;
    }

    public static TextWatcher getTextWatcher(MISAAutoCompleteTextView view) {
        return view.textWatcher;
    }

    public static void showKeyboard(MISAAutoCompleteTextView view, Context context, View target) {
        view.showKeyboard(context, target);
    }

    /**
     * Clears focus only on the three child views; super.clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        try {
            if (this.searchInput != null) {
                this.searchInput.clearFocus();
            }
            if (this.clearButton != null) {
                this.clearButton.clearFocus();
            }
            if (this.dropdownIcon != null) {
                this.dropdownIcon.clearFocus();
            }
        }catch (Exception e){
            DeviceHelper.logException(e);
        }
    }

    public AutoCompleteTextView getAutoCompleteTextView() {
        return this.searchInput;
    }

    public String getText() {
        return this.searchInput.getText().toString();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The intersection bound matches what AutoCompleteTextView.setAdapter requires, since the
     * dropdown needs both a list and a filter.
     */
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        if (this.searchInput != null) {
            this.searchInput.setAdapter(adapter);
        }
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        if (searchInput != null) {
            searchInput.setEllipsize(ellipsize);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The container state is set first, then the same flag is passed to each child so they
        // enable or disable together.
        super.setEnabled(enabled);
        try {
            if (this.searchInput != null) {
                this.searchInput.setEnabled(enabled);
            }
            if (this.clearButton != null) {
                this.clearButton.setEnabled(enabled);
            }
            if (this.dropdownIcon != null) {
                this.dropdownIcon.setEnabled(enabled);
            }
        }catch (Exception e){
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void setGravity(int gravity) {
        this.searchInput.setGravity(gravity);
    }

    public void setInputType(int type) {
        this.searchInput.setInputType(type);
    }

    public void setKeyListener(DigitsKeyListener input) {
        this.searchInput.setKeyListener(input);
    }

    /**
     * Replaces every existing input filter on the field with one LengthFilter rather than
     * appending to them.
     */
    public void setMaxLength(int maxLength) {
        try {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            this.searchInput.setFilters(FilterArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setMaxLine(int maxLine) {
        this.searchInput.setMaxLines(maxLine);
    }

    /**
     * An overload taking IOnClickListener, separate from View.setOnClickListener; it only stores
     * the listener for getOnClickListener.
     */
    public void setOnClickListener(IOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only stores the listener; the focus listener registered on searchInput is the
     * SuggestionFocusListener set in initView.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    public void setSelection(int index) {
        this.searchInput.setSelection(index);
    }

    /**
     * Passing true keeps watchers attached, moves the caret to the end and requests focus.
     */
    public void setText(String text) {
       setTextInternal(text,true);
    }

    public void setTextSize(float size) {
        this.searchInput.setTextSize(size);
    }

    public void setThreshold(int threshold) {
        if (this.searchInput != null) {
            this.searchInput.setThreshold(threshold);
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it to the clear button.
     */
    public View.OnClickListener clearClickListener = new SuggestionClearClickListener(this);

    /**
     * Acts only on a real change, so onClearVisibilityChanged fires once per transition rather
     * than on every call.
     */
    public void hideClearButton() {
        if (clearButton != null && clearButton.getVisibility() != GONE) {
            clearButton.setVisibility(GONE);
            onClearVisibilityChanged(clearButton.getVisibility());
        }
    }

    /**
     * Inflates with no parent and then adds the result as this layout's child. The clear button
     * starts hidden before the suggestion text watcher, focus listener and dropdown listener are
     * attached. The dropdown is offset 15 pixels below the field.
     */
    public final void initView() {
        try {
            View view = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_autocomplete_textview, null, false);
            searchInput = view.findViewById(R.id.etAutoCompleteSearch);
            clearButton = view.findViewById(R.id.ivClear);
            dropdownIcon = view.findViewById(R.id.imgDropdown);
            searchInput.setDropDownVerticalOffset(15);
            addView(view);
            clearButton.setOnClickListener(clearClickListener);
            hideClearButton();
            searchInput.addTextChangedListener(new SuggestionTextWatcher(this));
            searchInput.setOnFocusChangeListener(new SuggestionFocusListener(this));
            dropdownIcon.setOnClickListener(new DropdownClickListener(this));
            // Called explicitly because hideClearButton skips its callback when the button was
            // already GONE in the layout.
            onClearVisibilityChanged(clearButton.getVisibility());
        }catch (Exception e){
            DeviceHelper.logException(e);
        }
    }

    // Called whenever the clear button's visibility changes; does nothing here
    public final void onClearVisibilityChanged(int visibility) {
    }

    /**
     * Mirrors hideClearButton: it does nothing when the button is already VISIBLE.
     */
    public final void showClearButton() {
        if (clearButton != null && clearButton.getVisibility() != VISIBLE) {
            clearButton.setVisibility(VISIBLE);
            onClearVisibilityChanged(clearButton.getVisibility());
        }
    }

    public void showDropDown() {
        if (searchInput != null) {
            searchInput.showDropDown();
        }
    }

    public final void showKeyboard(Context context, View view) {
        // A null target returns quietly with no keyboard shown.
        if(view == null){
            return;
        }
        try{
            InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr != null) {
                // The soft keyboard is shown for the focused view, so focus is requested before
                // showSoftInput.
                view.requestFocus();
                mgr.showSoftInput(view, 0);
            }
        }
        catch (Exception ex){
            DeviceHelper.logException(ex);
        }

    }

    public void dismissDropDown() {
        if(searchInput != null){
            searchInput.dismissDropDown();
        }
    }

    /**
     * items is the currently displayed, possibly filtered list, and originalItems is the full list
     * that filtering reads. getCount and getItem use items, so ArrayAdapter's own storage is never
     * filled.
     */
    public static class ListViewSuggestIpPrinterAdapter extends ArrayAdapter<String> implements Filterable {
        public List<String> items;
        public List<String> originalItems;
        public IItemClick itemClickListener;
        public ItemFilter filter;
        public LayoutInflater inflater;

        public ListViewSuggestIpPrinterAdapter(Context context, List<String> items) {
            super(context, R.layout.item_auto_complete_sale_report_by_item);
            this.items = items;
            // A copy, so publishResults can swap out items without losing the full list.
            this.originalItems = new ArrayList<>(this.items);
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        // Static accessors for the adapter's state
        public static List<String> getItems(ListViewSuggestIpPrinterAdapter adapter) {
            return adapter.items;
        }

        public static List<String> setItems(ListViewSuggestIpPrinterAdapter adapter, List<String> items) {
            adapter.items = items;
            return items;
        }

        public static List<String> getOriginalItems(ListViewSuggestIpPrinterAdapter adapter) {
            return adapter.originalItems;
        }

        public static List<String> setOriginalItems(ListViewSuggestIpPrinterAdapter adapter, List<String> originalItems) {
            adapter.originalItems = originalItems;
            return originalItems;
        }

        public static IItemClick getItemClickListener(ListViewSuggestIpPrinterAdapter adapter) {
            return adapter.itemClickListener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new ItemFilter();
            }
            return filter;
        }

        /**
         * Uses the view-holder pattern: a row is inflated only when no recycled view is given, and
         * its holder is kept in the tag.
         */
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder = null;
            try {
                if (convertView == null) {
                    convertView = inflater.inflate(
                            R.layout.item_auto_complete_suggest_ip_printer_item,
                            parent, false);
                    viewHolder = new ViewHolder();

                    viewHolder.root = convertView.findViewById(R.id.root);
                    viewHolder.ipAddressText = convertView.findViewById(R.id.tvIpAddress);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // A new click listener is created on each bind because a recycled row can now show
                // a different position.
                viewHolder.root.setOnClickListener(new SuggestIpPrinterItemClickListener(this,position));
                String ipAddress = items.get(position);
                // A null or empty entry is shown as an empty string.
                if(TextUtils.isEmpty(ipAddress)){
                    viewHolder.ipAddressText.setText("");
                }else{
                    viewHolder.ipAddressText.setText(ipAddress);
                }

            } catch (Exception ex) {
                DeviceHelper.logException(ex);
            }
            return convertView;
        }

        public void setItemClickListener(IItemClick onItemClickListener) {
            this.itemClickListener = onItemClickListener;
        }

        class ViewHolder {
            public TextView ipAddressText;
            public View root;

            public ViewHolder() {
            }
        }

        /**
         * Under the Filter contract, performFiltering runs on a worker thread and publishResults
         * runs on the UI thread.
         */
        private class ItemFilter extends Filter {
            public Object lock = new Object();

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String filterString;
                List<String> list;

                // originalItems is null only if setOriginalItems stored null; the full list is
                // then rebuilt from whatever items holds at this moment.
                if (originalItems == null) {
                    if (lock != null) {
                        synchronized (lock) {
                            originalItems = new ArrayList<>(items);
                        }
                    }
                }
                // With no constraint, the result is a fresh copy of the whole original list.
                if (constraint == null
                        || constraint.length() == 0) {

                    synchronized (lock) {
                        ArrayList<String> filteredData = new ArrayList<>(originalItems);
                        results.values = filteredData;
                        results.count = filteredData.size();
                    }

                } else {
                    // The constraint is lowercased and then stripped of accents, while each item
                    // is stripped and then lowercased. Example: "Đà" becomes "đà" and then "da",
                    // and "Đà Nẵng" becomes "Da Nang" and then "da nang", which contains "da", so
                    // it matches.
                    filterString = removeDiacritics(constraint.toString().toLowerCase(Locale.getDefault()));
                    list = originalItems;
                    int count = list.size();
                    final List<String> nlist = new ArrayList<>(count);
                    String filterableString;

                    for (int i = 0; i < count; i++) {

                        filterableString = list.get(i);
                        // Null or empty entries are skipped, so they never appear in a filtered
                        // result.
                        if(TextUtils.isEmpty(filterableString)){
                            continue;
                        }
                        if (removeDiacritics(filterableString).toLowerCase(Locale.getDefault()).contains(filterString)) {

                            nlist.add(list.get(i));
                        }
                    }
                    results.values = nlist;
                    results.count = nlist.size();
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // A null result becomes an empty list, so getCount never dereferences null.
                if (results.values != null) {
                    items = (ArrayList<String>) results.values;
                } else {
                    items = new ArrayList<>();
                }

                // A non-empty result refreshes the dropdown; an empty one invalidates it.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        }

        /**
         * After the NFD split, combining marks are removed with a regex compiled on every call. Đ
         * and đ are separate letters that NFD does not split, so they need an explicit
         * replacement.
         */
        public static String removeDiacritics(String str) {
            /**
             * Decompose the Unicode in parts
             */
            str = Normalizer.normalize(str, Normalizer.Form.NFD);

            /**
             * Match any of the non spacing Unicode character and replace by empty
             */
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            str = pattern.matcher(str).replaceAll("");

            /**
             * Replace some characters by default character
             */
            str = str.replace("Đ", "D");
            str = str.replace("đ", "d");

            return str;
        }

        public interface IItemClick {
            void onItemClick(String item, int position);
        }

    }

    /**
     * When isRequestFocus is false, textWatcher is detached before the text changes so this update
     * does not reach it, and an AddWatcherRunnable is posted 500 ms later. Null or empty text
     * leaves the field's current content as it is. new Handler() binds to the calling thread's
     * Looper, so it must be called from a thread that has one.
     */
    public void setTextInternal(String text,boolean isRequestFocus) {
        if(!isRequestFocus && textWatcher != null){
            searchInput.removeTextChangedListener(textWatcher);
        }
        if(!TextUtils.isEmpty(text)){
            searchInput.setText(text);
            if(isRequestFocus){
                searchInput.setSelection(text.length());
                searchInput.requestFocus();
            }
        }
        if(!isRequestFocus){
            new Handler().postDelayed(new AddWatcherRunnable(this), 500);
        }
    }

    /**
     * Callbacks stored by the IOnClickListener overload of setOnClickListener and handed out
     * through getOnClickListener.
     */
    public interface IOnClickListener {
        void onClickDropdown();

        void afterTextChanged(Editable s);
    }
}
