/*
 * Data access for the SynchronizeConfig table, built on AbstractDao with no custom insert or
 * update logic. Rows are identified by ConfigID for both update and delete, values are escaped
 * into the SQL literal, and Date fields are stored as yyyy-MM-dd HH:mm:ss text. One shared
 * instance is created lazily through Companion.getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.SynchronizeConfigBase;

public final class SynchronizeConfigDB extends AbstractDao<SynchronizeConfigBase> {

    /**
     * Holds the shared instance; null until Companion.getInstance first runs.
     */
    public static SynchronizeConfigDB instance;

    public SynchronizeConfigDB() {
        // Unlike the other tables in this package, the name is given without surrounding quotes.
        TB_Name = "SynchronizeConfig";
        updateClauseStragory = new ClauseStragory<SynchronizeConfigBase>() {
            @NotNull
            @Override
            public String getClause(SynchronizeConfigBase obj) {
                // Matches by ConfigID alone, e.g. ConfigID='c''1' for an ID c'1.
                return "ConfigID='" + escapeLiteral(obj.getConfigID()) + "'";
            }
        };
        deleteClauseStragory = new ClauseStragory<SynchronizeConfigBase>() {
            @NotNull
            @Override
            public String getClause(SynchronizeConfigBase obj) {
                // Delete uses the same key clause as update.
                return "ConfigID='" + escapeLiteral(obj.getConfigID()) + "'";
            }
        };
    }

    @NotNull
    @Override
    public Class<SynchronizeConfigBase> getClassType() {
        return SynchronizeConfigBase.class;
    }


    @NotNull
    @Override
    public Class<SynchronizeConfigBase[]> getClassTypeList() {
        return SynchronizeConfigBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable SynchronizeConfigBase ob) {
        try {
            // Builds column values through the base helper, formatting each Date as yyyy-MM-dd
            // HH:mm:ss.
            return genericContentValues(ob, new IParserDateString() {
                @NotNull
                @Override
                public String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unwrapped, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @NotNull
    @JvmStatic
    public static SynchronizeConfigDB getInstance() {
        // Static entry point returning the same instance as Companion.getInstance.
        return Companion.getInstance();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Doubles quotes so the value stays inside the SQL literal
    private static String escapeLiteral(Object value) {
        // Doubles single quotes; String.valueOf turns null into the text null.
        return String.valueOf(value).replace("'", "''");
    }

    public static final class Companion {

        public Companion() {
        }

        @NonNull
        @NotNull
        @JvmStatic
        public final SynchronizeConfigDB getInstance() {
            if (SynchronizeConfigDB.instance == null) {
                // Created on the first call and reused afterwards.
                SynchronizeConfigDB.instance = new SynchronizeConfigDB();
            }
            SynchronizeConfigDB synchronizeConfigDB = SynchronizeConfigDB.instance;
            if (synchronizeConfigDB != null) {
                return synchronizeConfigDB;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Assigned during class initialization, so declaring it after the nested class does not delay
     * it.
     */
    public static final Companion Companion = new Companion();
}
