/*
 * Declares three kinds of work: writes of whole objects (insert, update, delete, saveData), runs
 * of a proc chosen by spName with string parameters, and access to the open SQLiteDatabase. Every
 * method except the two database getters and isUseCRUD declares throws Exception, so callers must
 * catch it or rethrow it.
 */
package libraries.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;

/**
 * Runs the named queries ("procs") of assets/proc and maps their rows onto objects.
 */
public interface IDAL {
    <T> boolean insert(T obj) throws Exception;

    <T> boolean update(T obj) throws Exception;

    <T> boolean delete(T obj) throws Exception;

    <T> boolean saveData(T data) throws Exception;

    /**
     * The params list binds in the order of the proc's parameter list. iParserCursor receives each
     * SELECT cursor with its 1-based position.
     */
    Cursor excuteCursor(String spName, List<String> params, IParserCursor iParserCursor) throws Exception;

    List<Cursor> excuteListCursor(String spName, List<String> params, IParserCursor iParserCursor) throws Exception;

    HashMap<String, Object> excuteDataSet(String spName, List<String> params, List<Class<?>> objs) throws Exception;

    <T> List<T> excuteDataTable(String spName, List<String> params, Class<T> cls) throws Exception;

    <T> boolean excuteNonQuery(String spName, T obj) throws Exception;

    /**
     * Without an IResultNonQuery, the overload below gives no per-statement row counts.
     */
    boolean excuteNonQuery(String spName, List<String> params, IResultNonQuery iResultNonQuery) throws Exception;

    boolean excuteNonQuery(String spName, List<String> params) throws Exception;

    Object excuteScalar(String spName, List<String> params, IParserCursor iParserCursor) throws Exception;

    SQLiteDatabase getCurrentDatabase();

    SQLiteDatabase getCurrentDatabaseWithNoLocalizedCollators();

    <T> List<T> getFromCursor(Cursor cursor, Class<T> cls) throws Exception;

    boolean isUseCRUD();
}
