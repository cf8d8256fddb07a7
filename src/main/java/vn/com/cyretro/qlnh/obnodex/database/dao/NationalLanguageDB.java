/*
 * Maps NationalLanguageBase entities to the NationalLanguage table on the shared AbstractDao base.
 * Update and delete both locate a row by NationalLanguageID, using clause strategies set up once
 * in the constructor, so no caller supplies the condition. createContent converts an entity into
 * ContentValues by way of genericContentValues and a date-formatting callback, and any failure
 * there is rethrown unchanged. getInstance returns one lazily created object kept in a static
 * field.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.NationalLanguageBase;

public final class NationalLanguageDB extends AbstractDao<NationalLanguageBase> {

    public static NationalLanguageDB instance;
    public static final NationalLanguageDB.Companion Companion = new NationalLanguageDB.Companion();

    /**
     * Class objects for the entity and its array, used by the base class.
     */
    @Override
    @NotNull
    public Class<NationalLanguageBase> getClassType() {
        return NationalLanguageBase.class;
    }

    @Override
    @NotNull
    public Class<NationalLanguageBase[]> getClassTypeList() {
        return NationalLanguageBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable NationalLanguageBase obj) {
        try {
            // The base method gets the entity plus this callback; a null obj is passed along as
            // is, because nothing here checks it.
            return this.genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable throwable) {
            // Rethrowing through sneakyThrow keeps the exception's own type instead of wrapping it
            // in a RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    public NationalLanguageDB() {
        this.TB_Name = "NationalLanguage";
        this.updateClauseStragory = new ClauseStragory<NationalLanguageBase>() {
            @Override
            @NotNull
            public final String getClause(NationalLanguageBase item) {
                // For a NationalLanguageID of 12 the result is NationalLanguageID='12', so the
                // value is always compared as a quoted string.
                StringBuilder builder = (new StringBuilder()).append("NationalLanguageID=");
                String id = item.getNationalLanguageID();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
                return builder.toString();
            }
        };
        // Mirrors the update clause exactly.
        this.deleteClauseStragory = new ClauseStragory<NationalLanguageBase>() {
            @Override
            @NotNull
            public final String getClause(NationalLanguageBase item) {
                StringBuilder builder = (new StringBuilder()).append("NationalLanguageID=");
                String id = item.getNationalLanguageID();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
                return builder.toString();
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final NationalLanguageDB getInstance() {
        return Companion.getInstance();
    }

    // Rethrows checked exceptions from genericContentValues without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        @JvmStatic
        @NonNull
        @NotNull
        public final NationalLanguageDB getInstance() {
            // A null field triggers construction. Otherwise the existing object is returned, even
            // one assigned directly to the public field.
            if (NationalLanguageDB.instance == null) {
                NationalLanguageDB.instance = new NationalLanguageDB();
            }
            return NationalLanguageDB.instance;
        }

        public Companion() {
        }
    }
}
