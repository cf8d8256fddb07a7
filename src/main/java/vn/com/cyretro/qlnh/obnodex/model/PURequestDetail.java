/*
 * Holds one line of a request: the inventory item it concerns, several quantity figures, unit and
 * category labels, audit fields and a sort position, tied to a parent record through RefID. Each
 * field is public and has a getter and setter that pass values straight through with no checks.
 * Nothing here works out one quantity from another, so any relation among Quantity, QuantityNeed,
 * QuantityOnBook and QuantityTemp is kept by the calling code.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class PURequestDetail {
    /**
     * Starts at 0 until set; the class gives no meaning to any value.
     */
    public int EditMode;
    @Nullable
    public String RefID;
    @Nullable
    public String RefDetailID;
    @Nullable
    public String InventoryItemID;
    /**
     * The quantity fields are doubles that default to 0.0, so an unset quantity cannot be told
     * apart from a real zero.
     */
    public double Quantity;
    public double QuantityNeed;
    public double QuantityOnBook;
    @Nullable
    public String InventoryItemName;
    @Nullable
    public String UnitID;
    @Nullable
    public String ItemCategoryName;
    @Nullable
    public String UnitName;
    /**
     * Date objects are mutable and the getters return the stored reference, so changing a returned
     * Date also changes this record.
     */
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date ModifiedDate;
    @Nullable
    public String ModifiedBy;
    /**
     * Defaults to 0, so lines that are never given a position all share the same one.
     */
    public int SortOrder;
    public double QuantityTemp;

    public final int getSortOrder() {
        return SortOrder;
    }

    public final void setSortOrder(int i) {
        SortOrder = i;
    }

    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String str) {
        ModifiedBy = str;
    }

    @Nullable
    public final Date getModifiedDate() {
        return ModifiedDate;
    }

    /**
     * Stores the passed reference as it is; a caller that later edits that Date object alters this
     * record as well.
     */
    public final void setModifiedDate(@Nullable Date date) {
        ModifiedDate = date;
    }

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    public final void setCreatedBy(@Nullable String str) {
        CreatedBy = str;
    }

    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date date) {
        CreatedDate = date;
    }

    @Nullable
    public final String getUnitName() {
        return UnitName;
    }

    public final void setUnitName(@Nullable String str) {
        UnitName = str;
    }

    @Nullable
    public final String getItemCategoryName() {
        return ItemCategoryName;
    }

    public final void setItemCategoryName(@Nullable String str) {
        ItemCategoryName = str;
    }

    @Nullable
    public final String getUnitID() {
        return UnitID;
    }

    public final void setUnitID(@Nullable String str) {
        UnitID = str;
    }

    public final double getQuantityOnBook() {
        return QuantityOnBook;
    }

    public final void setQuantityOnBook(double d) {
        QuantityOnBook = d;
    }

    public final double getQuantityNeed() {
        return QuantityNeed;
    }

    public final void setQuantityNeed(double d) {
        QuantityNeed = d;
    }

    @Nullable
    public final String getInventoryItemName() {
        return InventoryItemName;
    }

    public final void setInventoryItemName(@Nullable String str) {
        InventoryItemName = str;
    }

    public final double getQuantity() {
        return Quantity;
    }

    public final void setQuantity(double d) {
        Quantity = d;
    }

    @Nullable
    public final String getInventoryItemID() {
        return InventoryItemID;
    }

    public final void setInventoryItemID(@Nullable String str) {
        InventoryItemID = str;
    }

    @Nullable
    public final String getRefDetailID() {
        return RefDetailID;
    }

    public final void setRefDetailID(@Nullable String str) {
        RefDetailID = str;
    }

    @Nullable
    public final String getRefID() {
        return RefID;
    }

    public final void setRefID(@Nullable String str) {
        RefID = str;
    }

    public final int getEditMode() {
        return EditMode;
    }

    public final void setEditMode(int i) {
        EditMode = i;
    }

    public final double getQuantityTemp() {
        return QuantityTemp;
    }

    public final void setQuantityTemp(double d) {
        QuantityTemp = d;
    }
}
