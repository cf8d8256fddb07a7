/*
 * Maps InventoryItemCategoryBase entities to the InventoryItemCategory table. It gives AbstractDao
 * the table name, update and delete clauses keyed on InventoryItemCategoryID, the entity and array
 * classes, and a ContentValues builder that formats dates as text. Callers reach the single lazily
 * built instance through the static getInstance, which delegates to Companion.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import app.format.DateUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemCategoryBase;

public final class InventoryItemCategoryDB extends AbstractDao<InventoryItemCategoryBase> {

    /**
     * Uses the marker constructor, which ignores its argument and only delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static InventoryItemCategoryDB instance;

    public InventoryItemCategoryDB() {
        // Sets the inherited table name that this DAO's rows belong to.
        TB_Name = "InventoryItemCategory";
        this.updateClauseStragory = new ClauseStragory<InventoryItemCategoryBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemCategoryBase inventoryItemCategoryBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("InventoryItemCategoryID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemCategoryBase.getInventoryItemCategoryID()).replace("'", "''")}, 1));
            }
        };
        // Uses the same key as the update clause, so update and delete match the same row for a
        // given entity.
        this.deleteClauseStragory = new ClauseStragory<InventoryItemCategoryBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemCategoryBase inventoryItemCategoryBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("InventoryItemCategoryID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemCategoryBase.getInventoryItemCategoryID()).replace("'", "''")}, 1));
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final InventoryItemCategoryDB getInstance() {
        return Companion.getInstance();
    }

    @Override
    @NotNull
    public Class<InventoryItemCategoryBase> getClassType() {
        return InventoryItemCategoryBase.class;
    }

    /**
     * Array form of the entity class, for code that needs the T[] type rather than T.
     */
    @Override
    @NotNull
    public Class<InventoryItemCategoryBase[]> getClassTypeList() {
        return InventoryItemCategoryBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemCategoryBase obj) {
        try {
            // HH gives 24-hour time, so a moment at 11:30:00 pm is stored with 23:30:00 as its
            // time part.
            ContentValues v = genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
            // Throws if genericContentValues returned null, with this text as the message.
            Intrinsics.checkExpressionValueIsNotNull(v, "genericContentValues(`ob…_MINUTE_SECOND)\n        }");
            return v;
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The outer throw only tells the compiler that this path
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NonNull
        @NotNull
        public final InventoryItemCategoryDB getInstance() {
            // The first call builds the DAO, and later calls return that same object.
            if (InventoryItemCategoryDB.instance == null) {
                InventoryItemCategoryDB.instance = new InventoryItemCategoryDB();
            }
            InventoryItemCategoryDB inventoryItemCategoryDB = InventoryItemCategoryDB.instance;
            if (inventoryItemCategoryDB != null) {
                return inventoryItemCategoryDB;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

}
