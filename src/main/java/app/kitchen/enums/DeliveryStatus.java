package app.kitchen.enums;

/**
 * Codes equal ordinals, from 0 to 6. There is no lookup by code here.
 */
public enum DeliveryStatus {
    UnConfirm(0),//Chưa xác nhận
    Confirm(1),//xác nhận/chờ chế biến
    Cancel(2),//Huỷ
    WaitDelivery(3),//chờ xử lý
    DeliveryInProcessing(4),//Đang chế biến
    DoneDelivery(5),//Đã chế biến xong
    DoneCook(6);//Đã đóng gói xong

    public final int status;

    public final int getStatus() {
        return this.status;
    }

    private DeliveryStatus(int i2) {
        this.status = i2;
    }
}
