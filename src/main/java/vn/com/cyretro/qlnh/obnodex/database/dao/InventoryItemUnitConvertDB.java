/*
 * Maps entities of the InventoryItemUnitConvert table through AbstractDao, and only the table name
 * and key column differ from its sibling DAOs. Update and delete clauses select one row by
 * InventoryItemUnitConvertID, and createContent converts an entity to ContentValues, formatting
 * dates. getClassType and getClassTypeList supply the runtime types that erased generics hide. A
 * single shared instance is created on demand by Companion.getInstance and kept in the static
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
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemUnitConvertBase;

public final class InventoryItemUnitConvertDB extends AbstractDao<InventoryItemUnitConvertBase> {

    public InventoryItemUnitConvertDB() {
        TB_Name = "InventoryItemUnitConvert";
        // An id of U3 yields InventoryItemUnitConvertID='U3'. The quote doubling keeps an id
        // containing ' from ending the literal early.
        updateClauseStragory = new ClauseStragory<InventoryItemUnitConvertBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemUnitConvertBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("InventoryItemUnitConvertID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getInventoryItemUnitConvertID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
        deleteClauseStragory = new ClauseStragory<InventoryItemUnitConvertBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemUnitConvertBase item) {
                StringBuilder sb = new StringBuilder();
                sb.append("InventoryItemUnitConvertID=");
                sb.append("'");
                // Quotes are doubled so the id stays inside the SQL literal
                sb.append(String.valueOf(item.getInventoryItemUnitConvertID()).replace("'", "''"));
                sb.append("'");
                return sb.toString();
            }
        };
    }

    @Override
    @NotNull
    public Class<InventoryItemUnitConvertBase> getClassType() {
        return InventoryItemUnitConvertBase.class;
    }

    @Override
    @NotNull
    public Class<InventoryItemUnitConvertBase[]> getClassTypeList() {
        return InventoryItemUnitConvertBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemUnitConvertBase obj) {
        try {
            // Every Date value passes through formatDate with the pattern yyyy-MM-dd HH:mm:ss
            // before it is stored in the values.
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
            // Any Throwable, checked or unchecked, is rethrown as the same object, so callers see
            // the original type and message.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Written only by Companion.getInstance here, but it is public, so outside code can read or
     * replace it.
     */
    public static InventoryItemUnitConvertDB instance;

    @NotNull
    @JvmStatic
    @NonNull
    public static final InventoryItemUnitConvertDB getInstance() {
        return Companion.getInstance();
    }

    // Rethrows checked exceptions from genericContentValues without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes this cast a no-op at runtime, and the declared RuntimeException return
        // type lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        @NotNull
        @JvmStatic
        @NonNull
        public final InventoryItemUnitConvertDB getInstance() {
            // The first call creates the DAO, and later calls reuse it as long as the field stays
            // non-null.
            if (instance == null) {
                instance = new InventoryItemUnitConvertDB();
            }
            return instance;
        }

        public Companion() {
        }

    }
}
