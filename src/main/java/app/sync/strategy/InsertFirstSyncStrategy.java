/*
 * Writes a list of objects through the DAO by trying an insert for each one, and an update
 * whenever the insert fails. Objects that implement IObjectDAOBase are tagged ADD after a
 * successful insert, or EDIT before the fallback update. The returned flag turns false only when a
 * fallback update fails.
 */
package app.sync.strategy;

import java.util.List;

import app.kitchen.enums.EditMode;

import database.update.DatabaseManager;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.IObjectDAOBase;
import vn.com.cyretro.qlnh.obnodex.database.base.strategy.IInsertSyncStrategy;

/**
 * Tries to insert each item first and falls back to an update when the insert fails.
 */
public class InsertFirstSyncStrategy<T> implements IInsertSyncStrategy<T> {
    public AbstractDao<T> dao;
    public DatabaseManager clause;

    public InsertFirstSyncStrategy(AbstractDao<T> dao, DatabaseManager clause) {
        this.dao = dao;
        this.clause = clause;
    }

    @Override
    public boolean insertSync(List<T> list) {
        boolean result = true;
        // An empty list returns true without touching the DAO.
        for (int i = 0; i < list.size(); i++) {
            T obj = list.get(i);
            boolean inserted = dao.queryInsert(clause, list.get(i), false);
            if (!inserted) {
                // EDIT is set before queryUpdate runs, so the object already carries that mode
                // during the update.
                if (obj instanceof IObjectDAOBase) {
                    ((IObjectDAOBase) obj).setEditMode(EditMode.EDIT.getValue());
                }
                // The &= records a failed update but does not stop the loop, so every remaining
                // item is still attempted.
                result &= dao.queryUpdate(clause, list.get(i), false);
            } else {
                if (obj instanceof IObjectDAOBase) {
                    ((IObjectDAOBase) obj).setEditMode(EditMode.ADD.getValue());
                }
            }
        }
        return result;
    }
}
