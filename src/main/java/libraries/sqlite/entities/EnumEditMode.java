package libraries.sqlite.entities;

/**
 * Edit modes in the order of their codes: 0 none, 1 insert, 2 update, 3 delete.
 */
public enum EnumEditMode {
    NONE, INSERT, UPDATE, DELETE;

    /**
     * Any code outside 1..3 gives NONE.
     */
    public static EnumEditMode getEditMode(int editMode) {
        return editMode > 0 && editMode < values().length ? values()[editMode] : NONE;
    }
}
