package app.kitchen.enums;

/**
 * No numeric codes. Each event is known only by name and ordinal, so renaming a constant breaks
 * matching by name. Inserting a constant shifts every later ordinal.
 */
public enum NotificationEvent {
    ORDER_JOIN_PAID,//Khi hoá đơn thanh toán gộp 1 hoá đơn trong group
    ORDER_DELIVERY,//Khi hoá đơn được xác thực trả về hoặc tự tạo delivery
    ORDER_CANCEL,//Khi hoá đơn bị huỷ
    ORDER_DELETE,//Khi hoá đơn được xoá vĩnh viễn
    ORDER_CHANGE,//Khi hoá đơn được tách,gộp bàn
    ORDER_JOIN_CANCEL,//Khi hoá đơn gộp trong group bị huỷ
    ORDER_JOIN_DELETE,//Khi hoá đơn trong group bị xoá vĩnh viễn
    ORDER_DELETE_BY_OTHER,//Khi hoá đơn bị xoá bởi người khác
    ORDER_PAID_BY_OTHER,//Khi hoá đơn bị thanh toán bởi người khác
    CHANGE_SERVER_DEVICE_ID,
    CHANGE_SERVER_DEVICE_ID_LOGIN,//Đăng nhập vào khi server device id thay đổi
    RESET_VERSION_LOGIN,//Đăng nhập vào khi reset version
    NEW_BRAND,//Đăng nhập vào khi nhà hàng offline mới
    OFFLINE_OUT_SYNC,//Khi user online offline khác nhau
    /**
     * Separate from RESET_VERSION_LOGIN above, so each must be handled on its own.
     */
    RESET_VERSION,//Khi reset version server
    CHANGE_TABLE_CANCEL,//huỷ khi chuyển bàn
    CHANGE_TABLE_DELETE,//Xoá khi chuyển bàn
    CHANGE_TABLE_PAID,//thanh toán hoá đơn khi chuyển bàn
    INVOICE_DELETE,//Hoa don bi xoa
    INVOICE_PAID,//Hoa don bi thanh toan
    INVOICE_CHANGED,//Hoa don thay doi khoi trang thai, bo sung
    INVOICE_CANCEL,//Hoa don huy, boi nguoi khac tren may khac
    CLOSED_SHIFT,//Khi chi nhanh dong ca
    FORCE_VERSION,//Khi chi nhanh thay doi phien ban
    INACTION,//Khi chi nhanh khong hoat dong
    SERVER_VERSION,//Khi server thay doi version
    SERVER_INACTIVE,//Khi server ngung hoat dong
    RESET_TRIAL_DB,//Khi reset db khi insert reset company
    BRANCH_INACTIVE,//Khi branch ngung hoat dong
    BRANCH_STOP,//Khi branch stop version
    RESTAURENT_TYPE_FAST_FOOD,//Khi nha hang chuyen sang fast food
    EMPLOYEE_CHANGE_PASS,//Doi mat khau tren tab mobile cho nhan vien khac
    DOMAIN_CHANGED,//URL change
    EMPLOYEE_CHANGE_ROLE//Doi quyen cho nhan vien khac
}
