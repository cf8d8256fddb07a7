/*
 * Provides the data-access object for the Unit table, built on AbstractDao with UnitBase as its
 * row type. The constructor sets the table name and two clause strategies that match a row by
 * UnitID, one for updates and one for deletes. createContent passes each UnitBase to the inherited
 * genericContentValues along with a formatter that writes Date values as text. One shared instance
 * is created lazily by the Companion and reached through the static getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import kotlin.jvm.JvmStatic;

import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.UnitBase;

public final class UnitDB extends AbstractDao<UnitBase> {

    public static UnitDB instance;

    public static final Companion Companion = new Companion();

    public UnitDB() {
        TB_Name = "Unit";
        // Both strategies build the same match text. For a unit whose ID is U01 the clause is
        // UnitID='U01', and a null ID yields UnitID='null' because Java string concatenation
        // prints null that way.
        updateClauseStragory = new ClauseStragory<UnitBase>() {

            @Override
            @NotNull
            public final String getClause(UnitBase obj) {
                return "UnitID='" + obj.getUnitID() + '\'';
            }
        };
        deleteClauseStragory = new ClauseStragory<UnitBase>() {
            @Override
            @NotNull
            public final String getClause(UnitBase obj) {
                return "UnitID='" + obj.getUnitID() + '\'';
            }
        };
    }

    @Override
    @NotNull
    public Class<UnitBase> getClassType() {
        return UnitBase.class;
    }

    @Override
    @NotNull
    public Class<UnitBase[]> getClassTypeList() {
        return UnitBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable UnitBase obj) {
        try {
            // The formatter writes dates as year-month-day and 24-hour time, so two in the
            // afternoon appears as 14:00:00.
            ContentValues genericContentValues = genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date value) {
                    return DateUtilsKt.formatDate(value, "yyyy-MM-dd HH:mm:ss");
                }
            });
            return genericContentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casts the throwable to the inferred type T, which the compiler takes as unchecked at the
     * call site. A checked exception therefore leaves createContent unwrapped. The
     * RuntimeException return type only lets the caller write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final UnitDB getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NonNull
        @NotNull
        public final UnitDB getInstance() {
            // The instance is built on the first call and reused afterwards. Nothing in this class
            // resets it, so later calls return the same object.
            if (UnitDB.instance == null) {
                UnitDB.instance = new UnitDB();
            }
            return UnitDB.instance;
        }
    }
}
