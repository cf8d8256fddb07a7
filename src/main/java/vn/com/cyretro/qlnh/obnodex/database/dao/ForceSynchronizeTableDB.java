/*
 * Data-access object for the ForceSynchronizeTable table, built on AbstractDao, with
 * ForceSynchronizeTable itself as the row type. The constructor supplies the table name and the
 * update and delete WHERE builders, both keyed by ForceSynchronizeTableID. createContent maps an
 * entity to ContentValues, storing dates as yyyy-MM-dd HH:mm:ss. getInstance delegates to the
 * Companion, which creates the shared object once and returns it on later calls.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.ForceSynchronizeTable;

public final class ForceSynchronizeTableDB extends AbstractDao<ForceSynchronizeTable> {
    public static ForceSynchronizeTableDB instance;
    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public Class<ForceSynchronizeTable> getClassType() {
        return ForceSynchronizeTable.class;
    }

    @Override
    @NotNull
    public Class<ForceSynchronizeTable[]> getClassTypeList() {
        return ForceSynchronizeTable[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable ForceSynchronizeTable forceSynchronizeTable) {
        try {
            // Each date field is rendered with this pattern before it goes into the ContentValues.
            // Exceptions pass through sneakyThrow, so callers see the original type.
            ContentValues genericContentValues = genericContentValues(forceSynchronizeTable, date -> DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            return genericContentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public ForceSynchronizeTableDB() {
        this.TB_Name = "ForceSynchronizeTable";
        // The ID is quoted and escaped, so an ID of 3 gives ForceSynchronizeTableID='3'. The
        // delete below uses the identical clause, so an update and a delete of the same entity
        // touch the same rows.
        this.updateClauseStragory = table -> "ForceSynchronizeTableID=" + DatabaseUtils.sqlEscapeString(String.valueOf(table.getForceSynchronizeTableID()));
        this.deleteClauseStragory = table -> "ForceSynchronizeTableID=" + DatabaseUtils.sqlEscapeString(String.valueOf(table.getForceSynchronizeTableID()));
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final ForceSynchronizeTableDB getInstance() {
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
        public final ForceSynchronizeTableDB getInstance() {
            // The null check runs on every call. The constructor runs only when no instance has
            // been stored yet, and the stored instance is reused after that.
            if (ForceSynchronizeTableDB.instance == null) {
                ForceSynchronizeTableDB.instance = new ForceSynchronizeTableDB();
            }
            return ForceSynchronizeTableDB.instance;
        }

        public Companion() {
        }
    }
}
