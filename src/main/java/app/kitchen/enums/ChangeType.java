package app.kitchen.enums;

/**
 * Codes equal ordinals, from 0 to 3. There is no lookup by code here.
 */
public enum ChangeType {
    NORMAL(0),//dữ liệu k thay dổi
    NEW(1),//Dữ liệu mới
    CANCELED(2),//Dữ liệu huỷ trong group
    CHANGED(3);//DỮ liệu thay đổi (tách/huỷ/mới)

    public int type;

    public final int getType() {
        return this.type;
    }

    private ChangeType(int type) {
        this.type = type;
    }

}
