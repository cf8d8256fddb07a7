/*
 * Supports a SQLite data layer that runs named queries loaded from JSON procedure files and maps
 * result rows onto plain objects by reflection. Procedure files are read from an updatable private
 * directory first, then from assets, parsed with Gson and cached by name until the cache is reset.
 * Parameter names that begin with @ are pulled from the query text and matched against supplied
 * Parameter values to build the positional argument array. For each row, parserCursorToObject
 * resolves a field's column name, and setPropertyToObject converts the cursor value by the field's
 * Java type. One SQLiteDatabase is kept in a field and reused while it stays open.
 */
package libraries.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import libraries.sqlite.entities.CursorField;
import libraries.sqlite.entities.Parameter;
import libraries.sqlite.entities.Procedure;
import libraries.sqlite.entities.Procedures;

public class DALHelper {
    /**
     * @Description Đặc tả lỗi số lượng params truyền vào và params của store ko bằng nhau
     */
    public String messageException = "Số lượng tham số truyền vào không phù hợp với store (%s)";
    
    /**
     * @Description Đặc tả lỗi store ko định nghĩa rõ type của cursor
     */
    public String messageExceptionExcuteDataSet = "Store yêu cầu định nghĩa rõ %s type của cursor";

    /**
     * @Description Ký tự bắt đầu của param
     */
    public String characterNamed = "@";

    /**
     * @Description Thư mục chứa file procedure trong assets
     */
    public String parentDir = "proc/";

    /**
     * @Description Định dạng file procedure
     */
    public String extendName = ".proc";

    /**
     * @Description Thư mục chứa store json
     */
    public static final String QUICKSUPPORT_DIR = "updatestore";

    /**
     * @Description List chứa các procedures đã load từ file json lên vào list này để lưu trữ phục vụ cho việc đọc các procedure
     * tiếp theo. Chỉ đọc mới từ file những procedure còn lại
     */
    public HashMap<String, Procedures> listCacheProcedures;

    /**
     * @Description Mảng chứa các phần tử không phải là tên tham số
     */
    public ArrayList<String> listSpace;

    /**
     * Shared connection; openDB replaces it only when it is null or has been closed.
     */
    public SQLiteDatabase database;

    public DALHelper() {
        listCacheProcedures = new HashMap<>();
        listSpace = new ArrayList<>();
        listSpace.add(" ");
        listSpace.add("(");
        listSpace.add(")");
        listSpace.add(";");
        listSpace.add("+");
        listSpace.add("-");
        listSpace.add("*");
        listSpace.add("/");
        listSpace.add("=");
        listSpace.add(",");
        listSpace.add("\n");
        listSpace.add("\r");
        listSpace.add("\t");
    }

    /**
     * @Description Mở db
     */
    public SQLiteDatabase openDB(String dbpath) throws SQLException {
        return openDB(dbpath, true);
    }

    /**
     * @Description Mở db
     */
    public SQLiteDatabase openDB(String dbpath, boolean readOnly) throws SQLException {
        // An already open connection is returned as is, so the flag passed in has no effect until
        // the database is closed.
        if (database == null || (database != null && !database.isOpen())) {
            if (readOnly) {
                database = SQLiteDatabase.openDatabase(dbpath, null, SQLiteDatabase.OPEN_READWRITE);
            } else {
                database = SQLiteDatabase.openDatabase(dbpath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            }
        }
        return database;

    }

    public void closeDB(SQLiteDatabase db) {
        if (db.isDbLockedByCurrentThread()) {
        }
    }

    /**
     * @Description Đẩy giá trị cho field tùy thuộc với kiểu dữ liệu của field đó
     */
    private void setProperty(Object entity, Field field, Object value) {
        // Any reflection failure, such as a Long value set on an int field, is printed and
        // swallowed, leaving the field at its previous value.
        try {
            field.setAccessible(true);
            field.set(entity, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Description Gán giá trị từ cursor cho field tùy thuộc với kiểu dữ liệu của field đó
     */
    private void setPropertyToObject(Cursor cursor, Object entity, Field field, IPaserDateTime parser, Class<?> type, String name) {
        // A column absent from the result set leaves the field untouched instead of failing.
        if (cursor.getColumnIndex(name) == -1) return;

        // isAssignableFrom is true when the field type is Double or a supertype such as Number or
        // Object, so fields of those types also take this branch.
        if (type.isAssignableFrom(Double.class) || type.isAssignableFrom(double.class)) {
            // Only a boxed Double stays unset (null) for SQL NULL or empty text; a primitive
            // double always gets getDouble's result.
            if (type.isAssignableFrom(Double.class) && (cursor.isNull(cursor.getColumnIndex(name)) || TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(name))))) {
                return;
            }
            setProperty(entity, field, cursor.getDouble(cursor.getColumnIndex(name)));
        } else if (type.isAssignableFrom(Integer.class) || type.isAssignableFrom(int.class)) {
            setProperty(entity, field, cursor.getInt(cursor.getColumnIndex(name)));
        } else if (type.isAssignableFrom(String.class)) {
            setProperty(entity, field, cursor.getString(cursor.getColumnIndex(name)));
        } else if (type.isAssignableFrom(Boolean.class) || type.isAssignableFrom(boolean.class)) {
            // Any positive stored value maps to true, for example 1 gives true, while 0 or -1
            // gives false.
            setProperty(entity, field, cursor.getInt(cursor.getColumnIndex(name)) > 0);
        } else if (type.isAssignableFrom(Long.class) || type.isAssignableFrom(long.class)) {
            setProperty(entity, field, cursor.getLong(cursor.getColumnIndex(name)));
        } else if (type.isAssignableFrom(Short.class) || type.isAssignableFrom(short.class)) {
            setProperty(entity, field, cursor.getShort(cursor.getColumnIndex(name)));
        } else if (type.isAssignableFrom(Float.class) || type.isAssignableFrom(float.class)) {
            setProperty(entity, field, cursor.getFloat(cursor.getColumnIndex(name)));
        } else if (type.isAssignableFrom(Date.class)) {
            // Without a parser, Date fields are skipped entirely.
            if (parser != null) {
                ITimeAnnotation timeAnnotation = field.getAnnotation(ITimeAnnotation.class);
                if (timeAnnotation != null) {
                    if (timeAnnotation.isDateTime()) {
                        if (timeAnnotation.isHaveMilisecond())
                            setProperty(entity, field, parser.parserStringToDateTime(cursor.getString(cursor.getColumnIndex(name))));
                        else
                            setProperty(entity, field, parser.parserStringToDateTime(cursor.getString(cursor.getColumnIndex(name))));
                    } else {
                        setProperty(entity, field, parser.parserStringToDate(cursor.getString(cursor.getColumnIndex(name))));
                    }
                } else {
                    // A Date field without ITimeAnnotation is parsed as a date only, never as a
                    // date-time.
                    setProperty(entity, field, parser.parserStringToDate(cursor.getString(cursor.getColumnIndex(name))));
                }
            }
        }
    }

    /**
     * @Description Chuyển các param thành mảng tham số cho sql
     */
    public String[] convertListParamToListString(List<String> ms, List<Parameter> parameters, Procedure procedure) {
        // Returns null for null or empty inputs, and also when there are more names than
        // parameters, e.g. 3 names and 2 parameters logs the mismatch and returns null.
        if (ms == null || parameters == null || parameters.size() == 0 || ms.size() == 0 || ms.size() > parameters.size()) {
            if (ms != null && parameters != null && ms.size() > parameters.size())
                Log.d("Error", String.format(messageException, (procedure.getName() + " " + parameters.toString())));
            return null;
        }
        int length = ms.size();
        // Sized to the name count before matching, so slots left for unmatched names stay null at
        // the end of the array.
        String[] result = new String[length];
        int i = 0;
        Iterator<String> iterator = ms.iterator();
        while (iterator.hasNext()) {
            String n = iterator.next();
            boolean isMatch = false;
            // Linear search where the first parameter with an equal name wins; names from
            // getParameterName keep the @, so a parameter matches them only if its stored name
            // includes the @ too.
            for (Parameter param : parameters) {
                if (param.getName().equals(n)) {
                    isMatch = true;
                    // The literal text "null" is turned into a real null argument.
                    if (param.getValue().equals("null")) {
                        result[i++] = null;
                    } else {
                        result[i++] = param.getValue();
                    }
                    break;
                }
            }
            // Unmatched names are removed from the caller's list and i does not advance; e.g. ms
            // [@a, @x, @b] with parameters @a and @b gives result [va, vb, null] and leaves ms as
            // [@a, @b].
            if (isMatch == false) {
                iterator.remove();
            }
        }
        return result;
    }


    /**
     * @Description Lấy danh sách tên tham số (không trùng) trong câu truy vấn
     */
    public List<String> getParameterName(String query, List<String> parameters) {
        List<String> result = new ArrayList<>();
        // Matches @ followed by letters and digits; the optional group adds nothing because the
        // first + is greedy, and an underscore ends the name, so "@order_id" yields "@order".
        Pattern p = Pattern.compile("@[A-Za-z0-9]+([A-Za-z0-9]+)?");
        Matcher m = p.matcher(query);
        while (m.find()) {
            String group = query.substring(m.start(), m.end());
            // Keeps the first occurrence only, in order: "a=@id OR b=@id AND c=@name" gives [@id,
            // @name].
            if (!result.contains(group))
                result.add(group);
        }
        return result;
    }

    /**
     * @Description Lấy nội dung file
     */
    public Procedures getProceduresFromAsset(String procName, Context context) throws Exception {
        Gson gson = new Gson();
        // Cache hit returns the same Procedures instance every time, without any file access.
        if (listCacheProcedures.containsKey(procName)) {
            return listCacheProcedures.get(procName);
        } else {
            InputStream is = null;
            //Ưu tiên đọc file procedure đã cập nhật trong thư mục QUICKSUPPORT_DIR
            try {
                // getDir creates the directory when needed; any failure here is only printed, and
                // reading falls back to the asset.
                File directory = context.getDir(QUICKSUPPORT_DIR, Context.MODE_PRIVATE);
                //Tạo file
                File file = new File(directory.getAbsolutePath() + "/" + procName + extendName);

                if (file.exists()) {
                    is = new FileInputStream(file);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            StringBuilder builder = new StringBuilder();
            // Opening an asset that does not exist throws, and the exception propagates to the
            // caller, so nothing is cached.
            if (is == null)
                is = context.getAssets().open(parentDir + procName + extendName);

            BufferedReader reader;
            String mLine;
            try {
                // Lines are appended without their line breaks, which JSON parsing tolerates.
                reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                while ((mLine = reader.readLine()) != null) {
                    builder.append(mLine);
                }
            } finally {
                // The stream is closed even when reading fails.
                is.close();
            }
            Procedures procedures = gson.fromJson(builder.toString(), Procedures.class);
            listCacheProcedures.put(procName, procedures);
            return procedures;
        }
    }

    /**
     * @Description Chuyển đổi the class Cursor theo Đúng loại dữ liệu column Type
     */
    public Object getValueByType(Cursor cursor, int columnIndex) {
        // SQLite INTEGER becomes an Integer via getInt, and FLOAT becomes a Float via getFloat,
        // not Long or Double.
        switch (cursor.getType(columnIndex)) {
            //===================NULL===================================
            case Cursor.FIELD_TYPE_NULL:
                return null;
            //===================INT===================================
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getInt(columnIndex);
            //===================FLOAT===================================
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getFloat(columnIndex);
            //=================STRING====================================
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(columnIndex);
            //=================BLOB======================================
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(columnIndex);
        }
        // Any type code outside the five handled cases falls back to text.
        return cursor.getString(columnIndex);
    }

    /**
     * @Description Xóa procedures đã được cache vào list
     */
    public void resetListCacheProcedures() {
        try {
            if (listCacheProcedures != null) {
                listCacheProcedures.clear();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @Description Set property for entity
     */
    public CursorField parserCursorToObject(Cursor cursor, Object entity, Field field, IPaserDateTime parser, CursorField cursorField) {
        //get  type of field
        Class<?> fieldType = field.getType();
        // Without an IFieldAnnotation, the column name is the Java field name.
        String columnName = field.getName();
        // With no mapping passed in, the annotations are read and a new CursorField is returned;
        // with a mapping, its stored column is used and null is returned.
        if (cursorField == null) {
            // Fields marked with IIgnoreAnnotation are not set, and the method returns null.
            IIgnoreAnnotation ignoreAnnotation = field.getAnnotation(IIgnoreAnnotation.class);
            if (ignoreAnnotation == null) {
                //Get Annotation of field
                IFieldAnnotation fieldAnnotation = field.getAnnotation(IFieldAnnotation.class);
                CursorField cf = new CursorField();
                cf.setField(field);
                if (fieldAnnotation != null) {
                    // The annotation value overrides the field name as the column name.
                    columnName = fieldAnnotation.value();
                }
                cf.setFileName(columnName);
                setPropertyToObject(cursor, entity, field, parser, fieldType, columnName);
                return cf;
            }
        } else {
            // Reusing the mapping skips the annotation lookups on later rows.
            columnName = cursorField.getFileName();
            setPropertyToObject(cursor, entity, field, parser, fieldType, columnName);
        }
        return null;
    }

    /**
     * @Description Set đường dẫn parent file json trong project
     */
    public void setParentDir(String parentDir) {
        // Does not clear listCacheProcedures, so procedures already cached from the old folder
        // keep being returned.
        this.parentDir = parentDir;
    }

    public String getMessageException() {
        return messageException;
    }

    public String getMessageExceptionExcuteDataSet() {
        return messageExceptionExcuteDataSet;
    }

    public ArrayList<String> getListSpace() {
        return listSpace;
    }

}
