/*
 * Staff role kinds, each tied to a fixed numeric role code; declaration order does not follow code
 * order (ADMIN 8 comes after QLCHUOI 9), so compare getType() rather than ordinal().
 */
package app.kitchen.enums;

public enum RoleType {
    ORDER(2),
    CASHIER(3),
    QL(7),
    QLCHUOI(9),
    ADMIN(8),
    QL_CANCEL_ORDER_ITEM(17),
    ACCOUNTANT(6),
    RECEPTION(1),
    COOKER(4),
    SALER(5),
    BAR(10),
    MANAGE_MENU(11),
    MANAGE_STORE(12),
    MANAGE_CASH(13),
    MANAGE_SEND_MONEY(14),
    MANAGE_MONEY(15),
    MANAGE_PROMOTION(16),
    ADJUST_PRICE(26),
    RETURN_ORDER(31);

    public static final Companion Companion = new Companion();
    public final int type;

    public final int getType() {
        return type;
    }

    private RoleType(int i2) {
        this.type = i2;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
