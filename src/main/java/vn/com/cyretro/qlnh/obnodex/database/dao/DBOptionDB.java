/*
 * Data-access object for the DBOption table, built on AbstractDao with DBOptionBase as its row
 * type. The constructor sets the table name and two lambdas that build the WHERE clause for
 * updates and deletes from a row's DBOptionID. createContent turns an entity into ContentValues,
 * writing dates as yyyy-MM-dd HH:mm:ss text. Callers reach one shared object through getInstance,
 * which creates it on first use.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;

import app.format.DateUtilsKt;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.entities.DBOptionBase;

public final class DBOptionDB extends AbstractDao<DBOptionBase> {
    public static DBOptionDB instance;
    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public Class<DBOptionBase> getClassType() {
        return DBOptionBase.class;
    }

    @Override
    @NotNull
    public Class<DBOptionBase[]> getClassTypeList() {
        return DBOptionBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable DBOptionBase dbOptionBase) {
        try {
            // The formatter passed here stores every date field as text in one fixed pattern. Any
            // exception, checked or not, reaches the caller unwrapped through sneakyThrow.
            ContentValues genericContentValues = genericContentValues(dbOptionBase, date -> DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            return genericContentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public DBOptionDB() {
        this.TB_Name = "DBOption";
        // The escape wraps the key in quotes, so an ID of 42 gives DBOptionID='42'. A quote inside
        // the value is doubled and cannot end the literal early.
        this.updateClauseStragory = base -> "DBOptionID=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getDBOptionID()));
        this.deleteClauseStragory = base -> "DBOptionID=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getDBOptionID()));
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final DBOptionDB getInstance() {
        return Companion.getInstance();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class Companion {
        @JvmStatic
        @NotNull
        @NonNull
        public final DBOptionDB getInstance() {
            if (DBOptionDB.instance == null) {
                DBOptionDB.instance = new DBOptionDB();
            }
            return DBOptionDB.instance;
        }

        public Companion() {
        }
    }
}
