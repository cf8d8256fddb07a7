/*
 * Single-argument callback that finishes a hide action started from an order row. It reaches the
 * fragment through the handler's factory and the row through its view holder. It always posts
 * OnHideItemSuccessEvent, and removes the row and schedules a refresh only when the result is
 * true. It then redraws the preview adapter and pushes the order item and a true flag into the
 * row's LiveData.
 */
package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;
import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.model.OnHideItemSuccessEvent;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import androidx.lifecycle.MutableLiveData;

public final class HideOrderItemCallback2 extends Lambda implements Function1 {
    public final OrderItemActionHandler holder;
    public final OrderItem orderItem;

    public HideOrderItemCallback2(OrderItemActionHandler holder, OrderItem orderItem) {
        super(1);
        this.holder = holder;
        this.orderItem = orderItem;
    }

    @Override
    public Object invoke(Object obj) {
        onHideItemResult((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void onHideItemResult(boolean isSuccess) {
        try {
            // Posted whatever the result, unlike the other hide callbacks, which post only on
            // success.
            RxBus.get().post(new OnHideItemSuccessEvent());
            if (isSuccess) {
                // The position is read when the result arrives. If the row has already left the
                // adapter, getAdapterPosition returns NO_POSITION, which is -1.
                holder.factory.fragment.removeOrderAndNotifyData(holder.viewHolder.getAdapterPosition());
                holder.factory.fragment.scheduleRefresh();
            }
            holder.factory.fragment.getOrderPreviewAdapter().notifyDataSetChanged();
            MutableLiveData itemData = holder.viewHolder.getOrderItemLiveData();
            if (itemData != null) {
                // LiveData.setValue must run on the main thread; a null LiveData is skipped.
                itemData.setValue(orderItem);
            }

            MutableLiveData statusData = holder.viewHolder.getFlagLiveData();
            if (statusData != null) {
                statusData.setValue(Boolean.valueOf(true));
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed, so later LiveData updates are skipped once one
            // step throws.
            DeviceHelper.logException(ex);
        }
    }
}
