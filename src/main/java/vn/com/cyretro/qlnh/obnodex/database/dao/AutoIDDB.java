/*
 * Data-access object for the AutoID table and AutoIDBase entities. The constructor names the table
 * and gives update and delete the same clause builder, which matches rows on the AutoID column.
 * The element and array class getters let the generic base map rows to entities. createContent
 * serializes an entity via genericContentValues with dates as 'yyyy-MM-dd HH:mm:ss'. One instance
 * is created lazily and shared through getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.AutoIDBase;

public final class AutoIDDB extends AbstractDao<AutoIDBase> {
    /**
     * Shared singleton, filled in on the first getInstance call.
     */
    public static AutoIDDB instance;
    public static final Companion Companion = new Companion();

    public AutoIDDB() {
        this.TB_Name = "AutoID";
        // The key value is quoted as text, so an AutoID of 7 gives AutoID='7'.
        this.updateClauseStragory = new ClauseStragory<AutoIDBase>() {

            @NotNull
            public final String getClause(AutoIDBase t) {
                return "AutoID='" + t.getAutoID() + '\'';
            }
        };
        this.deleteClauseStragory = new ClauseStragory<AutoIDBase>() {

            @NotNull
            public final String getClause(AutoIDBase t) {
                return "AutoID='" + t.getAutoID() + '\'';
            }
        };
    }

    @NotNull
    @Override
    public Class<AutoIDBase> getClassType() {
        return AutoIDBase.class;
    }

    @NotNull
    @Override
    public Class<AutoIDBase[]> getClassTypeList() {
        return AutoIDBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable AutoIDBase obj) {
        try {
            // Any exception from building the values reaches the caller unchanged through rethrow.
            ContentValues genericContentValues = genericContentValues(obj, new IParserDateString() {

                @NotNull
                @Override
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
            return genericContentValues;
        } catch (Throwable throwable) {
            // Rethrows whatever genericContentValues throws without wrapping it.
            throw rethrow(throwable);
        }
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final AutoIDDB getInstance() {
        return Companion.getInstance();
    }

    /**
     * The unchecked cast lets a checked exception pass without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        @NonNull
        public final AutoIDDB getInstance() {
            // Lazy, unsynchronized creation; later calls return the stored object.
            if (AutoIDDB.instance == null) {
                AutoIDDB.instance = new AutoIDDB();
            }
            return AutoIDDB.instance;
        }
    }
}
