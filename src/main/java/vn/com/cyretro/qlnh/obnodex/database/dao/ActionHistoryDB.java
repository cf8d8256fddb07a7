/*
 * Binds the generic data-access base to the ActionHistory table and the ActionHistoryBase entity.
 * The constructor sets the table name and two clause builders that pick a row by its
 * ActionHistoryID, one for updates and one for deletes. getClassType and getClassTypeList give the
 * base the element and array types. createContent turns an entity into ContentValues through the
 * base's genericContentValues, writing dates as 'yyyy-MM-dd HH:mm:ss' text. One shared instance is
 * created lazily through Companion.getInstance.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.ActionHistoryBase;

public final class ActionHistoryDB extends AbstractDao<ActionHistoryBase> {
    public static ActionHistoryDB instance;
    public static final Companion Companion = new Companion();

    public ActionHistoryDB() {
        this.TB_Name = "ActionHistory";
        // Builds the clause with the ID wrapped in single quotes, so an ID of 5 gives
        // ActionHistoryID='5'.
        this.updateClauseStragory = new ClauseStragory<ActionHistoryBase>() {

            @NotNull
            public final String getClause(ActionHistoryBase t) {
                return "ActionHistoryID='" + t.getActionHistoryID() + '\'';
            }
        };
        this.deleteClauseStragory = new ClauseStragory<ActionHistoryBase>() {

            @NotNull
            public final String getClause(ActionHistoryBase t) {
                return "ActionHistoryID='" + t.getActionHistoryID() + '\'';
            }
        };
    }

    @NotNull
    @Override
    public Class<ActionHistoryBase> getClassType() {
        return ActionHistoryBase.class;
    }

    @NotNull
    @Override
    public Class<ActionHistoryBase[]> getClassTypeList() {
        return ActionHistoryBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable ActionHistoryBase obj) {
        try {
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
    public static final ActionHistoryDB getInstance() {
        return Companion.getInstance();
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause; the method always
     * throws, and the RuntimeException return type only lets callers write throw.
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
        public final ActionHistoryDB getInstance() {
            // Created on the first call; every later call returns that same object.
            if (ActionHistoryDB.instance == null) {
                ActionHistoryDB.instance = new ActionHistoryDB();
            }
            return ActionHistoryDB.instance;
        }
    }
}
