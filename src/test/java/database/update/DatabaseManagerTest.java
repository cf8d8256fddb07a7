/*
 * Checks that updateDatabase leaves the cached schema version at 26, whether the stored version is
 * 20 or no version is stored. Both @Before and @After drop the DAO singleton, reopen the database
 * and reset its tables. This way each test starts from, and leaves behind, empty tables.
 */
package database.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.AppCache;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.dao.SynchronizeDataDB;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;

/** updateDatabase brings a database stored at an older version, or at none, to version 26. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private DatabaseManager manager;

    /**
     * Running it both before and after keeps one test's rows and stale DAO out of the next.
     */
    @Before
    @After
    public void clearTables() {
        // Robolectric keeps static singletons across tests: drop the DAO bound to an earlier test's App.
        SynchronizeDataDB.instance = null;
        manager = DatabaseManager.getInstance();
        manager.openDatabase();
        manager.resetTables();
    }

    @Test
    public void olderVersionRunsScriptsAndEndsOn26() {
        // The SynchronizeData table is dropped, so the later insert only succeeds if the upgrade
        // from 20 recreates it.
        manager.database.execSQL("DROP TABLE [SynchronizeData]");
        AppCache.getInstance().putIntSync(manager.versionCacheKey, 20);

        manager.updateDatabase();

        assertEquals(26, AppCache.getInstance().getIntOrDefault(manager.versionCacheKey));
        SynchronizeData row = new SynchronizeData();
        row.setSynchronizeID(UUID.randomUUID().toString());
        row.setTableName("Kitchen");
        row.setObjectID(UUID.randomUUID().toString());
        // The table holds only this row after the reset and drop, so the count must be exactly 1.
        assertTrue(SynchronizeDataDB.getInstance().insertSync(row));
        assertEquals(1, new DLSynchronizeData(App.getApp().getDal()).getSyncDataCount());
    }

    @Test
    public void noStoredVersionEndsOn26() {
        // With the version key removed, the upgrade starts from no stored version.
        AppCache.getInstance().removeByKey(manager.versionCacheKey, true);

        manager.updateDatabase();

        assertEquals(26, AppCache.getInstance().getIntOrDefault(manager.versionCacheKey));
    }
}
