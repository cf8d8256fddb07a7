/*
 * Builds the view holder for one row of an order card's detail list from the integer view type.
 * The type is mapped back to an ItemGroupType, and each group type picks its own view-holder
 * factory. Every holder gets the host card's data provider and action handler, and all but the
 * customer header also get the host's expandable flag. The type values come from ItemTypeFactory,
 * so the two classes must agree on the mapping.
 */
package app.kds.order.card.delivery;

import android.view.ViewGroup;

import app.adapter.ItemViewHolder;
import app.orderlist.itemdetail.ChildItemViewHolder;
import app.orderlist.itemdetail.CustomerHeaderViewHolder;
import app.orderlist.itemdetail.GroupHeaderItemsViewHolder;
import app.orderlist.itemdetail.ItemDetailViewHolder;
import app.orderlist.itemdetail.OrderItemDetailViewHolder;
import app.kitchen.enums.ItemGroupType;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class ItemDetailViewHolderFactory implements ViewHolderFactory {
    /**
     * The order card whose provider, handler and expandable flag are handed to each new holder.
     */
    public final BaseOrderCardViewHolder host;

    public ItemDetailViewHolderFactory(BaseOrderCardViewHolder host) {
        this.host = host;
    }

    @Override
    public final ItemViewHolder viewHolderForType(ViewGroup parent, int type) {
        // Turns the view-type int back into its group; for example, the value of
        // GROUP_HEADER_KITCHEN_ITEM selects the kitchen group header holder.
        ItemGroupType groupType = ItemGroupType.Companion.fromValue(
                type
        );
        // Stays null, and null is returned, for any group type not listed in the switch.
        ItemViewHolder viewHolder = null;
        switch (groupType) {
            case GROUP_HEADER_CUSTOMER_ITEM:
                viewHolder =
                        CustomerHeaderViewHolder.factory.create(
                                host.getDataProvider(),
                                host.getActionHandler(),
                                parent
                        );
                break;
            case GROUP_HEADER_KITCHEN_ITEM:
                viewHolder =
                        GroupHeaderItemsViewHolder.FACTORY.create(
                                host.getDataProvider(),
                                host.getActionHandler(),
                                host.isExpandable(),
                                parent
                        );
                break;
            case PARENT_INVENTORY_ITEM:
                viewHolder =
                        OrderItemDetailViewHolder.Companion.create(
                                host.getDataProvider(),
                                host.getActionHandler(),
                                host.isExpandable(),
                                parent
                        );
                break;
            case CHILD_INVENTORY_ITEM:
                viewHolder =
                        ChildItemViewHolder.factory.create(
                                host.getDataProvider(),
                                host.getActionHandler(),
                                host.isExpandable(),
                                parent
                        );
                break;
            case INVENTORY_ITEM:
                viewHolder =
                        ItemDetailViewHolder.creator.createViewHolder(
                                host.getDataProvider(),
                                host.getActionHandler(),
                                host.isExpandable(),
                                parent
                        );
                break;
        }
        return viewHolder;
    }
}
