/*
 * Helpers for OrderDetailItemSimple that take the record as their first argument, matching four of
 * the OrderDetailItem helpers: case-insensitive ItemID comparison, adding quantities with Amount
 * recomputed, the additions check and the promotion check. They keep no state, and only
 * increaseQuantity changes its argument.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import app.kitchen.enums.ItemType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderDetailItemSimpleKt {

    public static final boolean equalInventoryItem(@Nullable OrderDetailItemSimple receiver, @NotNull OrderDetailItemSimple orderDetail) {
        Intrinsics.checkParameterIsNotNull(orderDetail, "orderDetail");
        return StringsKt.equals((receiver != null ? receiver.getItemID() : null), orderDetail.getItemID(), true);
    }

    /**
     * A null receiver is ignored; otherwise the four deltas are added and Amount becomes Quantity
     * × UnitPrice unless the type is OTHER_DIFFERENT.
     */
    public static final void increaseQuantity(@Nullable OrderDetailItemSimple receiver, double quantity, double servedQuantity, double cookingQuantity, double cookedQuantity) {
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

    public static final boolean isHaveAddition(@NotNull OrderDetailItemSimple receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$isHaveAddition");
        ItemType itemType = ItemType.Companion.fromType(receiver.getInventoryItemType());
        return itemType != ItemType.COMBO && itemType != ItemType.DISH_BY_MATERIAL && itemType != ItemType.OTHER_DIFFERENT && receiver.getItemID() != null;
    }

    /**
     * Null or empty PromotionID gives false.
     */
    public static final boolean isApplyingPromotion(@Nullable OrderDetailItemSimple receiver) {
        CharSequence promotionID = receiver != null ? receiver.getPromotionID() : null;
        return !(promotionID == null || promotionID.length() == 0);
    }

}
