package app.orderlist.itemdetail;

import app.kitchen.enums.DishCategory;

/**
 * Bảng ánh xạ ordinal của DishCategory sang nhãn case dùng cho switch.
 */
public final class DishTypeSwitchMap {
    /**
     * Sized from DishCategory.values() so every constant has a slot. Constants not assigned below
     * stay 0, which is why the labels start at 1.
     */
    public static final int[] $SwitchMap$app$enums$DishType = new int[DishCategory.values().length];

    static {
        $SwitchMap$app$enums$DishType[DishCategory.APPETITE.ordinal()] = 1;
        $SwitchMap$app$enums$DishType[DishCategory.MAIN_DISH.ordinal()] = 2;
        $SwitchMap$app$enums$DishType[DishCategory.DESSERT_DISH.ordinal()] = 3;
    }
}
