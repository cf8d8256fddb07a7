/*
 * Returns the where clause for one object, which AbstractDao uses in update and delete queries.
 */
package vn.com.cyretro.qlnh.obnodex.database.base;

public interface ClauseStragory<T> {
    String getClause(T t);
}
