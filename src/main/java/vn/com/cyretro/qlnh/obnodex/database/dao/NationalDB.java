/*
 * Maps NationalBase entities to the National table through AbstractDao, and Language is the column
 * that picks out a row. The constructor installs the table name and matching update and delete
 * clause strategies. createContent builds ContentValues via genericContentValues and passes a
 * callback that renders Date values as text. Callers reach one shared instance through the static
 * getInstance, which forwards to the Companion.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.NationalBase;

public final class NationalDB extends AbstractDao<NationalBase> {

    public static NationalDB instance;
    public static final NationalDB.Companion Companion = new NationalDB.Companion();

    /**
     * The two Class overrides tell the base class which element type and which array type it
     * handles.
     */
    @Override
    @NotNull
    public Class<NationalBase> getClassType() {
        return NationalBase.class;
    }

    @Override
    @NotNull
    public Class<NationalBase[]> getClassTypeList() {
        return NationalBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable NationalBase obj) {
        try {
            return this.genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    // Each Date passed in comes back as zero-padded text in this pattern, using a
                    // 24-hour clock and seconds, with no time zone in the text.
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public NationalDB() {
        this.TB_Name = "National";
        this.updateClauseStragory = new ClauseStragory<NationalBase>() {
            @Override
            @NotNull
            public final String getClause(NationalBase item) {
                // The condition keys on Language rather than an ID column. A language of en yields
                // Language='en' once sqlEscapeString quotes it, and every row holding that
                // language matches.
                StringBuilder builder = (new StringBuilder()).append("Language=");
                String language = item.getLanguage();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(language)));
                return builder.toString();
            }
        };
        // Same condition as the update strategy.
        this.deleteClauseStragory = new ClauseStragory<NationalBase>() {
            @Override
            @NotNull
            public final String getClause(NationalBase item) {
                StringBuilder builder = (new StringBuilder()).append("Language=");
                String language = item.getLanguage();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(language)));
                return builder.toString();
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final NationalDB getInstance() {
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
        public final NationalDB getInstance() {
            // The object is created on first use only; it then stays in NationalDB.instance for
            // all later calls.
            if (NationalDB.instance == null) {
                NationalDB.instance = new NationalDB();
            }
            return NationalDB.instance;
        }

        public Companion() {
        }
    }
}
