/*
 * Scope kinds ALL, CATEGORY and TRANSACTION, with codes 0 to 2 matching their ordinals.
 */
package app.kitchen.enums;

public enum ScopeType {
    ALL(0),
    CATEGORY(1),
    TRANSACTION(2);

    public int value;

    private ScopeType(int value){
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
