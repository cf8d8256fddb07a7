/*
 * Handles the two-flag result of hiding a wrapped order detail item. invoke unboxes success and
 * isReady and passes them to handleHideResult. On success, that method posts an
 * OnHideItemSuccessEvent, removes a ready order's card or redraws a pending one, refreshes the
 * card's detail adapter and the fragment's preview adapter, and then pushes the order and the
 * ready flag into the card's LiveData.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.model.OnHideItemSuccessEvent;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class HideOrderItemCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;

    public HideOrderItemCallback(OrderItemActionHandler handler, OrderItem orderItem) {
        // The arity given to Lambda, 2, matches Function2's two Boolean inputs.
        super(2);
        this.handler = handler;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Boolean success, Boolean isReady) {
        handleHideResult(success.booleanValue(), isReady.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The steps run in a fixed order: bus event, card removal or redraw, detail and preview
     * adapters, then LiveData. An exception in any of them stops the rest and is logged. A false
     * success skips everything.
     */
    public final void handleHideResult(boolean success, boolean isReady) {
        if (success) {
            try {
                RxBus.get().post(new OnHideItemSuccessEvent());
                if (isReady) {
                    // The position is read when the result arrives, not when hiding was requested.
                    // A ready order loses its card and a refresh is scheduled. Otherwise only its
                    // card row is redrawn.
                    this.handler.factory.fragment.removeOrderAndNotifyData(this.handler.viewHolder.getAdapterPosition());
                    this.handler.factory.fragment.scheduleRefresh();
                } else {
                    // The fragment's adapter may be null, and then the redraw is skipped.
                    RecyclerView.Adapter<?> previewAdapter = this.handler.factory.fragment.getAdapter();
                    if (previewAdapter != null) {
                        previewAdapter.notifyItemChanged(this.handler.viewHolder.getAdapterPosition());
                    }
                }
                RecyclerView.Adapter<?> itemDetailAdapter = this.handler.viewHolder.getItemDetailAdapter();
                // The range covers the whole detail list. For example, 3 detail rows give
                // notifyItemRangeChanged(0, 3).
                itemDetailAdapter.notifyItemRangeChanged(0, this.handler.viewHolder.getItemDetailAdapter().getItemCount());
                this.handler.factory.fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                // The order and flag LiveData are shared with the detail dialog opened from this
                // card. Each is set only when the view holder returns a non-null instance.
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
