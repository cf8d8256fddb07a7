/*
 * Diff rules for a list adapter. Two OrderItems count as the same item when the fragment's
 * presenter reports that their mapped detail lists are not different. Any other pair is compared
 * with equals, and content equality is plain equals.
 */
package app.orderlist;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class OrderItemDiffCallback2 implements DiffCallback {
    public final OrderListFragment fragment;

    public OrderItemDiffCallback2(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        boolean isItemsTheSame;

        if (oldItem instanceof OrderItem) {
            if (newItem instanceof OrderItem) {
                OrderListContract.IPresenter presenter = fragment.getPresenter();
                boolean sameDetails = false;
                // Identity rests on the detail lists alone. With no presenter the pair is treated
                // as different, so the row is rebuilt.
                if (presenter != null && !presenter.isDifferentList(((OrderItem) oldItem).getMappingViewItemDetailList(), ((OrderItem) newItem).getMappingViewItemDetailList())) {
                    sameDetails = true;
                }
                isItemsTheSame = sameDetails;
            }
            else {
                // An OrderItem never matches an object of any other type.
                isItemsTheSame = false;
            }
        }
        else {
            // A null old item is never the same item, even when the new item is also null.
            isItemsTheSame = oldItem != null && oldItem.equals(newItem);
        }
        return isItemsTheSame;
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        // A null old item is never equal, so its contents always count as changed.
        return oldItem != null && oldItem.equals(newItem);
    }
}
