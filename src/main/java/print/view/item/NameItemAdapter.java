/*
 * Renders a ToggleItem as a name row from print_order_item_name. The item name goes into
 * tvParentName when isEnabled is true and into tvChildName otherwise. onBindViewHolder hands the
 * item to the holder's bindItem, which hides the unused text view with GONE so that it takes no
 * space.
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
import app.print.item.ToggleItem;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class NameItemAdapter extends ItemViewBinder<ToggleItem, NameItemAdapter.NameViewHolder> {

    @Override
    @NotNull
    public NameViewHolder onCreateViewHolder(@NotNull LayoutInflater i_Inflater, @NotNull ViewGroup i_Parent) {
        // The row is inflated with the parent for its layout params but is not attached;
        // AdapterLinearLayout.rebuildViews adds it.
        View itemView = i_Inflater.inflate(R.layout.print_order_item_name, i_Parent,false);
        return new NameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull NameViewHolder i_ViewHolder, @NotNull ToggleItem i_Item) {
        try {
            i_ViewHolder.bindItem(i_Item);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }


    public final class NameViewHolder extends RecyclerView.ViewHolder {

        public NameViewHolder(
                @NotNull View itemView) {
            super(itemView);
        }

        public final void bindItem(
                @NotNull ToggleItem i_Item) {
            try {
                // Exactly one of the two name views stays visible. For example, an enabled item
                // shows its name in tvParentName with tvChildName gone, and a disabled item is the
                // reverse.
                if (i_Item.isEnabled()) {
                    View root = this.itemView;
                    TextView textView = (TextView) root.findViewById(Id.tvParentName);
                    textView.setVisibility(View.VISIBLE);
                    root = this.itemView;
                    textView = (TextView) root.findViewById(Id.tvChildName);
                    textView.setVisibility(View.GONE);
                    root = this.itemView;
                    textView = (TextView) root.findViewById(Id.tvParentName);
                    textView.setText(i_Item.getItemName());
                } else {
                    View root = this.itemView;
                    TextView textView2 = (TextView) root.findViewById(Id.tvParentName);
                    textView2.setVisibility(View.GONE);
                    root = this.itemView;
                    textView2 = (TextView) root.findViewById(Id.tvChildName);
                    textView2.setVisibility(View.VISIBLE);
                    root = this.itemView;
                    textView2 = (TextView) root.findViewById(Id.tvChildName);
                    textView2.setText(i_Item.getItemName());
                }
            } catch (Exception e) {
                // Errors such as a missing view id are logged, and the row is kept in whatever
                // state it had reached.
                DeviceHelper.logException(e);
            }

        }
    }
}
