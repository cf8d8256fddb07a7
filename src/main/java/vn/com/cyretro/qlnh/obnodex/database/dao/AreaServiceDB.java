/*
 * Data-access object for the AreaService table holding AreaServiceBase entities. Updates and
 * deletes target rows through a clause built from the entity's AreaServiceID. The base class uses
 * getClassType and getClassTypeList for the element and array types. createContent builds the row
 * by delegating to genericContentValues and formatting any Date as 'yyyy-MM-dd HH:mm:ss'. Callers
 * share one lazily created instance via getInstance.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.AreaServiceBase;

public final class AreaServiceDB extends AbstractDao<AreaServiceBase> {
    /**
     * Holds the shared object; null until the first getInstance call.
     */
    public static AreaServiceDB instance;
    public static final Companion Companion = new Companion();

    public AreaServiceDB() {
        this.TB_Name = "AreaService";
        // Update and delete use identical clauses, so both act on rows whose AreaServiceID matches
        // the entity, for example AreaServiceID='A1'.
        this.updateClauseStragory = new ClauseStragory<AreaServiceBase>() {

            @NotNull
            public final String getClause(AreaServiceBase t) {
                return "AreaServiceID='" + t.getAreaServiceID() + '\'';
            }
        };
        this.deleteClauseStragory = new ClauseStragory<AreaServiceBase>() {

            @NotNull
            public final String getClause(AreaServiceBase t) {
                return "AreaServiceID='" + t.getAreaServiceID() + '\'';
            }
        };
    }

    @NotNull
    @Override
    public Class<AreaServiceBase> getClassType() {
        return AreaServiceBase.class;
    }

    @NotNull
    @Override
    public Class<AreaServiceBase[]> getClassTypeList() {
        return AreaServiceBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable AreaServiceBase obj) {
        try {
            // The anonymous formatter turns each Date field into text with 24-hour hours and
            // second precision.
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
    public static final AreaServiceDB getInstance() {
        return Companion.getInstance();
    }

    /**
     * The generic cast lets a checked Throwable escape undeclared; the method never returns
     * normally.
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
        public final AreaServiceDB getInstance() {
            // No locking: the instance is built on the first call and reused afterwards.
            if (AreaServiceDB.instance == null) {
                AreaServiceDB.instance = new AreaServiceDB();
            }
            return AreaServiceDB.instance;
        }
    }
}
