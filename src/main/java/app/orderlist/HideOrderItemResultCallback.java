/*
 * Three-flag callback for hiding an order from its own row, reaching the fragment through the
 * handler's factory. On success it either removes the row and schedules a refresh, when the third
 * flag is set, or marks that row changed. It then redraws every detail line, redraws the preview
 * adapter, pushes the order item and the sync flag into the row's LiveData, and reloads the
 * related-message view.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

/**
 * Handles the result of hiding an item from its own row. The position is read from the view holder
 * once, before any removal, and that value is used throughout.
 */
public final class HideOrderItemResultCallback extends Lambda implements Function3 {
    public final OrderItem orderItem;
    public final OrderItemActionHandler holder;

    public HideOrderItemResultCallback(OrderItemActionHandler holder, OrderItem orderItem) {
        super(3);
        this.holder = holder;
        this.orderItem = orderItem;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes success, request-delete change and database sync in that order; a null flag
        // throws before the try block.
        onHideItemResult(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onHideItemResult(boolean isSuccess, boolean isChangeToRequestDelete, boolean isSyncDatabased) {
        if (isSuccess) {
            try {
                int position = holder.viewHolder.getAdapterPosition();
                if (isSyncDatabased) {
                    // The position is read once above, before the removal; a removed row
                    // is not notified as changed afterwards.
                    holder.factory.fragment.removeOrderAndNotifyData(position);
                    holder.factory.fragment.scheduleRefresh();
                }
                RecyclerView.Adapter previewAdapter = holder.factory.fragment.getAdapter();
                if (!isSyncDatabased && previewAdapter != null) {
                    previewAdapter.notifyItemChanged(position);
                }

                // Notifies positions 0 through itemCount-1, so five detail lines give positions 0
                // to 4. This redraws every detail row without a full data-set change.
                holder.viewHolder.getItemDetailAdapter().notifyItemRangeChanged(0, holder.viewHolder.getItemDetailAdapter().getItemCount());
                holder.factory.fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                MutableLiveData itemData = holder.viewHolder.getOrderItemLiveData();
                if (itemData != null) {
                    itemData.setValue(orderItem);
                }

                MutableLiveData statusData = holder.viewHolder.getFlagLiveData();
                if (statusData != null) {
                    // Observers receive true only when the row was removed, whereas the
                    // single-flag hide callback always sets true here.
                    statusData.setValue(Boolean.valueOf(isSyncDatabased));
                }

                // Called after all adapter and LiveData updates have been made.
                holder.factory.fragment.performReloadViewRelativeMessage();
            } catch (Exception ex) {
                // Any failure is logged and swallowed, and the steps after it are skipped.
                DeviceHelper.logException(ex);
            }
        }
    }
}
