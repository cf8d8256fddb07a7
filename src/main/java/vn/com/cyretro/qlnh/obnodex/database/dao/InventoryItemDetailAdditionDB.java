/*
 * Maps entities of the InventoryItemDetailAddition table through AbstractDao. The constructor sets
 * the table name and two clause strategies that pick a row by its InventoryItemDetailAdditionID.
 * createContent turns an entity into ContentValues through genericContentValues, formatting dates
 * on the way. One shared DAO lives in the static instance field and is handed out by getInstance
 * through Companion.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemDetailAdditionBase;

public final class InventoryItemDetailAdditionDB extends AbstractDao<InventoryItemDetailAdditionBase> {

    public InventoryItemDetailAdditionDB() {
        TB_Name = "InventoryItemDetailAddition";
        // Update and delete build the same text: an id of A7 gives
        // InventoryItemDetailAdditionID='A7', with no WHERE keyword in it.
        updateClauseStragory = new ClauseStragory<InventoryItemDetailAdditionBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemDetailAdditionBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("InventoryItemDetailAdditionID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getInventoryItemDetailAdditionID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
        deleteClauseStragory = new ClauseStragory<InventoryItemDetailAdditionBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemDetailAdditionBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("InventoryItemDetailAdditionID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getInventoryItemDetailAdditionID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
    }

    @Override
    @NotNull
    public Class<InventoryItemDetailAdditionBase> getClassType() {
        // The type is returned explicitly because generic parameters are erased, so the base class
        // cannot learn it at runtime.
        return InventoryItemDetailAdditionBase.class;
    }

    @Override
    @NotNull
    public Class<InventoryItemDetailAdditionBase[]> getClassTypeList() {
        return InventoryItemDetailAdditionBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemDetailAdditionBase obj) {
        try {
            // Each Date value is written with the pattern yyyy-MM-dd HH:mm:ss. Any Throwable
            // raised here, checked or not, leaves through sneakyThrow as the same object, not
            // wrapped.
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
            // sneakyThrow never returns, and the throw in front lets the compiler treat this
            // branch as ending the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Public and non-final; it stays null until Companion.getInstance first fills it.
     */
    public static InventoryItemDetailAdditionDB instance;

    @NotNull
    @JvmStatic
    @NonNull
    public static final InventoryItemDetailAdditionDB getInstance() {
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
        public final InventoryItemDetailAdditionDB getInstance() {
            // The first call builds the DAO and later calls return that same object. If the field
            // is set back to null, the next call builds a new one.
            if (instance == null) {
                instance = new InventoryItemDetailAdditionDB();
            }
            return instance;
        }

        public Companion() {
        }

    }
}
