/*
 * Supplies, as a no-argument Kotlin function, the OrderDetailItemWrapper stored in the tag of the
 * holder's lnRootView. The tag is read on each invoke, so callers get the item bound at call time.
 * A missing tag, or a tag of any other type, yields null instead of a ClassCastException.
 */
package app.orderlist.itemdetail;

import android.widget.LinearLayout;

import app.res.ids.Id;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;

/**
 * Lấy OrderDetailItemWrapper từ Tag của lnRootView, hoặc null nếu Tag không phải kiểu đó.
 */
public final class ItemWrapperProvider extends Lambda<OrderDetailItemWrapper> implements Function0<OrderDetailItemWrapper> {
    public final ItemDetailViewHolder viewHolder;

    public ItemWrapperProvider(ItemDetailViewHolder viewHolder) {
        super(0);
        this.viewHolder = viewHolder;
    }

    @Override
    @Nullable
    public final OrderDetailItemWrapper invoke() {
        LinearLayout rootView = (LinearLayout) this.viewHolder.findCachedView(Id.lnRootView);
        Object tag = rootView.getTag();
        if (!(tag instanceof OrderDetailItemWrapper)) {
            tag = null;
        }

        return (OrderDetailItemWrapper) tag;
    }
}
