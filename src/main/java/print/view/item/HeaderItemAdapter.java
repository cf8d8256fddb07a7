/*
 * Renders a HeaderItem as one row from print_order_item_header by copying getHeader into its
 * single text view. onCreateViewHolder inflates the row, and onBindViewHolder delegates to the
 * holder's bindItem.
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
import app.print.item.HeaderItem;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class HeaderItemAdapter extends ItemViewBinder<HeaderItem, HeaderItemAdapter.HeaderViewHolder> {

    @Override
    @NotNull
    public HeaderViewHolder onCreateViewHolder(@NotNull LayoutInflater i_Inflater, @NotNull ViewGroup i_Parent) {
        // attachToRoot is false, so the parent supplies the layout params and AdapterLinearLayout
        // adds the view after binding.
        View itemView = i_Inflater.inflate(R.layout.print_order_item_header, i_Parent,false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull HeaderViewHolder i_ViewHolder, @NotNull HeaderItem i_Item) {
        try {
            i_ViewHolder.bindItem(i_Item);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }


    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(
                @NotNull View itemView) {
            super(itemView);
        }

        public final void bindItem(
                @NotNull HeaderItem i_Item) {
            try {
                View root = this.itemView;
                // If the layout lacks this id, findViewById returns null. The resulting exception
                // is logged and the header text stays unset.
                TextView textView = (TextView) root.findViewById(Id.tvHeader);
                textView.setText(i_Item.getHeader());
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }

        }
    }
}
