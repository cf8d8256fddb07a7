/*
 * Renders an OptionItem as one row from print_order_item_description. Its description goes into
 * one of two text views chosen by isChecked: the parent view when checked, the child view
 * otherwise. onCreateViewHolder inflates the row, and onBindViewHolder passes the item to the
 * holder's bindItem, which toggles visibility and sets the text.
 */
package print.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.res.ids.Id;
import app.util.DeviceHelper;
import app.print.item.OptionItem;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class DescriptionItemAdapter extends ItemViewBinder<OptionItem, DescriptionItemAdapter.DescriptionViewHolder> {

    @Override
    @NotNull
    public DescriptionViewHolder onCreateViewHolder(@NotNull LayoutInflater i_Inflater, @NotNull ViewGroup i_Parent) {
        // The row is inflated against the parent without attaching, so its layout params come from
        // the parent type, while AdapterLinearLayout adds the view itself.
        View itemView = i_Inflater.inflate(R.layout.print_order_item_description, i_Parent,false);
        return new DescriptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull DescriptionViewHolder i_ViewHolder, @NotNull OptionItem i_Item) {
        try {
            i_ViewHolder.bindItem(i_Item);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }


    public final class DescriptionViewHolder extends RecyclerView.ViewHolder {

        public DescriptionViewHolder(
                @NotNull View itemView) {
            super(itemView);
        }

        public final void bindItem(
                @NotNull OptionItem i_Item) {
            try {
                // After binding, exactly one of the two views is visible. Only that view receives
                // text; the hidden one keeps whatever text it already had.
                if (i_Item.isChecked()) {
                    View root = this.itemView;
                    TextView textView = (TextView) root.findViewById(Id.tvParentDescription);
                    textView.setVisibility(View.VISIBLE);
                    root = this.itemView;
                    textView = (TextView) root.findViewById(Id.tvChildDescription);
                    textView.setVisibility(View.GONE);
                    root = this.itemView;
                    textView = (TextView) root.findViewById(Id.tvParentDescription);

                    textView.setText(i_Item.getDescription());
                } else {
                    // For example, an option with isChecked false shows its description only in
                    // tvChildDescription, and tvParentDescription is set to GONE so it takes no
                    // space.
                    View root = this.itemView;
                    TextView textView2 = (TextView) root.findViewById(Id.tvParentDescription);
                    textView2.setVisibility(View.GONE);
                    root = this.itemView;
                    textView2 = (TextView) root.findViewById(Id.tvChildDescription);
                    textView2.setVisibility(View.VISIBLE);
                    root = this.itemView;
                    textView2 = (TextView) root.findViewById(Id.tvChildDescription);
                    textView2.setText(i_Item.getDescription());
                }
            } catch (Exception e) {
                // A missing view id throws here and is only logged, which can leave the row partly
                // bound.
                DeviceHelper.logException(e);
            }

        }
    }
}
