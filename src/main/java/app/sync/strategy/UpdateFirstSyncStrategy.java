/*
 * Writes a list through the DAO by trying an update for each object first, and an insert whenever
 * the update fails. Objects that implement IObjectDAOBase are tagged EDIT after a successful
 * update, or ADD before the fallback insert. The returned flag turns false only when a fallback
 * insert fails.
 */
package app.sync.strategy;

import java.util.List;

import app.kitchen.enums.EditMode;

import database.update.DatabaseManager;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.IObjectDAOBase;
import vn.com.cyretro.qlnh.obnodex.database.base.strategy.IInsertSyncStrategy;

/**
 * Tries to update each item first and falls back to an insert when the update fails.
 */
public class UpdateFirstSyncStrategy<T> implements IInsertSyncStrategy<T> {
    public AbstractDao<T> dao;
    public DatabaseManager clause;

    public UpdateFirstSyncStrategy(AbstractDao<T> dao, DatabaseManager clause) {
        this.dao = dao;
        this.clause = clause;
    }

    @Override
    public boolean insertSync(List<T> list) {
        // The database is opened before the loop, even when the list is empty; an empty list then
        // returns true.
        this.clause.openDatabase();
        boolean result = true;
        for (int i = 0; i < list.size(); i++) {
            T obj = list.get(i);
            boolean updated = dao.queryUpdate(clause, list.get(i), false);
            if (!updated) {
                // ADD is set before queryInsert runs, so the insert sees the object already in
                // that mode.
                if (obj instanceof IObjectDAOBase) {
                    ((IObjectDAOBase) obj).setEditMode(EditMode.ADD.getValue());
                }
                // The &= records a failed insert but does not stop the loop, so later items are
                // still tried.
                result &= dao.queryInsert(clause, list.get(i), false);
            } else {
                if (obj instanceof IObjectDAOBase) {
                    ((IObjectDAOBase) obj).setEditMode(EditMode.EDIT.getValue());
                }
            }
        }
        return result;
    }
}
