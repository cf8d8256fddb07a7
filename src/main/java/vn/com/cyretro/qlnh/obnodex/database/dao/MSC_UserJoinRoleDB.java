/*
 * Maps MSC_UserJoinRoleBase entities to the MSC_UserJoinRole table on top of AbstractDao. The
 * constructor sets the table name and two clause strategies, both keyed on UserJoinRoleID, so an
 * update and a delete of the same entity address the same row. createContent turns an entity into
 * ContentValues through genericContentValues and supplies a callback that formats Date fields. A
 * single object, built lazily, is shared through getInstance.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.MSC_UserJoinRoleBase;

public final class MSC_UserJoinRoleDB extends AbstractDao<MSC_UserJoinRoleBase> {

    public static MSC_UserJoinRoleDB instance;
    public static final MSC_UserJoinRoleDB.Companion Companion = new MSC_UserJoinRoleDB.Companion();

    /**
     * Hands the base class the entity's Class object; getClassTypeList does the same for the array
     * type.
     */
    @Override
    @NotNull
    public Class<MSC_UserJoinRoleBase> getClassType() {
        return MSC_UserJoinRoleBase.class;
    }

    @Override
    @NotNull
    public Class<MSC_UserJoinRoleBase[]> getClassTypeList() {
        return MSC_UserJoinRoleBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable MSC_UserJoinRoleBase obj) {
        try {
            return this.genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable throwable) {
            // sneakyThrow never returns: the throw keyword only satisfies the compiler, and the
            // caught Throwable, checked or not, leaves this method unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public MSC_UserJoinRoleDB() {
        this.TB_Name = "MSC_UserJoinRole";
        this.updateClauseStragory = new ClauseStragory<MSC_UserJoinRoleBase>() {
            @Override
            @NotNull
            public final String getClause(MSC_UserJoinRoleBase item) {
                // sqlEscapeString adds single quotes and doubles any inner quote, so an ID of R'1
                // gives UserJoinRoleID='R''1'. A null ID becomes the text null, which gives
                // UserJoinRoleID='null'.
                StringBuilder builder = (new StringBuilder()).append("UserJoinRoleID=");
                String id = item.getUserJoinRoleID();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
                return builder.toString();
            }
        };
        // Identical to the update clause, so delete matches rows by the same UserJoinRoleID
        // condition.
        this.deleteClauseStragory = new ClauseStragory<MSC_UserJoinRoleBase>() {
            @Override
            @NotNull
            public final String getClause(MSC_UserJoinRoleBase item) {
                StringBuilder builder = (new StringBuilder()).append("UserJoinRoleID=");
                String id = item.getUserJoinRoleID();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
                return builder.toString();
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final MSC_UserJoinRoleDB getInstance() {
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
        public final MSC_UserJoinRoleDB getInstance() {
            // The first call builds the DAO and caches it in the public static field; later calls
            // return that cached object.
            if (MSC_UserJoinRoleDB.instance == null) {
                MSC_UserJoinRoleDB.instance = new MSC_UserJoinRoleDB();
            }
            return MSC_UserJoinRoleDB.instance;
        }

        public Companion() {
        }
    }
}
