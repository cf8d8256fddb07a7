/*
 * Data-access object for the FeatureApply table, built on AbstractDao with FeatureApplyBase as its
 * row type. Its constructor sets the table name and the clause builders that AbstractDao uses to
 * choose which rows an update or delete touches, both keyed by FeatureApplyID. createContent
 * converts an entity into ContentValues and formats dates as yyyy-MM-dd HH:mm:ss. One lazily
 * created instance is shared through getInstance.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.FeatureApplyBase;

public final class FeatureApplyDB extends AbstractDao<FeatureApplyBase> {
    public static FeatureApplyDB instance;
    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public Class<FeatureApplyBase> getClassType() {
        return FeatureApplyBase.class;
    }

    @Override
    @NotNull
    public Class<FeatureApplyBase[]> getClassTypeList() {
        return FeatureApplyBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable FeatureApplyBase featureApplyBase) {
        try {
            // Dates inside the entity are written through this formatter rather than stored as
            // objects. A failure from the conversion is rethrown as the same throwable, not
            // wrapped.
            ContentValues genericContentValues = genericContentValues(featureApplyBase, date -> DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            return genericContentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public FeatureApplyDB() {
        this.TB_Name = "FeatureApply";
        // Update and delete share the same clause, so both act on the rows whose FeatureApplyID
        // equals the entity's. An ID of 7 yields FeatureApplyID='7'.
        this.updateClauseStragory = base -> "FeatureApplyID=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getFeatureApplyID()));
        this.deleteClauseStragory = base -> "FeatureApplyID=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getFeatureApplyID()));
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final FeatureApplyDB getInstance() {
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
        public final FeatureApplyDB getInstance() {
            // The object is built on the first call, and the same one is returned afterwards.
            // Because the field is public static, callers get whatever object was last assigned to
            // it.
            if (FeatureApplyDB.instance == null) {
                FeatureApplyDB.instance = new FeatureApplyDB();
            }
            return FeatureApplyDB.instance;
        }

        public Companion() {
        }
    }
}
