package app.kitchen.enums;

/**
 * Keep this order: the comment below ties ordinals 0, 1 and 2 to these actions.
 */
public enum OrderAction {
    /*
     Danh sách các action của hoá đơn - 0: Huỷ hoá đơn 1: Order, 2: Order thêm.
    */
    CANCELLED, ORDER, ORDER_MORE
}
