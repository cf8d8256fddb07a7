/*
 * Runs named procedures through the app's data layer on the database that App copies at start.
 * Each write binds its values in list order. The tests check that a read sees what a write stored,
 * and that a write given too few values stores nothing.
 */
package libraries.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.app.App;

/** The named-query layer on the database that App copies from the blank asset at start. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteDALTest {
    private IDAL dal;

    @Before
    public void openAppDatabase() {
        // The database file must already exist before any procedure runs on it.
        assertTrue(new File(DatabaseManager.getInstance().getDatabasePath()).exists());
        dal = App.getApp().getDal();
    }

    @Test
    public void procWritesWithBoundParametersAndAnotherReadsBack() throws Exception {
        // The sync data count starts at 0 on the fresh copy.
        assertEquals(0, ((Number) dal.excuteScalar("dbo.Proc_GetSyncDataCount", null, null)).intValue());
        dal.excuteNonQuery("dbo.Proc_UpdateLastSyncTime", Arrays.asList("2026-12-01 10:00:00", "70"));
        // String.valueOf compares the group whether the scalar comes back as a number or as text.
        assertEquals("70", String.valueOf(dal.excuteScalar("dbo.Proc_Sync_GetSyncGroup", null, null)));
    }

    @Test
    public void procRefusesFewerValuesThanItsParameters() throws Exception {
        assertFalse(dal.excuteNonQuery("dbo.Proc_UpdateLastSyncTime", Collections.singletonList("70")));
        assertNull(dal.excuteScalar("dbo.Proc_Sync_GetSyncGroup", null, null));
        // Called with no values, this read throws rather than returning a result.
        assertThrows(Exception.class, () -> dal.excuteScalar("dbo.Proc_GetOrderListByKitchen", null, null));
    }
}
