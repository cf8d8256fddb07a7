/*
 * Shows an AlertDialog holding a vertical RecyclerView from which the user picks one item. show
 * inflates the layout, sets the title and binds the list through an inner adapter that puts a
 * check icon on the row at selectedIndex. The caller's IMISADialogSimpleList turns each item into
 * text and receives the choice. Tapping a row dismisses the dialog, records the new index,
 * refreshes the list and then reports the item. The dialog field holds the most recently shown
 * dialog, so dismiss must not be called before show.
 */
package vn.com.cyretro.qlnh.obnodex.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public class MISADialogSingleChooseList<T> {

    public AlertDialog dialog;

    public void show(Context context, String title, List<T> listData, int selectedIndex, IMISADialogSimpleList<T> listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The parent is null, so the attach flag has no effect and the inflated root view is
        // returned for the builder to host.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_list, null, true);

        TextView tvTitleDialog = view.findViewById(R.id.tvTitleDialog);
        RecyclerView rcvSimpleList = view.findViewById(R.id.rcvSimpleList);

        tvTitleDialog.setText(title);
        rcvSimpleList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // An index of -1, or any index past the end, matches no position, so no row is checked.
        SingleChooseAdapter adapter = new SingleChooseAdapter(listData, listener, selectedIndex);
        rcvSimpleList.setAdapter(adapter);

        builder.setView(view);
        // builder.show creates and displays the dialog in one step, and the instance is kept so
        // dismiss can close it later.
        dialog = builder.show();
    }

    /**
     * Throws NullPointerException if show has not run yet, because dialog is still null.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public class SingleChooseAdapter extends RecyclerView.Adapter<SingleChooseAdapter.ItemViewHolder> {

        public List<T> items;
        public IMISADialogSimpleList<T> listener;
        public int selectedIndex;

        public SingleChooseAdapter(List<T> items, IMISADialogSimpleList<T> listener, int selectedIndex) {
            this.items = items;
            this.listener = listener;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void onBindViewHolder(@NotNull ItemViewHolder holder, int pos) {
            try {
                // The icon is set GONE on every other row so a recycled holder cannot keep a check
                // from an earlier position.
                holder.checkIcon.setVisibility(pos == selectedIndex ? View.VISIBLE : View.GONE);
                holder.contentText.setText(listener.onBindTitle(items.get(pos)));
                // The lambda captures pos at bind time. For example, tapping the third row passes
                // index 2 and items.get(2).
                holder.rootView.setOnClickListener(v -> {
                    // The dialog closes first and the listener runs last, so onItemSelected always
                    // runs with the dialog already dismissed.
                    dismiss();
                    selectedIndex = pos;
                    notifyDataSetChanged();
                    listener.onItemSelected(items.get(pos), pos);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives an adapter with no rows instead of throwing.
            return items != null ? items.size() : 0;
        }

        @NotNull
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_misa_dialog_single_choose_list, parent, false);
            return new ItemViewHolder(v);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public ImageView checkIcon;
            public TextView contentText;
            public View rootView;

            public ItemViewHolder(View v) {
                super(v);
                contentText = v.findViewById(R.id.tvContent);
                checkIcon = v.findViewById(R.id.ivCheck);
                rootView = v;
            }

        }

    }

    /**
     * onBindTitle supplies the text for each row. onItemSelected receives the tapped item and its
     * index.
     */
    public interface IMISADialogSimpleList<T> {
        String onBindTitle(T data);

        void onItemSelected(T data, int pos);
    }

}
