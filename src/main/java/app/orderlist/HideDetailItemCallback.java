/*
 * Handles the three-flag result of hiding one order detail item and, on success, updates the order
 * list screen through the handler's fragment and view holder. The presenter calls it as a Kotlin
 * function. invoke unboxes the flags and passes them to handleHideDetailResult. That method posts
 * an OnHideItemSuccessEvent on the RxBus, removes or redraws the card depending on the third flag,
 * and refreshes the detail and preview adapters. Last, it pushes the order and the ready flag into
 * the view holder's LiveData.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.model.OnHideItemSuccessEvent;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class HideDetailItemCallback extends Lambda<Unit> implements Function3<Boolean, Boolean, Boolean, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Boolean bool, Boolean bool2, Boolean bool3) {
        handleHideDetailResult(bool.booleanValue(), bool2.booleanValue(), bool3.booleanValue());
        return Unit.INSTANCE;
    }

    public HideDetailItemCallback(OrderItemActionHandler handler, OrderItem orderItem) {
        // The arity given to Lambda, 3, matches the three Boolean parameters of Function3.
        super(3);
        this.handler = handler;
        this.orderItem = orderItem;
    }

    /**
     * Only success and the third flag, isReady, decide the work here. In ServeGroupCallback the
     * ready flag is the second one, so the flag order differs between the two callbacks. A failed
     * result does nothing, and an exception in any step skips the remaining steps and is logged.
     */
    public final void handleHideDetailResult(boolean success, boolean unusedFlag, boolean isReady) {
        if (success) {
            try {
                RxBus.get().post(new OnHideItemSuccessEvent());
                if (isReady) {
                    // The adapter position is taken from the view holder when the result arrives,
                    // so it reflects any moves made since hiding was requested.
                    this.handler.factory.fragment.removeOrderAndNotifyData(this.handler.viewHolder.getAdapterPosition());
                    this.handler.factory.fragment.scheduleRefresh();
                } else {
                    RecyclerView.Adapter<?> previewAdapter = this.handler.factory.fragment.getAdapter();
                    if (previewAdapter != null) {
                        previewAdapter.notifyItemChanged(this.handler.viewHolder.getAdapterPosition());
                    }
                }
                RecyclerView.Adapter<?> itemDetailAdapter = this.handler.viewHolder.getItemDetailAdapter();
                // Every row of the card's detail list is redrawn. For example, a detail adapter
                // holding 4 items gets notifyItemRangeChanged(0, 4).
                itemDetailAdapter.notifyItemRangeChanged(0, this.handler.viewHolder.getItemDetailAdapter().getItemCount());
                this.handler.factory.fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                // These are the same LiveData objects that openDetailOrderDialog hands to
                // OrderItemDetailDialog, so setting them reaches that dialog. A null LiveData is
                // skipped.
                MutableLiveData orderItemLiveData = this.handler.viewHolder.getOrderItemLiveData();
                if (orderItemLiveData != null) {
                    orderItemLiveData.setValue(this.orderItem);
                }
                MutableLiveData flagLiveData = this.handler.viewHolder.getFlagLiveData();
                if (flagLiveData != null) {
                    flagLiveData.setValue(Boolean.valueOf(isReady));
                }
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
        }
    }
}
