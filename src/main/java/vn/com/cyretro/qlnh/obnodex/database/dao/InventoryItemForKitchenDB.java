/*
 * Maps entities of the InventoryItemForKitchen table through AbstractDao, keyed by
 * InventoryItemForKitchenID. The constructor installs the table name and matching update and
 * delete clauses. createContent feeds each entity to genericContentValues with a formatter that
 * writes Date fields as text. Callers share one lazily built DAO obtained through getInstance,
 * which reads and fills the static instance field via Companion.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemForKitchenBase;

public final class InventoryItemForKitchenDB extends AbstractDao<InventoryItemForKitchenBase> {

    public InventoryItemForKitchenDB() {
        TB_Name = "InventoryItemForKitchen";
        // For an id of K1 the clause is InventoryItemForKitchenID='K1'; delete below builds the
        // identical string.
        updateClauseStragory = new ClauseStragory<InventoryItemForKitchenBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemForKitchenBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("InventoryItemForKitchenID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getInventoryItemForKitchenID()).replace("'", "''"));
                // An id containing x'y ends up as 'x''y' once this closing quote is added.
                sb.append("'");
                return sb.toString();
            }
        };
        deleteClauseStragory = new ClauseStragory<InventoryItemForKitchenBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemForKitchenBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("InventoryItemForKitchenID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getInventoryItemForKitchenID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
    }

    @Override
    @NotNull
    public Class<InventoryItemForKitchenBase> getClassType() {
        return InventoryItemForKitchenBase.class;
    }

    @Override
    @NotNull
    public Class<InventoryItemForKitchenBase[]> getClassTypeList() {
        // The array type lets the base class build typed arrays, which erased generics cannot do
        // on their own.
        return InventoryItemForKitchenBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemForKitchenBase obj) {
        try {
            // Dates are written with the pattern yyyy-MM-dd HH:mm:ss. A failure inside is rethrown
            // unchanged rather than wrapped in a new exception.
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

    public static InventoryItemForKitchenDB instance;

    @NotNull
    @JvmStatic
    @NonNull
    public static final InventoryItemForKitchenDB getInstance() {
        return Companion.getInstance();
    }

    // Rethrows checked exceptions from genericContentValues without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased and does no check at runtime, so the caught throwable propagates
        // exactly as it was.
        throw (T) throwable;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        @NotNull
        @JvmStatic
        @NonNull
        public final InventoryItemForKitchenDB getInstance() {
            // The DAO is created on the first call only. Every later call returns the stored
            // object while the field stays non-null.
            if (instance == null) {
                instance = new InventoryItemForKitchenDB();
            }
            return instance;
        }

        public Companion() {
        }

    }
}
