package vn.com.cyretro.qlnh.obnodex.database.base;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import database.update.DatabaseManager;
import app.sync.strategy.InsertFirstSyncStrategy;
import app.sync.strategy.UpdateFirstSyncStrategy;
import app.kitchen.enums.SyncAction;
import app.util.DeviceHelper;

import libraries.sqlite.IDAL;
import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;
import libraries.sqlite.SQLiteUtils;
import libraries.sqlite.entities.EnumEditMode;

import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IRefIDAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.strategy.IInsertSyncStrategy;
import vn.com.cyretro.qlnh.obnodex.database.dao.SynchronizeDataDB;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * lớp thao tác dữ liệu tổng quát
 */
public abstract class AbstractDao<T> implements IDao<T> {

    /**
     * bảng sẽ thao tác
     */
    public String TB_Name = "";

    /**
     * trường thời gian sửa đổi
     */
    public String ModifiedDate = "ModifiedDate";

    /**
     * tên trường edit mode
     */
    public String EditModeSym = "EditModeSym";

    /**
     * trường serialVersionUID
     */
    public String serialVersionUID = "serialVersionUID";

    /**
     * đối tượng thao tác dữ liệu
     */
    public IDAL idal = App.getApp().getDal();

    /**
     * đối tượng sqlite
     */
    public DatabaseManager db = DatabaseManager.getInstance();

    /**
     * chiến lược insert sync ưu tiên insert trước
     */
    public IInsertSyncStrategy<T> insertOrUpdate = new InsertFirstSyncStrategy<T>(this, db);

    /**
     * chiến lược insert sync ưu tiên update trước
     */
    public IInsertSyncStrategy<T> updateOrInsert = new UpdateFirstSyncStrategy<T>(this, db);

    /**
     * lấy key của đối tượng
     *
     * @param obj
     * @return
     */
    public String getPrimaryKeyOfObject(T obj) {
        // Only fields declared on the object's own class are scanned; inherited fields are not.
        // The first field with isPrimaryKey true wins. Returns null when no field matches, when
        // obj is null, or when reading fails, because every exception is caught here.
        try {
            Class<?> type = obj.getClass();
            Field[] fields = type.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                IPrimaryKeyAnnotation primaryKeyAnnotation = field.getAnnotation(IPrimaryKeyAnnotation.class);
                if (primaryKeyAnnotation != null) {
                    if (primaryKeyAnnotation.isPrimaryKey()) {
                        field.setAccessible(true);
                        // The key field must hold a String. Any other type throws
                        // ClassCastException, which is caught and turns into a null result.
                        String keyValue = (String) field.get(obj);
                        return keyValue;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * lấy tên trường khóa của đối tượng
     *
     * @param obj
     * @return
     */
    public String getPrimaryNameOfObject(T obj) {
        // Same scan as getPrimaryKeyOfObject, but it returns the field name, so a field whose
        // value is null still gives its name.
        try {
            Class<?> type = obj.getClass();
            Field[] fields = type.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                IPrimaryKeyAnnotation primaryKeyAnnotation = field.getAnnotation(IPrimaryKeyAnnotation.class);
                if (primaryKeyAnnotation != null) {
                    if (primaryKeyAnnotation.isPrimaryKey()) {
                        field.setAccessible(true);
                        return field.getName();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * lấy khóa tham chiếu của đối tượng
     *
     * @param obj
     * @return
     */
    public String getRefKeyOfObject(T obj) {
        // Same scan, keyed on IRefIDAnnotation with isRefID true. When no field is marked, the
        // sync records built below carry a null RefID.
        try {
            Class<?> type = obj.getClass();
            Field[] fields = type.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                IRefIDAnnotation refIDAnnotation = field.getAnnotation(IRefIDAnnotation.class);
                if (refIDAnnotation != null) {
                    if (refIDAnnotation.isRefID()) {
                        field.setAccessible(true);
                        String keyValue = (String) field.get(obj);
                        return keyValue;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * insert đối tượng, cập nhật trước nếu đã tồn tại
     *
     * @param obj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean insert(T obj) {
        // The update runs before the insert, so an existing row is overwritten rather than
        // duplicated. The insert runs only when the update reports false.
        boolean isSuccess = false;
        try {
            db.openDatabase();
            isSuccess = queryUpdate(db, obj, true);
            if (!isSuccess)
                isSuccess = queryInsert(db, obj, true);
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        } finally {
            // Every public entry point opens the database before querying and calls db.onCreate()
            // in finally, so this pairing runs even when the query throws.
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * cập nhật đối tượng
     *
     * @param obj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean update(T obj) {
        boolean isSuccess = false;
        try {
            db.openDatabase();
            // Returning inside try still runs the finally block first, so the open and onCreate
            // pairing holds here too.
            return queryUpdate(db, obj, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * cập nhật đối tượng
     *
     * @param obj
     * @param isSyncCashier có đẩy sang bảng SynchronizeData hay không
     * @return true nếu thành công, ngược lại false
     */
    public boolean update(T obj, boolean isSyncCashier) {
        boolean isSuccess = false;
        try {
            db.openDatabase();
            // With isSyncCashier false the row is still updated, but no SynchronizeData record is
            // written.
            return queryUpdate(db, obj, isSyncCashier);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * insert danh sách đối tượng
     */
    @Override
    public boolean insert(List<T> lstObj) {
        // Starts true, so an empty list returns true without any row being touched.
        boolean isSuccess = true;
        try {
            db.openDatabase();
            for (int i = 0; i < lstObj.size(); i++) {
                isSuccess = queryUpdate(db, lstObj.get(i), true);
                if (!isSuccess) {
                    isSuccess = queryInsert(db, lstObj.get(i), true);
                }
            }
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * cập nhật danh sách đối tượng
     */
    @Override
    public boolean update(List<T> lstObj) {
        // Starts true, so an empty list returns true.
        boolean isSuccess = true;
        try {
            db.openDatabase();
            for (int i = 0; i < lstObj.size(); i++) {
                isSuccess = queryUpdate(db, lstObj.get(i), true);
            }
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * xóa danh sách đối tượng
     */
    @Override
    public boolean delete(List<T> lstObj) {
        // Starts true, so an empty list returns true. Each object goes through queryDelete with
        // sync records enabled.
        boolean isDelete = true;
        try {
            db.openDatabase();
            for (T object :
                    lstObj) {
                isDelete = queryDelete(db, object, true);
            }
        } catch (Exception ex) {
            isDelete = false;
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isDelete;
    }

    /**
     * insert đồng bộ đối tượng cho đến khi có 1 đối tượng thất bại sẽ dừng
     *
     * @param lstObj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean insertSync(List<T> lstObj, boolean isInsertFirst) {
        // isInsertFirst chooses between the two strategies built at construction with this DAO and
        // db.
        boolean isSuccess = false;
        try {
            db.openDatabase();
            if (isInsertFirst) {
                isSuccess = insertOrUpdate.insertSync(lstObj);
            } else {
                isSuccess = updateOrInsert.insertSync(lstObj);
            }
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * insert đồng bộ đối tượng cho đến khi có 1 đối tượng thất bại sẽ dừng, ưu tiên update trước
     *
     * @param lstObj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean insertSync(List<T> lstObj) {
        // The single-argument form defaults to update-first.
        return insertSync(lstObj, false);
    }

    /**
     * update đồng bộ đối tượng
     *
     * @param lstObj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean updateSync(List<T> lstObj) {
        // Passing false means no SynchronizeData records are written. An empty list returns true.
        boolean isSuccess = true;
        try {
            db.openDatabase();
            for (int i = 0; i < lstObj.size(); i++) {
                isSuccess = queryUpdate(db, lstObj.get(i), false);
            }
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * insert đồng bộ đối tượng
     *
     * @param obj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean insertSync(T obj) {
        // Same update-then-insert order as insert(T), but no SynchronizeData records are written.
        // An exception leaves the result false.
        boolean isSuccess = false;
        try {
            db.openDatabase();
            isSuccess = queryUpdate(db, obj, false);
            if (!isSuccess)
                isSuccess = queryInsert(db, obj, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * cập nhật đồng bộ đối tượng
     *
     * @param obj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean updateSync(T obj) {
        boolean isSuccess = false;
        try {
            db.openDatabase();
            isSuccess = queryUpdate(db, obj, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isSuccess;
    }

    /**
     * xóa đối tượng
     *
     * @param obj
     * @return
     */
    @Override
    public boolean delete(T obj) {
        boolean isDelete = false;
        try {
            db.openDatabase();
            isDelete = queryDelete(db, obj, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isDelete;
    }

    /**
     * xóa đối tượng đồng bộ theo cache
     *
     * @param obj đối tượng cần xóa
     * @return
     */
    @Override
    public boolean deleteSync(T obj) {
        boolean isDelete = false;
        try {
            db.openDatabase();
            // Passing false removes the row without queuing a delete record.
            isDelete = queryDelete(db, obj, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isDelete;
    }

    /**
     * xóa đồng bộ theo cache
     *
     * @param lstObj danh sách đối tượng cần xóa
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean deleteSync(List<T> lstObj) {
        // Starts true, so an empty list returns true.
        boolean isDelete = true;
        try {
            db.openDatabase();
            for (T object : lstObj) {
                isDelete = queryDelete(db, object, false);
            }
        } catch (Exception ex) {
            isDelete = false;
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return isDelete;
    }

    /**
     * lưu dữ liệu đối tượng, đồng bộ theo cache
     *
     * @param obj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean saveData(T obj) {
        boolean isSuccess = false;
        try {
            // Always requests sync. Any exception gives false.
            isSuccess = this.saveData(obj, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * lưu dữ liệu đối tượng
     * xác định và thực hiện chức năng theo trường {@link #EditModeSym}
     *
     * @param obj
     * @param isSync
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean saveData(T obj, boolean isSync) {
        boolean isSucess = false;
        try {

            // The edit mode chooses which sync record follows the save: insert, update or delete.
            Integer editModeSym = SQLiteUtils.getEditModeOfObject(obj);
            EnumEditMode editMode = EnumEditMode.getEditMode(editModeSym);
            isSucess = idal.saveData(obj);

            // When syncing, the result comes from the sync write, not from idal.saveData. An edit
            // mode outside INSERT, UPDATE and DELETE skips the switch and returns the save result.
            if (isSync)
                switch (editMode) {
                    case INSERT:
                        return insertOrUpdateToSyncData(obj, SyncAction.INSERT);
                    case UPDATE:
                        return insertOrUpdateToSyncData(obj, SyncAction.UPDATE);
                    case DELETE:
                        return deleteToSyncData(obj);
                }
        } catch (Exception ex) {
            isSucess = false;
            ex.printStackTrace();
        }
        return isSucess;
    }

    /**
     * lưu dữ liệu danh sách đối tượng, đồng bộ theo cache
     *
     * @param lstObj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean saveData(List<T> lstObj) {
        // Stops at the first failure. Objects saved before it stay saved, and later ones are not
        // attempted. An empty list returns true.
        boolean isSucess = true;
        for (T obj :
                lstObj) {
            isSucess = saveData(obj);
            if (!isSucess)
                return false;
        }
        return isSucess;
    }

    /**
     * lưu dữ liệu danh sách đối tượng
     *
     * @param lstObj
     * @return true nếu thành công, ngược lại false
     */
    @Override
    public boolean saveData(List<T> lstObj, boolean isSync) {
        // Same stop-at-first-failure rule as saveData(List).
        boolean isSucess = true;
        for (T obj :
                lstObj) {
            isSucess = saveData(obj, isSync);
            if (!isSucess)
                return false;
        }
        return isSucess;
    }

    /**
     * insert hoặc update data to SynchronizeData
     *
     * @param obj
     * @return true nếu thành công, false nếu thất bại
     */
    public boolean insertOrUpdateToSyncData(T obj, SyncAction syncAction) {
        // The table name is the class simple name minus its last four characters, e.g. a
        // 10-character name keeps its first 6. A name shorter than four characters throws
        // StringIndexOutOfBoundsException, which is not caught here.
        String simpleName = obj.getClass().getSimpleName();
        String tableName = simpleName.substring(0, simpleName.length() - 4);

        if (!checkIsNeedToUpload(tableName))
            return true;

        String objectId = getPrimaryKeyOfObject(obj);
        String refID = getRefKeyOfObject(obj);
        // An object without a primary key value is skipped, yet the call still reports success.
        if (objectId != null) {
            SynchronizeData synchronizeData = new SynchronizeData();

            // A nonzero edit mode on the object overrides the passed syncAction. Only 0 falls back
            // to it.
            int i = SQLiteUtils.getEditModeOfObject(obj);
            if (i != 0)
                synchronizeData.setAction(i);
            else
                synchronizeData.setAction(syncAction.getValue());

            synchronizeData.setTableName(tableName);
            // Only insert and update records carry the object as JSON; delete records leave Data
            // unset.
            synchronizeData.setData(GsonHelper.getSharedGson().toJson(obj));
            synchronizeData.setObjectID(objectId);
            synchronizeData.setSynchronizeID(DeviceHelper.generateUuid());
            synchronizeData.setRefID(refID);

            return SynchronizeDataDB.getInstance().insertSync(synchronizeData);
        }

        return true;
    }

    /**
     * kiểm tra đối tượng có cần upload hay không
     *
     * @param dbName
     * @return
     */
    public boolean checkIsNeedToUpload(String dbName) {
        // Runs dbo.Proc_CheckSendToBackEndByTableName with the table name as its only parameter.
        // An exception is printed and does not block the upload.
        try {
            List<String> lstParam = new ArrayList<>();
            lstParam.add(dbName);

            List<SynchronizeData> lstOuts = idal.excuteDataTable("dbo.Proc_CheckSendToBackEndByTableName", lstParam, SynchronizeData.class);
            if (lstOuts != null && lstOuts.size() > 0)
                return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // luôn cho phép upload
        return true;
    }

    /**
     * thêm bản ghi xóa vào SynchronizeData
     *
     * @param obj
     * @return true nếu thành công, false nếu thất bại
     */
    public boolean deleteToSyncData(T obj) {
        // Uses the same table-name rule and null-key skip as insertOrUpdateToSyncData. The action
        // is always DELETE, whatever the object's edit mode.
        String simpleName = obj.getClass().getSimpleName();
        String tableName = simpleName.substring(0, simpleName.length() - 4);

        if (!checkIsNeedToUpload(tableName))
            return true;

        String objectId = getPrimaryKeyOfObject(obj);
        String refID = getRefKeyOfObject(obj);
        if (objectId != null) {
            SynchronizeData synchronizeData = new SynchronizeData();
            synchronizeData.setAction(SyncAction.DELETE.getValue());
            synchronizeData.setTableName(tableName);
            synchronizeData.setObjectID(objectId);
            synchronizeData.setSynchronizeID(DeviceHelper.generateUuid());
            synchronizeData.setRefID(refID);

            return SynchronizeDataDB.getInstance().insert(synchronizeData);
        }

        return true;
    }

    /**
     * lấy danh sách bản ghi theo câu truy vấn
     *
     * @param procedureName câu truy vấn sẽ lấy dữ liệu
     * @return List<T>
     */
    @Override
    public List<T> getAll(String procedureName) {
        // procedureName is run as raw SQL with no bind arguments. Returns null, not an empty list,
        // when the query throws.
        List<T> lst = null;
        try {
            db.openDatabase();
            lst = queryGetAll(db, procedureName);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.onCreate();
        }
        return lst;
    }

    /**
     * chuyển đổi một đối tượng cursor thành một danh sách
     *
     * @param cursor đối tượng cursor
     * @return List<T>
     */
    public List<T> getFromCursor(Cursor cursor) {
        // Returns null when the mapping fails, so callers of getAll must handle null.
        try {
            return idal.getFromCursor(cursor, getClassType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * tạo đối tượng contentvalues từ object
     *
     * @param obj            đối tượng
     * @param parserToString interface parse từ date java sang string sql
     * @return đối tượng content value tương ứng
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public ContentValues genericContentValues(T obj, IParserDateString parserToString) throws IllegalAccessException, IllegalArgumentException {
        // Leaves out fields marked IEditMode or IIgnoreAnnotation, serialVersionUID, EditModeSym,
        // and types not listed below. ModifiedDate is always set to the current time, whatever the
        // object holds, so parserToString must be non-null whenever that field exists.
        ContentValues contentValues = new ContentValues();
        //lấy class của đối tượng
        Class cls = obj.getClass();
        //lấy tất cả field
        Field[] fields = cls.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Set before the checks so that private fields can be read.
            field.setAccessible(true);
            if (field.getAnnotation(IEditMode.class) == null) {
                //nếu có annotation ignore
                if (field.getAnnotation(IIgnoreAnnotation.class) != null)
                    continue;

                //nếu tên trường là serialVersionUID
                if (field.getName().equals(serialVersionUID))
                    continue;

                //lấy kiểu giá trị của field
                Class<?> classType = field.getType();

                //nếu tên trường là ModifiedDate
                //đặt thời gian hiện tại vào
                if (field.getName().equals(ModifiedDate)) {
                    Date date = new Date();
                    contentValues.put(field.getName(), parserToString.parserStringToDateTime(date));
                    //nếu không phải trường EditModeSym
                } else if (!field.getName().equals(EditModeSym)) {

                    if (classType.isAssignableFrom(double.class)) {
                        contentValues.put(field.getName(), field.getDouble(obj));
                    } else if (classType.isAssignableFrom(Double.class)) {
                        // A null Double is stored as a null column value.
                        Object value = field.get(obj);
                        contentValues.put(field.getName(), (Double) value);
                    } else if (classType.isAssignableFrom(int.class) || classType.isAssignableFrom(Integer.class)) {
                        contentValues.put(field.getName(), (Integer) field.get(obj));
                    } else if (classType.isAssignableFrom(String.class)) {
                        contentValues.put(field.getName(), (String) field.get(obj));
                    } else if (classType.isAssignableFrom(boolean.class) || classType.isAssignableFrom(Boolean.class)) {
                        contentValues.put(field.getName(), (Boolean) field.get(obj));
                    } else if (classType.isAssignableFrom(long.class) || classType.isAssignableFrom(Long.class)) {
                        contentValues.put(field.getName(), (Long) field.get(obj));
                    } else if (classType.isAssignableFrom(short.class) || classType.isAssignableFrom(Short.class)) {
                        contentValues.put(field.getName(), (Short) field.get(obj));
                    }
                    //nếu kiểu trường là date
                    else if (classType.isAssignableFrom(Date.class)) {
                        //nếu bộ chuyển đổi khác null
                        if (parserToString != null) {
                            //chuyển đổi
                            Object value = field.get(obj);
                            // Date fields are left out when parserToString is null or the value is
                            // null.
                            if (value != null && value instanceof Date) {
                                Date date = (Date) value;
                                contentValues.put(field.getName(), parserToString.parserStringToDateTime(date));
                            }
                        }
                    }
                }
            }
        }
        return contentValues;
    }

    /**
     * ghi dữ liệu cho table
     *
     * @param db            đối tượng CSDL
     * @param obj           đối tượng đưa vào DB
     * @param isSyncCashier có phải đồng bộ theo cache
     * @return thành công hay không
     */
    public boolean queryUpdate(DatabaseManager db, T obj, boolean isSyncCashier) {
        // The clause is built outside try, so an exception from the clause strategy leaves
        // queryUpdate; the public callers catch it.
        boolean isUpdate = false;
        String strWhereClause = whereClauseUpdate(obj);
        try {
            //nếu có dal và sử dụng crud
            if (idal.isUseCRUD()) {
                //empty where clause
                if (strWhereClause == null || strWhereClause.equals("")) {
                    isUpdate = idal.update(obj);
                } else {
                    isUpdate = idal.excuteNonQuery(strWhereClause, obj);
                }
            } else {
                //empty where clause
                if (strWhereClause == null || strWhereClause.equals("")) {
                    // Without CRUD, an empty clause refuses the update, because
                    // SQLiteDatabase.update with no WHERE would change every row.
                    return false;
                }

                //chuyển obj sang kiểu contentvalue của Android
                ContentValues cv = createContent(obj);
                //query update theo strWhereClause
                int nbrRow = db.database.update(TB_Name, cv, strWhereClause, null);
                // Success means at least one row matched. Zero matched rows lets the insert paths
                // fall through to an insert.
                if (nbrRow > 0)
                    isUpdate = true;
                else
                    isUpdate = false;
            }
        } catch (Exception ex) {
            isUpdate = false;
            ex.printStackTrace();
        }
        // A sync record is written only after a successful update, and its result then decides the
        // return value.
        if (isUpdate && isSyncCashier)
            return insertOrUpdateToSyncData(obj, SyncAction.UPDATE);
        else
            return isUpdate;
    }

    /**
     * lấy dữ liệu từ table
     *
     * @param db      đối tượng CSDL
     * @param keyTemp câu truy vấn
     * @return List<T>
     */
    public List<T> queryGetAll(DatabaseManager db, String keyTemp) {
        // Exceptions from rawQuery go to the caller; getAll catches them and returns null.
        Cursor cursor = db.database.rawQuery(keyTemp, null);
        List<T> lstOuts = getFromCursor(cursor);
        return lstOuts;
    }

    /**
     * thêm dữ liệu vào table
     *
     * @param db            đối tượng CSDL
     * @param obj           đối tượng đưa vào DB
     * @param isSyncCashier có phải đồng bộ theo cache
     * @return thành công hay không
     */
    public boolean queryInsert(DatabaseManager db, T obj, boolean isSyncCashier) {
        boolean isInsert = false;
        try {
            //nếu có dal và sử dụng crud
            if (idal.isUseCRUD()) {
                isInsert = idal.insert(obj);
            } else {
                ContentValues cv = createContent(obj);
                // SQLiteDatabase.insert returns -1 on failure; any other value is the new row id.
                long id = db.database.insert(TB_Name, null, cv);
                if (id != -1)
                    isInsert = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isInsert && isSyncCashier)
            return insertOrUpdateToSyncData(obj, SyncAction.INSERT);
        else
            return isInsert;
    }

    /**
     * xóa dữ liệu khỏi table
     *
     * @param db            đối tượng CSDL
     * @param obj           đối tượng cần xóa
     * @param isSyncCashier có phải đồng bộ theo cache
     * @return thành công hay không
     */
    public boolean queryDelete(DatabaseManager db, T obj, boolean isSyncCashier) {
        boolean isSuccess = false;
        try {
            //nếu có dal và sử dụng crud
            if (idal.isUseCRUD()) {
                isSuccess = idal.delete(obj);
            } else {
                int nbrRow = db.database.delete(TB_Name, whereClauseDelete(obj), null);
                if (nbrRow > 0)
                    isSuccess = true;
                else
                    isSuccess = false;
            }
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        }
        // A delete record is queued only after a successful delete, and its result then decides
        // the return value.
        if (isSuccess && isSyncCashier)
            return deleteToSyncData(obj);
        else
            return isSuccess;
    }

    public void setUpdateClauseStragory(ClauseStragory<T> updateClauseStragory) {
        this.updateClauseStragory = updateClauseStragory;
    }

    public ClauseStragory<T> updateClauseStragory;
    public ClauseStragory<T> deleteClauseStragory;

    public void setDeleteClauseStragory(ClauseStragory<T> deleteClauseStragory) {
        this.deleteClauseStragory = deleteClauseStragory;
    }


    /*
     * câu where của câu lệnh update
     */
    public String whereClauseUpdate(T obj) {
        //chuẩn bị trong trường hợp không cần where
        if (updateClauseStragory == null)
            return null;

        // With no update strategy set, the method returns null, which queryUpdate treats as an
        // empty clause.
        return updateClauseStragory.getClause(obj);
    }

    /*
     * câu where của câu lệnh delete
     */
    public String whereClauseDelete(T obj) {
        //chuẩn bị trong trường hợp không cần where
        if (deleteClauseStragory == null)
            return null;

        return deleteClauseStragory.getClause(obj);
    }

    /**
     * convert object to content value to query
     *
     * @param obj
     * @return
     */
    public abstract ContentValues createContent(T obj);

    /**
     * thiết lập thao tác dữ liệu
     *
     * @param idal
     */
    public void setDAL(IDAL idal) {
        // Replaces the IDAL taken from App at construction. Its isUseCRUD decides the path of
        // every later query.
        this.idal = idal;
    }

    /**
     * thiết lập thao tác CSDL
     *
     * @param db
     */
    public void setDBManager(DatabaseManager db) {
        // Later public calls open and query through this manager.
        this.db = db;
    }

    /**
     * lấy tên table
     *
     * @return tên table
     */
    public String getTB_Name() {
        // Empty until a subclass assigns it. The non-CRUD update, insert and delete paths use it
        // as the table name.
        return TB_Name;
    }
}
