package app.kitchen.enums;

/**
 * Codes start at 1, so value equals ordinal plus one.
 */
public enum DeviceType {
    PC_POS(1),//Web pos
    MOBILE_SALE(2),//Màn hình bán hàng mobile
    MOBILE_KDS(3),//app kds
    MOBILE_KITCHEN_AND_BAR(4);//App bếp
    public int value ;

    private DeviceType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }
}
