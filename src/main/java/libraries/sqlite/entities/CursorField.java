package libraries.sqlite.entities;

import java.lang.reflect.Field;

/**
 * A field of a result class and the column it is read from.
 */
public class CursorField {
    private Field field;
    private String fileName;

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
