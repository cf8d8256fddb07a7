/*
 * Waiting-timer task for a dine-in card. While the card still has a tagged order, it logs the
 * order number and rebinds that order with the false flag. It then asks the card's adapter, when
 * there is one, to redraw the card's position, and logs any exception.
 */
package app.kds.order.card.delivery;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class CollapseWaitTimerTask implements Runnable {
    public final DineInOrderCard owner;

    public CollapseWaitTimerTask(DineInOrderCard owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            OrderItem item;
            item = owner.getTaggedItem();
            if (item != null) {
                Log.d("KDS-Log", "waittingTimer triggered! " + item.getOrderNo());
                owner.bindItem(item, false);
            }
            RecyclerView.Adapter adapter = owner.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(owner.getAdapterPosition());
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
