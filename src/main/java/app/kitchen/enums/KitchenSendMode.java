package app.kitchen.enums;

/**
 * No codes are attached, so anything using ordinals depends on this order.
 */
public enum KitchenSendMode {
    SERVE_NOW,//Phục vụ ngay
    TIMES_SEND_KITCHEN_BAR,//Gửi theo số giờ cho món chế biến
    ITEMS_BY_KITCHEN_GROUP,
    CUSTOMER_ITEM_GROUP,
    NO_TIMES_SEND_KITCHEN_BAR
}
