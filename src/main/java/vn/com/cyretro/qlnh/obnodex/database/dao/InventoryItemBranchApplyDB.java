/*
 * Maps InventoryItemBranchApplyBase entities to the InventoryItemBranchApply table by filling in
 * what AbstractDao leaves to subclasses: the table name, the WHERE clauses for update and delete,
 * the entity and array classes, and how an entity becomes ContentValues. Both clauses match rows
 * on ItemApplyID alone. One shared instance is created lazily by Companion.getInstance, and the
 * static getInstance forwards to it.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemBranchApplyBase;

public final class InventoryItemBranchApplyDB extends AbstractDao<InventoryItemBranchApplyBase> {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the shared DAO and stays null until the first getInstance call creates it.
     */
    public static InventoryItemBranchApplyDB instance;

    public InventoryItemBranchApplyDB() {
        TB_Name = "InventoryItemBranchApply";
        // For an id of ab'c the clause becomes ItemApplyID='ab''c'; the one-element array copy is
        // passed as the varargs argument of String.format.
        this.updateClauseStragory = new ClauseStragory<InventoryItemBranchApplyBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemBranchApplyBase inventoryItemBranchApplyBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("ItemApplyID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemBranchApplyBase.getItemApplyID()).replace("'", "''")}, 1));
            }
        };
        this.deleteClauseStragory = new ClauseStragory<InventoryItemBranchApplyBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemBranchApplyBase inventoryItemBranchApplyBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("ItemApplyID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemBranchApplyBase.getItemApplyID()).replace("'", "''")}, 1));
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final InventoryItemBranchApplyDB getInstance() {
        return Companion.getInstance();
    }

    /**
     * Supplies the entity class at runtime, which the erased type parameter cannot provide.
     */
    @Override
    @NotNull
    public Class<InventoryItemBranchApplyBase> getClassType() {
        return InventoryItemBranchApplyBase.class;
    }

    @Override
    @NotNull
    public Class<InventoryItemBranchApplyBase[]> getClassTypeList() {
        return InventoryItemBranchApplyBase[].class;
    }

    /**
     * Builds the row values through the inherited genericContentValues and passes it a formatter
     * that writes Date values as yyyy-MM-dd HH:mm:ss in 24-hour time, so 3:04:05 pm becomes
     * 15:04:05.
     */
    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemBranchApplyBase obj) {
        try {
            ContentValues v = genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(v, "genericContentValues(`ob…_MINUTE_SECOND)\n        }");
            return v;
        } catch (Throwable throwable) {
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
        public final InventoryItemBranchApplyDB getInstance() {
            // Creates the DAO on first use, and later calls return that same object.
            if (InventoryItemBranchApplyDB.instance == null) {
                InventoryItemBranchApplyDB.instance = new InventoryItemBranchApplyDB();
            }
            InventoryItemBranchApplyDB inventoryItemBranchApplyDB = InventoryItemBranchApplyDB.instance;
            // The field is read again and checked, so a null there ends in a NullPointerException
            // instead of being returned.
            if (inventoryItemBranchApplyDB != null) {
                return inventoryItemBranchApplyDB;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

}
