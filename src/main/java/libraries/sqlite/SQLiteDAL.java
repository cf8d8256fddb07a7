/*
 * Runs procedures that DALHelper loads from asset files against an SQLite database, and maps the
 * results onto objects by reflection. The query and write methods all go through preProcedure,
 * which checks the argument count. excuteProcedure then splits the procedure body into statements:
 * each SELECT returns a cursor, and every other statement runs through execSQL. Entity writes
 * build the procedure name from the schema, an edit-mode prefix and the table name taken from the
 * class, and collect their arguments with SQLiteUtils.getListParams. The db field is shared:
 * excuteProcedure, both getCurrentDatabase methods and the constructor each assign it from openDB.
 */
package libraries.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import libraries.sqlite.entities.CursorField;
import libraries.sqlite.entities.EnumEditMode;
import libraries.sqlite.entities.Parameter;
import libraries.sqlite.entities.Procedure;

public class SQLiteDAL implements IDAL{
    /**
     * Prefix of every entity procedure name; the constructor replaces null with "dbo".
     */
    public String schema;
    /**
     * Each statement is lower-cased and trimmed, then compared with this prefix to decide whether
     * it returns a cursor or runs through execSQL.
     */
    public String SELECT = "select";
    public String urlDatabase;
    /**
     * excuteProcedure, the getCurrentDatabase methods and the constructor all reassign this, and
     * excuteProcedure passes it to closeDB in its finally block.
     */
    public SQLiteDatabase db;
    public Context context;
    public DALHelper baseDaoHelper;
    public String procFolder;

    public IPaserDateTime paserDateTime;

    public boolean isUseCRUD;


    /**
     * Builds the name schema.Proc_<Mode><Table>. For example, an object of class CustomerBase with
     * schema dbo gives dbo.Proc_InsertCustomer. The procedure then runs with the object's fields
     * as arguments. For any other edit mode the format is empty, so the name becomes an empty
     * string.
     */
    private <T> boolean excuteQueryWithObjectByEditMode(T obj, EnumEditMode ed) throws Exception {

        String tableName = SQLiteUtils.getTableNameByClass(obj);
        String sqlExcute = "";
        switch (ed) {
            case INSERT:
                sqlExcute = "%s.Proc_Insert%s";
                break;
            case UPDATE:
                sqlExcute = "%s.Proc_Update%s";
                break;
            case DELETE:
                sqlExcute = "%s.Proc_Delete%s";
                break;
            default:
                break;
        }

        String proc = String.format(sqlExcute, schema, tableName);
        return excuteNonQuery(proc, obj);
    }





    @Override
    public <T> boolean delete(T obj) throws Exception {
        return excuteQueryWithObjectByEditMode(obj, EnumEditMode.DELETE);
    }


    @Override
    public Cursor excuteCursor(String spName, List<String> params, IParserCursor iParserCursor) throws Exception {
        List<Cursor> cursors = preProcedure(spName, params, iParserCursor ,null);
        if (cursors != null && cursors.size() > 0) {
            for (int i = 1; i < cursors.size(); i++) {
                cursors.get(i).close();
            }
            return cursors.get(0);
        }
        return null;
    }

    @Override
    public HashMap<String, Object> excuteDataSet(String spName, List<String> params, List<Class<?>> objs) throws Exception {
        List<Cursor> dats =  excuteListCursor(spName, params, null);
        if(dats.size() != objs.size())
        {
            for (Cursor c : dats) {
                c.close();
            }
            throw new Exception(String.format(baseDaoHelper.getMessageExceptionExcuteDataSet(),  dats.size()));
        }
        HashMap<String, Object> result = new HashMap<>();
        if (dats != null) {

            for (int i = 0; i < dats.size(); i++) {
                Cursor data = dats.get(i);
                Class<?> obj = objs.get(i);
                // getFromCursor closes each cursor after mapping it.
                List<?> list = getFromCursor(data, obj);
                result.put(obj.getName(), list);
            }
        }
        return result;
    }

    @Override
    public <T> List<T> excuteDataTable(String spName, List<String> params, Class<T> cls) throws Exception {
        Cursor data = excuteCursor(spName, params, null);
        return getFromCursor(data, cls);
    }


    @Override
    public  List<Cursor> excuteListCursor(String spName, List<String> params, IParserCursor iParserCursor) throws Exception
    {
        return preProcedure(spName, params, iParserCursor,null );
    }


    @Override
    public <T> boolean excuteNonQuery(String spName, T obj) throws Exception {
        List<String> params =  SQLiteUtils.getListParams(spName, obj, context, baseDaoHelper, paserDateTime);

        // A one-element array lets the anonymous callback change the flag.
        final boolean[] isSuccess = {true};

        boolean isRun = excuteNonQuery(spName,params, new IResultNonQuery() {
            @Override
            public void rowEffect(long rowCount, int indexOfQuery) {
                // Index 0 comes only from the failure report in the list-based excuteNonQuery,
                // whose false return already covers that case; real statements are numbered from
                // 1. An UPDATE that matches no rows reports (0, 1), which clears the flag, so
                // false is returned.
                if(indexOfQuery !=0 ) {
                    if (rowCount <= 0) {
                        isSuccess[0] = false;
                    }
                }
            }

        });
        return isRun && isSuccess[0];

    }


    /***
     * thực tiến các câu truy vấn prodedure
     * @param pros
     * @param params
     * @param iParserCursor
     * @return
     * @throws Exception
     */
    public List<Cursor> excuteProcedure(Procedure pros, List<String> params, IParserCursor iParserCursor, IResultNonQuery iResultNonQuery) throws Exception {
        List<Cursor> cursors = new ArrayList<>();
        try {

            /*gan các g tring vào tên tham số ứng với giá trị @
                thuận lợi cho convert các tham số vào câu truy vấn
             */
            if (params != null) {
                // Copies the arguments onto the parameters by position; preProcedure has already
                // checked that both lists have the same length.
                for (int i = 0; i < pros.getParameters().size(); i++) {
                    pros.getParameters().get(i).setValue(params.get(i));
                }
            }
            db = baseDaoHelper.openDB(urlDatabase);
            // Splitting on each semicolon gives statements that run in order; for a body ending in
            // a semicolon, such as "a; b;", split drops the trailing empty piece and yields "a"
            // and " b".
            String[] sqls = pros.getBody().trim().split(";");

            int indexOfQuery = 0;

            for (int idx = 0; idx < sqls.length; idx++) {
                String sql = sqls[idx];
                List<String> parammetter = baseDaoHelper.getParameterName(sql, baseDaoHelper.getListSpace());
                String[] strs =  baseDaoHelper.convertListParamToListString(parammetter, pros.getParameters(), pros);
                // Only statements beginning with select produce cursors; anything else runs as a
                // non-query.
                if (sql.toLowerCase().trim().startsWith(SELECT)) {
                    Cursor cursor =  excuteCursor( sql, db, strs);
                    cursors.add(cursor);
                    if(iParserCursor != null)
                    {
                        // The callback receives each cursor as soon as it is produced, with its
                        // 1-based position among the cursors.
                        iParserCursor.parserCursor(cursor, cursors.size());
                    }

                } else {
                    // Non-query statements are counted separately from 1, so the first write is
                    // index 1 even when a SELECT comes before it.
                    indexOfQuery ++;
                    execSQL(db, sql,strs, iResultNonQuery, indexOfQuery);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is rethrown so callers still see it; the finally block runs either
            // way.
            throw  ex;
        } finally {

            baseDaoHelper.closeDB(db);

        }
        return cursors;
    }



    /**
     * A null selectionArgs is acceptable to rawQuery when the statement has no bind markers.
     */
    public Cursor excuteCursor(String query, SQLiteDatabase db, String[] selectionArgs) {
        return db.rawQuery(query, selectionArgs);
    }



    @Override
    public Object excuteScalar(String spName, List<String> params, IParserCursor iParserCursor) throws Exception {
        Cursor cursor = null;
        try {
            cursor = excuteCursor(spName, params, iParserCursor);
            if (cursor != null && cursor.moveToNext()) {
                int index = 0;
                return baseDaoHelper.getValueByType(cursor, index);
            }
            return null;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if(cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * A failure is printed and reported to the callback as zero affected rows. Without a callback
     * it is rethrown, so the procedure stops and excuteNonQuery returns false. A null
     * selectionArgs uses the overload that takes no bind arguments.
     */
    public void execSQL(SQLiteDatabase db, String sql, String[] selectionArgs, IResultNonQuery iResultNonQuery, int indexOfQuery) throws Exception
    {

        try {
            if(selectionArgs == null)
            {
                db.execSQL(sql);
                if(iResultNonQuery != null)
                {
                    // changes() is read on the same connection straight after the statement, so it
                    // counts only this statement's rows.
                    iResultNonQuery.rowEffect(getAffectedRowCount(db), indexOfQuery);
                }
            }
            else {
                db.execSQL(sql,selectionArgs);
                if(iResultNonQuery != null)
                {
                    iResultNonQuery.rowEffect(getAffectedRowCount(db), indexOfQuery);
                }

            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            if(iResultNonQuery != null)
            {
                iResultNonQuery.rowEffect(0, indexOfQuery);
            }
            else
            {
                throw exception;
            }

        }

    }

    @Override
    public boolean excuteNonQuery(String spName, List<String> params, IResultNonQuery iResultNonQuery) throws Exception {
        try {
            preProcedure(spName, params, null, iResultNonQuery);
            return true;
        } catch (Exception ex) {
            if (iResultNonQuery != null) {
                iResultNonQuery.rowEffect(0, 0);
            }
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean excuteNonQuery(String spName,List<String> params) throws Exception {
        return excuteNonQuery(spName,params, null);
    }


    /**
     * Uses the first procedure in the asset named spName. Arguments are matched by count only: a
     * procedure without a parameter list needs null or an empty list. For example, three declared
     * parameters with two arguments throws DALHelper's message formatted with spName.
     */
    public  List<Cursor>  preProcedure(String spName, List<String> params, IParserCursor iParserCursor, IResultNonQuery iResultNonQuery) throws Exception {
        Procedure pros = (Procedure) baseDaoHelper.getProceduresFromAsset(spName, context).getProcedures().get(0);
        int paramLenghtAct = 0;
        int paramLength = pros.getParameters() != null ? pros.getParameters().size() : 0;

        if (params != null) {
            paramLenghtAct = params.size();
        }
        if (paramLenghtAct != paramLength) {
            throw new Exception(String.format(baseDaoHelper.getMessageException(), spName));
        }
        return excuteProcedure(pros, params, iParserCursor, iResultNonQuery);
    }

    @Override
    public SQLiteDatabase getCurrentDatabase()
    {
        // Replaces the shared db field with the result of openDB.
        db = baseDaoHelper.openDB(urlDatabase);
        return db;
    }




    /**
     * Reads SQLite's changes(), the number of rows changed by the most recent INSERT, UPDATE or
     * DELETE on this connection. Returns -1 if the query fails or yields no row.
     */
    public long getAffectedRowCount(SQLiteDatabase db) {
        long rowCount = -1;
        Cursor cursor = null;
        try {
            String sqlCountRowChanged = "SELECT changes() AS affected_row";
            cursor = db.rawQuery(sqlCountRowChanged, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("affected_row")  ;
                rowCount = cursor.getLong(columnIndex);
            }

        } catch (Exception ex) {
        } finally {
            cursor.close();
        }
        return rowCount;
    }


    @Override
    public SQLiteDatabase getCurrentDatabaseWithNoLocalizedCollators() {
        // Same as getCurrentDatabase except that false is passed as openDB's second argument.
        db = baseDaoHelper.openDB(urlDatabase, false);
        return db;
    }

    @Override
    public <T> List<T> getFromCursor(Cursor cursor, Class<T> cls) throws Exception {

        List<T> result = null;
        try {
            result = new ArrayList<>();
            List<CursorField> cursorFields = null;
            while (cursor.moveToNext()) {
                // newInstance needs an accessible no-argument constructor; otherwise it throws and
                // mapping stops.
                T obj = cls.newInstance();
                if(cursorFields == null)
                {
                    cursorFields = new ArrayList<>();
                    Field fields[] = cls.getDeclaredFields();
                    for (int i = 0; i < fields.length; i++) {
                        Field field = fields[i];
                        CursorField cursorField = baseDaoHelper.parserCursorToObject(cursor, obj, field, paserDateTime, null);
                        if(cursorField != null)
                        {
                            cursorFields.add(cursorField);
                        }
                    }
                }
                else
                    {
                        for (int i = 0; i < cursorFields.size(); i++) {
                            CursorField cursorField = cursorFields.get(i);
                            Field field = cursorField.getField();
                            baseDaoHelper.parserCursorToObject(cursor, obj, field, paserDateTime, cursorField);
                        }
                    }
                result.add(obj);
            }

        } catch (Exception ex) {
            throw ex;
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public <T> boolean insert(T obj) throws Exception {
        return excuteQueryWithObjectByEditMode(obj, EnumEditMode.INSERT);
    }

    @Override
    public <T> boolean saveData(T data) throws Exception {
        int edm = SQLiteUtils.getEditModeOfObject(data);
        EnumEditMode editMode = EnumEditMode.getEditMode(edm);
        switch (editMode) {
            case INSERT:
                return insert(data);

            case UPDATE:
                return update(data);

            case DELETE: {
                boolean isSucess = delete(data);
                boolean isDetail = TextUtils.equals(data.getClass().getSimpleName(), "OrderDetailBase");
                if (!isSucess && isDetail) {

                }
                return true;
            }

            case NONE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public <T> boolean update(T obj) throws Exception {
        return excuteQueryWithObjectByEditMode(obj, EnumEditMode.UPDATE);
    }

    @Override
    public boolean isUseCRUD() {
        return isUseCRUD;
    }
        /**
         * Collects settings through chainable setters; isUseCRUD defaults to true and a null
         * schema becomes dbo in the constructor.
         */
        public static class DaoBuilder {
            public boolean isUseCRUD = true;
            public String urlDatabase;
            public Context context;
            public String procFolder;
            public IPaserDateTime paserDateTime;
            public  String schema;


            public DaoBuilder(String urlDatabase, Context context) {
            this.urlDatabase = urlDatabase;
            this.context = context;
            }

            public DaoBuilder() {
            }

            public IDAL build()
            {
                return new SQLiteDAL(urlDatabase, context, procFolder,paserDateTime, schema, isUseCRUD);
            }

            public DaoBuilder setContext(Context context) {
                this.context = context;
                return this;
            }

            public DaoBuilder setPaserDateTime(IPaserDateTime paserDateTime) {
                this.paserDateTime = paserDateTime;
                return this;
            }

            public DaoBuilder setProcFolder(String procFolder) {
                this.procFolder = procFolder;
                return this;
            }

            public DaoBuilder setSchema(String schema) {
                this.schema = schema;
                return this;
            }

            public DaoBuilder setUrlDatabase(String urlDatabase) {
            this.urlDatabase = urlDatabase;
            return this;
            }

            public DaoBuilder setUseCRUD(boolean useCRUD) {
                isUseCRUD = useCRUD;
                return this;
            }
    }

    /**
     * Calls openDB once at construction, after the helper has been given procFolder as its parent
     * directory.
     */
    private SQLiteDAL(String urlDatabase, Context context, String procFolder, IPaserDateTime paserDateTime, String schema, boolean isUseCRUD) {
        if(schema == null)
        {
            this.schema = "dbo";
        }
        else
        {
            this.schema = schema;
        }
        this.urlDatabase = urlDatabase;
        this.context = context;
        this.procFolder = procFolder;
        this.isUseCRUD = isUseCRUD;
        baseDaoHelper = new DALHelper();
        baseDaoHelper.setParentDir(this.procFolder);
        db = baseDaoHelper.openDB(this.urlDatabase);
        this.paserDateTime = paserDateTime;
    }
}
