/*
 * Renders a TitleInfoItem as a two-field row from print_order_info: getTitle goes into
 * tvOrderInfoTitle and getInfo into tvOrderInfo. onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the item to the holder's bindItem.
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
import app.print.item.TitleInfoItem;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class OrderInfoAdapter extends ItemViewBinder<TitleInfoItem, OrderInfoAdapter.OrderInfoViewHolder> {

    @Override
    @NotNull
    public OrderInfoViewHolder onCreateViewHolder(@NotNull LayoutInflater i_Inflater, @NotNull ViewGroup i_Parent) {
        // attachToRoot is false, so the parent provides the layout params and AdapterLinearLayout
        // attaches the view.
        View itemView = i_Inflater.inflate(R.layout.print_order_info, i_Parent,false);
        return new OrderInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderInfoViewHolder i_ViewHolder, @NotNull TitleInfoItem i_Item) {
        try {
            i_ViewHolder.bindItem(i_Item);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }


    public final class OrderInfoViewHolder extends RecyclerView.ViewHolder {

        public OrderInfoViewHolder(
                @NotNull View itemView) {
            super(itemView);
        }

        public final void bindItem(
                @NotNull TitleInfoItem i_Item) {
            try {
                View root = this.itemView;
                // The title is set before the info. If the info view is missing, the title still
                // shows and the failure is only logged.
                TextView textView = (TextView) root.findViewById(Id.tvOrderInfoTitle);
                textView.setText(i_Item.getTitle());
                root = this.itemView;
                textView = (TextView) root.findViewById(Id.tvOrderInfo);
                textView.setText(i_Item.getInfo());
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }

        }
    }
}
