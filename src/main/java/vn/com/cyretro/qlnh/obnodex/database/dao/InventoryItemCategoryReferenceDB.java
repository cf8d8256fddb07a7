/*
 * Maps InventoryItemCategoryReferenceBase entities to the InventoryItemCategoryReference table. It
 * fills in AbstractDao's table name, its update and delete clauses keyed on
 * InventoryItemCategoryReferenceID, the entity and array classes, and an entity-to-ContentValues
 * conversion whose formatter turns dates into yyyy-MM-dd HH:mm:ss text. A single shared instance
 * is created on demand by Companion.getInstance and reached through the static getInstance.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemCategoryReferenceBase;

public final class InventoryItemCategoryReferenceDB extends AbstractDao<InventoryItemCategoryReferenceBase> {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the shared DAO, which is null until getInstance first builds it.
     */
    public static InventoryItemCategoryReferenceDB instance;

    public InventoryItemCategoryReferenceDB() {
        TB_Name = "InventoryItemCategoryReference";
        // An id of x'1 yields InventoryItemCategoryReferenceID='x''1', so the quote stays part of
        // the value.
        this.updateClauseStragory = new ClauseStragory<InventoryItemCategoryReferenceBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemCategoryReferenceBase inventoryItemCategoryReferenceBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("InventoryItemCategoryReferenceID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemCategoryReferenceBase.getInventoryItemCategoryReferenceID()).replace("'", "''")}, 1));
            }
        };
        this.deleteClauseStragory = new ClauseStragory<InventoryItemCategoryReferenceBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemCategoryReferenceBase inventoryItemCategoryReferenceBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("InventoryItemCategoryReferenceID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemCategoryReferenceBase.getInventoryItemCategoryReferenceID()).replace("'", "''")}, 1));
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final InventoryItemCategoryReferenceDB getInstance() {
        return Companion.getInstance();
    }

    /**
     * Supplies the entity class at runtime, since the type parameter is erased.
     */
    @Override
    @NotNull
    public Class<InventoryItemCategoryReferenceBase> getClassType() {
        return InventoryItemCategoryReferenceBase.class;
    }

    /**
     * Matching array class, for code that works with T[] instead of single entities.
     */
    @Override
    @NotNull
    public Class<InventoryItemCategoryReferenceBase[]> getClassTypeList() {
        return InventoryItemCategoryReferenceBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemCategoryReferenceBase obj) {
        try {
            // The row values come from the inherited genericContentValues, and this formatter
            // controls only how Date values are written as text.
            ContentValues v = genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
            // Throws if genericContentValues returned null, using this text as the message.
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
        public final InventoryItemCategoryReferenceDB getInstance() {
            // Builds the DAO lazily on the first call, and each later call gets the same object.
            if (InventoryItemCategoryReferenceDB.instance == null) {
                InventoryItemCategoryReferenceDB.instance = new InventoryItemCategoryReferenceDB();
            }
            InventoryItemCategoryReferenceDB inventoryItemCategoryReferenceDB = InventoryItemCategoryReferenceDB.instance;
            // Re-reading and checking the field means a null there raises a NullPointerException
            // instead of being returned.
            if (inventoryItemCategoryReferenceDB != null) {
                return inventoryItemCategoryReferenceDB;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

}
