/*
 * Static helpers that take an OrderDetailItem as their first argument, in the style of Kotlin
 * extension functions. They compare lines by ItemID, add to quantities and recompute the amount,
 * and decide whether a line is still unserved, takes additions or carries a promotion. They also
 * pick a name to display, convert lines to OrderDetailItemSimple by a JSON round trip through the
 * shared Gson, and rank lines by a numeric priority. No state is kept between calls; only
 * increaseQuantity changes the item it is given, and several methods accept a null item and fall
 * back to defaults.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import app.kitchen.enums.DishCategory;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.SendStatus;
import app.format.CollectionUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Các hàm mở rộng cho chi tiết món ăn trong order
 */
public final class OrderDetailItemKt {

    /**
     * Matches ItemID ignoring case; a null receiver contributes a null id, which equals
     * orderDetail's id only when that is also null.
     */
    public static final boolean equalInventoryItem(@Nullable OrderDetailItem receiver, @NotNull OrderDetailItem orderDetail) {
        Intrinsics.checkParameterIsNotNull(orderDetail, "orderDetail");
        return StringsKt.equals((receiver != null ? receiver.getItemID() : null), orderDetail.getItemID(), true);
    }

    /**
     * Adds each delta to its counter, then recomputes Amount as Quantity × UnitPrice, e.g.
     * quantity 2 at 50,000 plus 1 gives 3 and 150,000. OTHER_DIFFERENT lines keep their Amount. A
     * null receiver is left alone.
     */
    public static final void increaseQuantity(@Nullable OrderDetailItem receiver, double quantity, double servedQuantity, double cookingQuantity, double cookedQuantity) {
        if (receiver != null) {
            receiver.setQuantity(receiver.getQuantity() + quantity);
            receiver.setServedQuantity(receiver.getServedQuantity() + servedQuantity);
            receiver.setCookingQuantity(receiver.getCookingQuantity() + cookingQuantity);
            receiver.setCookedQuantity(receiver.getCookedQuantity() + cookedQuantity);
            if (ItemType.Companion.fromType(receiver.getInventoryItemType()) != ItemType.OTHER_DIFFERENT) {
                receiver.setAmount(receiver.getQuantity() * receiver.getUnitPrice());
            }
        }
    }

    /**
     * A non-empty OrderID selects the order status, compared against SendStatus.RETURNED;
     * otherwise the booking status is compared against OrderStatus2.PAID. A null receiver takes
     * the booking branch with status 0.
     */
    public static final boolean isOrderDetailNotServed(@Nullable OrderDetailItem receiver) {
        String orderID = receiver != null ? receiver.getOrderID() : null;
        if (!(orderID == null || orderID.length() == 0)) {
            return (receiver != null ? receiver.getOrderDetailStatus() : 0) < SendStatus.RETURNED.getType();
        } else {
            return (receiver != null ? receiver.getBookingDetailStatus() : 0) < OrderStatus2.PAID.getType();
        }
    }

    /**
     * True only for a non-null ItemID whose type is none of COMBO, DISH_BY_MATERIAL or
     * OTHER_DIFFERENT.
     */
    public static final boolean isHaveAddition(@NotNull OrderDetailItem receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$isHaveAddition");
        ItemType itemType = ItemType.Companion.fromType(receiver.getInventoryItemType());
        return itemType != ItemType.COMBO && itemType != ItemType.DISH_BY_MATERIAL && itemType != ItemType.OTHER_DIFFERENT && receiver.getItemID() != null;
    }

    /**
     * True for a non-empty PromotionID; a null receiver or an empty id gives false.
     */
    public static final boolean isApplyingPromotion(@Nullable OrderDetailItem receiver) {
        String promotionID = receiver != null ? receiver.getPromotionID() : null;
        return !(promotionID == null || promotionID.length() == 0);
    }

    /**
     * CookingQuantity is not subtracted, so a line of 5 with 2 cooked and 1 cooking gives 3.
     */
    public static final double getQuantityAvailableForCooking(@NotNull OrderDetailItem receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$getQuantityAvailableForCooking");
        return receiver.getQuantity() - receiver.getCookedQuantity();
    }

    /**
     * The kitchen name wins when non-empty; otherwise ItemName is used, both passed through
     * orEmpty.
     */
    @NotNull
    public static final String getItemNameVisible(@Nullable OrderDetailItem receiver) {
        CharSequence inventoryName = receiver != null ? receiver.getInventoryItemNameForKitchen() : null;
        if (!(inventoryName == null || inventoryName.length() == 0)) {
            return CollectionUtilsKt.orEmpty(receiver != null ? receiver.getInventoryItemNameForKitchen() : null);
        } else {
            return CollectionUtilsKt.orEmpty(receiver != null ? receiver.getItemName() : null);
        }
    }

    /**
     * Each item is serialized as OrderDetailItem and parsed as OrderDetailItemSimple, so a Simple
     * field receives a value only when a JSON property has its name. Order is kept, and an empty
     * list gives an empty list.
     */
    @NotNull
    public static final List<OrderDetailItemSimple> convertToSimpleObject(@NotNull List<OrderDetailItem> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$convertToSimpleObject");
        ArrayList result = new ArrayList();
        for (OrderDetailItem item : receiver) {
            String json = GsonHelper.getSharedGson().toJson(item, OrderDetailItem.class);
            // The intrinsic checks throw if Gson yields null, rather than adding null to the
            // result.
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
            Object fromJson = GsonHelper.getSharedGson().fromJson(json, OrderDetailItemSimple.class);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
            result.add(fromJson);
        }
        return result;
    }

    @NotNull
    public static final OrderDetailItemSimple convertToSimpleObject(@NotNull OrderDetailItem receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$convertToSimpleObject");
        // Same round trip as the list version, for one item.
        String json = GsonHelper.getSharedGson().toJson(receiver, OrderDetailItem.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
        Object fromJson = GsonHelper.getSharedGson().fromJson(json, OrderDetailItemSimple.class);
        Intrinsics.checkExpressionValueIsNotNull(fromJson, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
        return (OrderDetailItemSimple) fromJson;
    }

    /**
     * Fixed ranks come from the item type; every other type falls through to its course. The two
     * scales interleave, so a MAIN_DISH (6) sits between COMBO (5) and NONE (7), and an unmatched
     * course gives 11.
     */
    public static final int getPriority(@NotNull OrderDetailItem receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$getPriority");
        ItemType type = ItemType.Companion.fromType(receiver.getInventoryItemType());
        switch (type) {
            case DRINK_BOTTLED:
                return 1;
            case CONCOCTION:
                return 2;
            case OTHER:
                return 3;
            case COMBO:
                return 5;
            case OTHER_DIFFERENT:
                return 9;
            default:
                // Other item types are ordered by course
                switch (DishCategory.Companion.fromValue(receiver.getCourseTypeSort())) {
                    case APPETITE:
                        return 4;
                    case MAIN_DISH:
                        return 6;
                    case NONE:
                        return 7;
                    case OTHER:
                        return 8;
                    case DESSERT_DISH:
                        return 10;
                    default:
                        return 11;
                }
        }
    }

}
