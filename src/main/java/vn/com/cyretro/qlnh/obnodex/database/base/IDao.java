package vn.com.cyretro.qlnh.obnodex.database.base;

import java.util.List;

/*
 * interface tạo lớp crud
 */
public interface IDao<T> {
    boolean insert(T obj);                      // insert đối tượng

    boolean update(T obj);                      // update đối tượng

    boolean delete(T obj);                      // delete đối tượng

    boolean insert(List<T> lstObj);             // insert danh sách đối tượng

    boolean update(List<T> lstObj);             // update đối tượng

    boolean delete(List<T> lstObj);             // delete đối tượng

    boolean updateSync(T obj);                  // update đối tượng

    boolean deleteSync(T obj);

    boolean insertSync(List<T> lstObj);         // insert danh sách đối tượng

    boolean updateSync(List<T> lstObj);

    boolean deleteSync(List<T> lstObj);

    boolean insertSync(List<T> lstObj, boolean isInsertFirst);    // insert đối tượng theo cache, nếu isInsertFirst = true thì insert trước, false thì update trước

    boolean insertSync(T obj);         // insert đối tượng

    boolean saveData(T obj);

    boolean saveData(List<T> lstObj);

    boolean saveData(T obj, boolean isSync);    // lưu đối tượng, dựa vào edit mode thì insert, update, delete, isSync = true thì đẩy sang bảng synchronizedata, ngược lại thì lưu trực tiếp

    boolean saveData(List<T> lstObj, boolean isSync);    // lưu đối tượng, dựa vào edit mode thì insert, update, delete, isSync = true thì đẩy sang bảng synchronizedata, ngược lại thì lưu trực tiếp

    /**
     * AbstractDao runs name as raw SQL and returns null when the query fails.
     */
    List<T> getAll(String name);
    /**
     * AbstractDao passes this class to IDAL to map cursor rows into T.
     */
    Class<T> getClassType();
    Class<T[]> getClassTypeList();
}
