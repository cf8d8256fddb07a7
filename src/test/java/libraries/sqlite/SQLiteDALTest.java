package libraries.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.DateTimeParser;

/** The named-query layer on the shipped blank database, built as App.getDal() builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SQLiteDALTest {
    private IDAL dal;

    @Before
    public void openBlankDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File db = new File(context.getFilesDir(), "databases/cukcuk_blank.db");
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("cukcuk_blank.db")) {
            Files.copy(in, db.toPath());
        }
        dal = new SQLiteDAL.DaoBuilder(db.getPath(), context).setProcFolder("proc/").setUseCRUD(false)
                .setPaserDateTime(new DateTimeParser()).build();
    }

    @Test
    public void procWritesWithBoundParametersAndAnotherReadsBack() throws Exception {
        assertEquals(0, ((Number) dal.excuteScalar("dbo.Proc_GetSyncDataCount", null, null)).intValue());
        dal.excuteNonQuery("dbo.Proc_UpdateLastSyncTime", Arrays.asList("2026-12-01 10:00:00", "70"));
        assertEquals("70", String.valueOf(dal.excuteScalar("dbo.Proc_Sync_GetSyncGroup", null, null)));
    }

    @Test
    public void procRefusesFewerValuesThanItsParameters() throws Exception {
        assertFalse(dal.excuteNonQuery("dbo.Proc_UpdateLastSyncTime", Collections.singletonList("70")));
        assertNull(dal.excuteScalar("dbo.Proc_Sync_GetSyncGroup", null, null));
        assertThrows(Exception.class, () -> dal.excuteScalar("dbo.Proc_GetOrderListByKitchen", null, null));
    }
}
