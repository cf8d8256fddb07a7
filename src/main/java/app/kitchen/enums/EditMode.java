package app.kitchen.enums;

/**
 * Edit mode of a record; the codes match SyncAction's (1 insert, 2 update, 3 delete).
 */
public enum EditMode {
    ADD(1), EDIT(2), DELETE(3);

    private final int value;

    EditMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
