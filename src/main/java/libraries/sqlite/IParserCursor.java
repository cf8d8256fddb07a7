package libraries.sqlite;

import android.database.Cursor;

/**
 * Called for each SELECT cursor of a proc, with its 1-based position among the SELECTs.
 */
public interface IParserCursor {
    void parserCursor(Cursor cursor, int index);
}
