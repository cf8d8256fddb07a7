/*
 * Maps InventoryItemBase entities to the InventoryItem table. It supplies AbstractDao with the
 * table name, update and delete clauses matched on InventoryItemID, the entity and array classes,
 * and a ContentValues builder that writes dates as yyyy-MM-dd HH:mm:ss text. The static
 * getInstance forwards to Companion, which creates one shared DAO on first use.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemBase;

public final class InventoryItemDB extends AbstractDao<InventoryItemBase> {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the shared DAO and is null until the first getInstance call.
     */
    public static InventoryItemDB instance;

    public InventoryItemDB() {
        TB_Name = "InventoryItem";
        // If the id getter returns null, String.valueOf yields the text null, giving
        // InventoryItemID='null' rather than an error.
        this.updateClauseStragory = new ClauseStragory<InventoryItemBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemBase inventoryItemBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("InventoryItemID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemBase.getInventoryItemID()).replace("'", "''")}, 1));
            }
        };
        this.deleteClauseStragory = new ClauseStragory<InventoryItemBase>() {
            @Override
            @NotNull
            public final String getClause(InventoryItemBase inventoryItemBase) {
                // Single quotes are doubled so the id stays inside the SQL literal
                return String.format("InventoryItemID='%s'", Arrays.copyOf(new Object[]{String.valueOf(inventoryItemBase.getInventoryItemID()).replace("'", "''")}, 1));
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final InventoryItemDB getInstance() {
        return Companion.getInstance();
    }

    /**
     * Supplies the entity class at runtime, which the erased type parameter cannot.
     */
    @Override
    @NotNull
    public Class<InventoryItemBase> getClassType() {
        return InventoryItemBase.class;
    }

    @Override
    @NotNull
    public Class<InventoryItemBase[]> getClassTypeList() {
        return InventoryItemBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemBase obj) {
        try {
            // Delegates the field copying to genericContentValues and supplies only the
            // date-to-text format, for example 24-hour 08:15:00 for a quarter past eight in the
            // morning.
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
            // Whatever failed is rethrown as the same throwable, unwrapped.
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
        public final InventoryItemDB getInstance() {
            // Creates the DAO on first use, and every later call returns that same object.
            if (InventoryItemDB.instance == null) {
                InventoryItemDB.instance = new InventoryItemDB();
            }
            InventoryItemDB inventoryItemDB = InventoryItemDB.instance;
            if (inventoryItemDB != null) {
                return inventoryItemDB;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

}
