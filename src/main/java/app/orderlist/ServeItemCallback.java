/*
 * Handles the two-flag result of serving one wrapped detail item. invoke unboxes success and
 * isReady and passes them to handleServeItemResult. That method removes a ready order's card or
 * redraws a pending one, refreshes the detail and preview adapters, and pushes the order and ready
 * flag into the card's LiveData.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class ServeItemCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;

    public ServeItemCallback(OrderItemActionHandler handler, OrderItem orderItem) {
        // The arity given to Lambda, 2, matches Function2's two Boolean parameters.
        super(2);
        this.handler = handler;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Boolean success, Boolean isReady) {
        handleServeItemResult(success.booleanValue(), isReady.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Nothing on failure. Unlike the hide callbacks, no OnHideItemSuccessEvent is posted, and the
     * card row is notified even after a ready card has been removed. The relative message view
     * is reloaded last. Any exception stops the remaining steps and is logged.
     */
    public final void handleServeItemResult(boolean success, boolean isReady) {
        if (success) {
            try {
                if (isReady) {
                    // The position is read from the view holder when the result arrives. After
                    // removal, a refresh is scheduled on the fragment.
                    this.handler.factory.fragment.removeOrderAndNotifyData(this.handler.viewHolder.getAdapterPosition());
                    this.handler.factory.fragment.scheduleRefresh();
                }
                RecyclerView.Adapter<?> previewAdapter = this.handler.factory.fragment.getAdapter();
                // The redraw happens only when the order is not ready and the fragment's adapter
                // is not null.
                if (!isReady && previewAdapter != null) {
                    previewAdapter.notifyItemChanged(this.handler.viewHolder.getAdapterPosition());
                }
                RecyclerView.Adapter<?> itemDetailAdapter = this.handler.viewHolder.getItemDetailAdapter();
                // The range covers every detail row. For example, a card with 2 items gets
                // notifyItemRangeChanged(0, 2).
                itemDetailAdapter.notifyItemRangeChanged(0, this.handler.viewHolder.getItemDetailAdapter().getItemCount());
                this.handler.factory.fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                // Updates the LiveData shared with the detail dialog. The flag mirrors isReady, so
                // a ready order sends true.
                MutableLiveData orderItemLiveData = this.handler.viewHolder.getOrderItemLiveData();
                if (orderItemLiveData != null) {
                    orderItemLiveData.setValue(this.orderItem);
                }
                MutableLiveData flagLiveData = this.handler.viewHolder.getFlagLiveData();
                if (flagLiveData != null) {
                    flagLiveData.setValue(Boolean.valueOf(isReady));
                }
                this.handler.factory.fragment.performReloadViewRelativeMessage();
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
        }
    }
}
