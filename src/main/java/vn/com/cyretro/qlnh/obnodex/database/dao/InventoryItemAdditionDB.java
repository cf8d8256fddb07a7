/*
 * Data-access object for the InventoryItemAddition table, built on AbstractDao with
 * InventoryItemAdditionBase as its row type. The constructor sets the table name and two lambdas
 * that build the WHERE clause from InventoryItemAdditionID, used when rows are updated or deleted.
 * createContent converts an entity into ContentValues and writes dates as yyyy-MM-dd HH:mm:ss
 * text. One shared object is created lazily and handed out by getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;

import app.format.DateUtilsKt;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemAdditionBase;

public final class InventoryItemAdditionDB extends AbstractDao<InventoryItemAdditionBase> {
    public static InventoryItemAdditionDB instance;
    public static final Companion Companion = new Companion();

    @Override
    @NotNull
    public Class<InventoryItemAdditionBase> getClassType() {
        return InventoryItemAdditionBase.class;
    }

    @Override
    @NotNull
    public Class<InventoryItemAdditionBase[]> getClassTypeList() {
        return InventoryItemAdditionBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable InventoryItemAdditionBase inventoryItemAdditionBase) {
        try {
            // Supplying the formatter keeps the stored date text in the same pattern as the other
            // tables here. Any throwable from the conversion is rethrown as-is through
            // sneakyThrow.
            ContentValues genericContentValues = genericContentValues(inventoryItemAdditionBase, date -> DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
            return genericContentValues;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public InventoryItemAdditionDB() {
        this.TB_Name = "InventoryItemAddition";
        // An ID of 12 produces InventoryItemAdditionID='12'. Escaping keeps a quote inside the ID
        // from ending the literal early.
        this.updateClauseStragory = base -> "InventoryItemAdditionID=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getInventoryItemAdditionID()));
        this.deleteClauseStragory = base -> "InventoryItemAdditionID=" + DatabaseUtils.sqlEscapeString(String.valueOf(base.getInventoryItemAdditionID()));
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final InventoryItemAdditionDB getInstance() {
        // This static method only forwards to the Companion, so static-style calls and Companion
        // calls share one instance field.
        return Companion.getInstance();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class Companion {
        @JvmStatic
        @NotNull
        @NonNull
        public final InventoryItemAdditionDB getInstance() {
            // The first call creates the object, and later calls return the stored one.
            if (InventoryItemAdditionDB.instance == null) {
                InventoryItemAdditionDB.instance = new InventoryItemAdditionDB();
            }
            return InventoryItemAdditionDB.instance;
        }

        public Companion() {
        }
    }
}
