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
import vn.com.cyretro.qlnh.obnodex.database.entities.SettingStatusBase;

public final class SettingStatusDB extends AbstractDao<SettingStatusBase> {
    /**
     * Holds the shared instance; null until Companion.getInstance first runs.
     */
    public static SettingStatusDB instance;

    public static final Companion Companion = new Companion();


    public SettingStatusDB() {
        // The quotes are part of the name handed to the base class.
        TB_Name = "'SettingStatus'";
        updateClauseStragory = new ClauseStragory<SettingStatusBase>() {
            @NotNull
            @Override
            public String getClause(SettingStatusBase obj) {
                // Both parts of the key must match, e.g. KitchenID='k1' AND RefID ='r1', so rows
                // of the same kitchen with another RefID are left alone.
                return "KitchenID='" + escapeLiteral(obj.getKitchenID()) + "' AND RefID ='" + escapeLiteral(obj.getRefID()) + "'";
            }
        };
        deleteClauseStragory = new ClauseStragory<SettingStatusBase>() {
            @NotNull
            @Override
            public String getClause(SettingStatusBase obj) {
                // Delete uses the same two-part key as update.
                return "KitchenID='" + escapeLiteral(obj.getKitchenID()) + "' AND RefID ='" + escapeLiteral(obj.getRefID()) + "'";
            }
        };
    }

    @NotNull
    @Override
    public Class<SettingStatusBase> getClassType() {
        return SettingStatusBase.class;
    }

    @NotNull
    @Override
    public Class<SettingStatusBase[]> getClassTypeList() {
        return SettingStatusBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable SettingStatusBase ob) {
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
            // Any Throwable is rethrown as is, unwrapped, even though the method declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @NotNull
    @JvmStatic
    public static SettingStatusDB getInstance() {
        // Static entry point returning the same instance as Companion.getInstance.
        return Companion.getInstance();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the return type only
        // serves the throw in callers.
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
        public final SettingStatusDB getInstance() {
            if (SettingStatusDB.instance == null) {
                // Created on the first call and reused afterwards.
                SettingStatusDB.instance = new SettingStatusDB();
            }
            SettingStatusDB settingStatusDB = SettingStatusDB.instance;
            if (settingStatusDB != null) {
                return settingStatusDB;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }


}
