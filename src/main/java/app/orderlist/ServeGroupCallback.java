/*
 * Handles the three-flag result of serving a kitchen group on an order card. invoke unboxes the
 * flags and passes them to handleServeGroupResult. On success, that method removes a ready order's
 * card or redraws a pending one, refreshes the detail and preview adapters, pushes the order and
 * the ready flag into the card's LiveData, and reloads the relative message view.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class ServeGroupCallback extends Lambda<Unit> implements Function3<Boolean, Boolean, Boolean, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Boolean bool, Boolean bool2, Boolean bool3) {
        handleServeGroupResult(bool.booleanValue(), bool2.booleanValue(), bool3.booleanValue());
        return Unit.INSTANCE;
    }

    public ServeGroupCallback(OrderItemActionHandler handler, OrderItem orderItem) {
        // The arity given to Lambda, 3, matches Function3's three Boolean inputs.
        super(3);
        this.handler = handler;
        this.orderItem = orderItem;
    }

    /**
     * The ready flag comes second here, while in HideDetailItemCallback it comes third. Only
     * success and isReady steer the steps. An exception stops the remaining steps and is logged.
     */
    public final void handleServeGroupResult(boolean success, boolean isReady, boolean unusedFlag) {
        if (success) {
            try {
                if (isReady) {
                    this.handler.factory.fragment.removeOrderAndNotifyData(this.handler.viewHolder.getAdapterPosition());
                    this.handler.factory.fragment.scheduleRefresh();
                }
                // The fragment's adapter is fetched in both cases, but it is notified only for an
                // order that is not ready.
                RecyclerView.Adapter<?> previewAdapter = this.handler.factory.fragment.getAdapter();
                if (!isReady && previewAdapter != null) {
                    previewAdapter.notifyItemChanged(this.handler.viewHolder.getAdapterPosition());
                }
                RecyclerView.Adapter<?> itemDetailAdapter = this.handler.viewHolder.getItemDetailAdapter();
                // Redraws the whole detail list. For example, 6 rows give
                // notifyItemRangeChanged(0, 6).
                itemDetailAdapter.notifyItemRangeChanged(0, this.handler.viewHolder.getItemDetailAdapter().getItemCount());
                this.handler.factory.fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                // These LiveData are shared with the detail dialog opened from this card. A null
                // instance is skipped.
                MutableLiveData orderItemLiveData = this.handler.viewHolder.getOrderItemLiveData();
                if (orderItemLiveData != null) {
                    orderItemLiveData.setValue(this.orderItem);
                }
                MutableLiveData flagLiveData = this.handler.viewHolder.getFlagLiveData();
                if (flagLiveData != null) {
                    flagLiveData.setValue(Boolean.valueOf(isReady));
                }
                // The relative message view is reloaded last, a step the hide callbacks do not
                // take.
                this.handler.factory.fragment.performReloadViewRelativeMessage();
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
        }
    }
}
