package app.orderlist.itemdetail;

import app.enums.DishType;

/**
 * Bảng ánh xạ ordinal của DishType sang nhãn case dùng cho switch.
 */
public final class DishTypeSwitchMap {
    /**
     * Sized from DishType.values() so every constant has a slot. Constants not assigned below stay
     * 0, which is why the labels start at 1.
     */
    public static final int[] $SwitchMap$app$enums$DishType = new int[DishType.values().length];

    static {
        $SwitchMap$app$enums$DishType[DishType.APPETITE.ordinal()] = 1;
        $SwitchMap$app$enums$DishType[DishType.MAIN_DISH.ordinal()] = 2;
        $SwitchMap$app$enums$DishType[DishType.DESSERT_DISH.ordinal()] = 3;
    }
}
