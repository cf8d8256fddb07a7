package app.kitchen.enums;

/**
 * ALLOW is 0. Each of the two denials names the branch mode that is blocked.
 */
public enum AccessPolicy {
    ALLOW(0),
    NOT_ALLOW_ONLINE(1),//Nhà hàng đang ở offline - chi nhánh online không được truy cập
    NOT_ALLOW_OFFLINE(2);//Nhà hàng đang ở online - chi nhánh offline ko được truy cập

    public static final Companion Companion = new Companion();

    public int value;

    public final int getValue() {
        return this.value;
    }

    private AccessPolicy(int i) {
        this.value = i;
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
