/*
 * Maps entities of the KitchenAreaReference table through AbstractDao, matching rows on
 * KitchenAreaID rather than a column named after the table. The constructor sets the table name
 * plus update and delete clauses, and createContent builds ContentValues through
 * genericContentValues with a date formatter. Access normally goes through getInstance, which
 * delegates to Companion so that all callers share one lazily created DAO held in the static
 * instance field.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import app.format.DateUtilsKt;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.KitchenAreaReferenceBase;

public final class KitchenAreaReferenceDB extends AbstractDao<KitchenAreaReferenceBase> {

    public KitchenAreaReferenceDB() {
        TB_Name = "KitchenAreaReference";
        // Both strategies produce the same text, so KitchenAreaID of 12 gives KitchenAreaID='12'
        // for update and for delete alike.
        updateClauseStragory = new ClauseStragory<KitchenAreaReferenceBase>() {
            @Override
            @NotNull
            public final String getClause(KitchenAreaReferenceBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("KitchenAreaID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getKitchenAreaID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
        deleteClauseStragory = new ClauseStragory<KitchenAreaReferenceBase>() {
            @Override
            @NotNull
            public final String getClause(KitchenAreaReferenceBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("KitchenAreaID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getKitchenAreaID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
    }

    @Override
    @NotNull
    public Class<KitchenAreaReferenceBase> getClassType() {
        return KitchenAreaReferenceBase.class;
    }

    @Override
    @NotNull
    public Class<KitchenAreaReferenceBase[]> getClassTypeList() {
        // The class token is returned because generic type parameters are erased and cannot be
        // recovered at runtime.
        return KitchenAreaReferenceBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable KitchenAreaReferenceBase obj) {
        try {
            // Dates are formatted with yyyy-MM-dd HH:mm:ss. Exceptions thrown while building the
            // values reach the caller unchanged via sneakyThrow.
            ContentValues contentValues = genericContentValues(obj,
                    new IParserDateString() {
                        @NotNull
                        @Override
                        public String parserStringToDateTime(Date inputValue) {
                            return DateUtilsKt.formatDate(inputValue, "yyyy-MM-dd HH:mm:ss");
                        }
                    });
            return contentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Null until the first getInstance call, then it holds the shared DAO.
     */
    public static KitchenAreaReferenceDB instance;

    @NotNull
    @JvmStatic
    @NonNull
    public static final KitchenAreaReferenceDB getInstance() {
        // The outer static method only forwards, so both entry points return the same stored
        // object.
        return Companion.getInstance();
    }

    // Rethrows checked exceptions from genericContentValues without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        @NotNull
        @JvmStatic
        @NonNull
        public final KitchenAreaReferenceDB getInstance() {
            // The DAO is created only when the field is null, and each later call returns the
            // object already stored.
            if (instance == null) {
                instance = new KitchenAreaReferenceDB();
            }
            return instance;
        }

        public Companion() {
        }

    }
}
