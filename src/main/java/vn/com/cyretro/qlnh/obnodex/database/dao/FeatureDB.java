/*
 * Data-access object for the Feature table, built on AbstractDao with FeatureBase as its row type.
 * Unlike the ID-keyed tables, rows are matched for updates and deletes by FeatureCode.
 * createContent converts an entity into ContentValues with dates formatted as yyyy-MM-dd HH:mm:ss.
 * A single instance, created on first request, is shared through getInstance.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.FeatureBase;

public final class FeatureDB extends AbstractDao<FeatureBase> {
    public static FeatureDB instance;
    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public Class<FeatureBase> getClassType() {
        return FeatureBase.class;
    }

    @Override
    @NotNull
    public Class<FeatureBase[]> getClassTypeList() {
        return FeatureBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable FeatureBase featureBase) {
        try {
            // The pattern lambda is how date fields become text, and it matches the pattern used
            // by the other tables in this package.
            ContentValues genericContentValues = genericContentValues(featureBase, date -> DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            return genericContentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public FeatureDB() {
        this.TB_Name = "Feature";
        // String.valueOf turns the code into text before it is escaped. For example, the code ABC
        // becomes FeatureCode='ABC'.
        this.updateClauseStragory = base -> "FeatureCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getFeatureCode()));
        this.deleteClauseStragory = base -> "FeatureCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getFeatureCode()));
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final FeatureDB getInstance() {
        return Companion.getInstance();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), which tells the compiler the catch block ends there.
        throw (T) throwable;
    }

    public static final class Companion {
        @JvmStatic
        @NotNull
        @NonNull
        public final FeatureDB getInstance() {
            if (FeatureDB.instance == null) {
                FeatureDB.instance = new FeatureDB();
            }
            return FeatureDB.instance;
        }

        public Companion() {
        }
    }
}
