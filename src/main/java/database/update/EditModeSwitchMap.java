/*
 * INSERT yields 1, UPDATE 2 and DELETE 3, and any other constant keeps 0. Each assignment catches
 * NoSuchFieldError, so a constant missing at runtime leaves its slot at 0 and class loading still
 * succeeds.
 */
package database.update;

import libraries.sqlite.entities.EnumEditMode;

// Maps EnumEditMode ordinals to switch case indices.
public class EditModeSwitchMap {
    public static final int[] $SwitchMap$libraries$sqlite$entities$EnumEditMode = new int[EnumEditMode.values().length];

    static {
        try {
            $SwitchMap$libraries$sqlite$entities$EnumEditMode[EnumEditMode.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$libraries$sqlite$entities$EnumEditMode[EnumEditMode.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$libraries$sqlite$entities$EnumEditMode[EnumEditMode.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
