/*
 * Lets detail-row view holders fetch the order of the card they belong to by forwarding each
 * request to the host card's getOrderItem.
 */
package app.kds.order.card.delivery;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

public final class OrderItemDataProvider implements ItemDetailBaseViewHolder.IDataProvider {
    public final BaseOrderCardViewHolder host;

    public OrderItemDataProvider(BaseOrderCardViewHolder host) {
        this.host = host;
    }

    @NotNull
    @Override
    public OrderItem provideOrderItem() {
        // Reads the card's current order on every call, so holders see a newly bound order without
        // being rebuilt.
        return host.getOrderItem();
    }
}
