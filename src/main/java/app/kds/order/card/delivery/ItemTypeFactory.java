/*
 * Maps each row object of an order's detail list to the integer view type that
 * ItemDetailViewHolderFactory turns back into a view holder. Kitchen groups become group headers.
 * Details become customer headers, parent or child rows of combos, or plain items. Anything else
 * is a plain item.
 */
package app.kds.order.card.delivery;

import app.kitchen.enums.ItemGroupType;
import app.kitchen.enums.ItemType;
import kotlin.text.StringsKt;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class ItemTypeFactory implements TypeFactory {
    /**
     * A single shared instance, as the class holds no state.
     */
    public static final ItemTypeFactory INSTANCE = new ItemTypeFactory();

    @Override
    public final int typeOf(Object item) {
        if (item instanceof DetailGroupByKitchen) {
            return ItemGroupType.GROUP_HEADER_KITCHEN_ITEM.getValue();
        }
        if (item instanceof OrderDetailItem) {
            OrderDetailItem orderDetail = (OrderDetailItem) item;
            // An empty GUID in both IDs marks a customer header row
            if (StringsKt.equals(
                    orderDetail.getOrderDetailID(),
                    "00000000-0000-0000-0000-000000000000",
                    false
            ) && StringsKt.equals(
                    orderDetail.getBookingDetailID(),
                    "00000000-0000-0000-0000-000000000000",
                    false
            ))
                return ItemGroupType.GROUP_HEADER_CUSTOMER_ITEM.getValue();
            // Only combos and dishes made from materials are split into parent and child rows.
            if (orderDetail.getInventoryItemType() == ItemType.COMBO.getType()
                    || orderDetail.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                // A null or empty parent ID marks the top row of the combo; a detail with any
                // parent ID is shown as its child.
                if (orderDetail.getParentID() == null
                        || orderDetail.getParentID().length() == 0)
                    return ItemGroupType.PARENT_INVENTORY_ITEM.getValue();
                return ItemGroupType.CHILD_INVENTORY_ITEM.getValue();
            }
            return ItemGroupType.INVENTORY_ITEM.getValue();
        }
        // Unknown objects fall back to the plain item type instead of failing.
        return ItemGroupType.INVENTORY_ITEM.getValue();
    }

}
