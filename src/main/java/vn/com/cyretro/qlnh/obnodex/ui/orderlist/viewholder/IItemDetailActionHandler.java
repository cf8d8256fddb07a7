/*
 * Callback contract that order-card view holders call when the user acts on an order, on one dish
 * line, on a kitchen group, or on a combo or material child line. Most methods take the order id
 * plus the affected element and its parent OrderItem, so the implementer can update one line and
 * still reach the whole order. Whole-order actions such as serveOrder, returnOrder and
 * openDetailOrderDialog take only the OrderItem.
 */
package vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public interface IItemDetailActionHandler {
    void processItem(int orderId,@NotNull OrderDetailItemWrapper itemWrapper, @NotNull OrderItem orderItem);
    /**
     * The two processAllItems overloads differ in scope: one is bounded to a kitchen group inside
     * an order, the other receives only the OrderItem.
     */
    void processAllItems(int orderId,@NotNull DetailGroupByKitchen kitchenGroups);
    void processAllItems(@NotNull OrderItem orderItem);

    void serveItem(int orderId,@NotNull OrderDetailItemWrapper itemWrapper, @NotNull OrderItem orderItem);
    void serveItem(int orderId,@NotNull DetailGroupByKitchen kitchenGroups, @NotNull OrderItem orderItem);

    void serveChildComboOrMaterialItem(int orderId,@NotNull OrderDetailItem item,@NotNull OrderItem orderItem);

    void openRecipeDialog(@NotNull OrderDetailItem item);

    void openDetailOrderDialog(@NotNull OrderItem orderItem);


    void hideItem(int orderId,@NotNull OrderDetailItemWrapper item, @NotNull OrderItem orderItem);
    void hideItem(int orderId,@NotNull OrderDetailItem item, @NotNull OrderItem orderItem);
    void hideItem(int orderId,@NotNull OrderItem orderItem);

    void serveOrder(@NotNull OrderItem item);

    void returnOrder(@NotNull OrderItem orderItem);

    void openEnterServeQuantityDialog(int orderId,@NotNull OrderDetailItemWrapper itemWrapper, @NotNull OrderItem orderItem);
    void openEnterServeQuantityDialog(int orderId,@NotNull OrderDetailItem item,@NotNull OrderItem orderItem);

}
