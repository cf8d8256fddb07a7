/*
 * Contract for inserting a whole list of items, reporting success as one boolean.
 */
package vn.com.cyretro.qlnh.obnodex.database.base.strategy;

import java.util.List;

public interface IInsertSyncStrategy<T> {
    public boolean insertSync(List<T> listData);
}
