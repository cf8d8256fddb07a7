/*
 * Holds one item record as mutable public fields, each paired with a final getter and setter that
 * only read or assign that one field. Because the fields are public, other code can skip the
 * accessors, and both routes hit the same storage. Nothing here checks ranges, derives one value
 * from another or copies Date arguments, so an instance shows exactly what its last writer stored.
 * Fields never set stay at the Java defaults: 0, 0.0 or false for primitives and null for
 * references.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * Final, so it cannot be subclassed, and it declares no constructor, so the implicit no-argument
 * one gives an instance with every field at its default.
 */
public final class InventoryItem
{
    /**
     * A plain int code with no allowed range here: the setter stores any int, negatives included,
     * and 0 is what an unset record reports.
     */
    public int ApplyType;

    /**
     * Kept apart from ClosingQuantity and Price: no code here multiplies or compares them, so a
     * quantity of 3 at price 10 does not make this 30 unless a writer sets it.
     */
    public double ClosingAmount;

    public double ClosingQuantity;

    public int CourseType;

    @Nullable
    public String CreatedBy;

    @Nullable
    public Date CreatedDate;

    /**
     * A boxed Double, so null (unset) is different from 0.0, unlike the primitive TaxRate;
     * unboxing it, as in double r = item.getDeliveryTaxRate(), throws NullPointerException when it
     * is null.
     */
    @Nullable
    public Double DeliveryTaxRate;

    @Nullable
    public String Description;

    @Nullable
    public String EditVersion;

    public int Expiration;

    /**
     * An int despite the name, with nothing here converting it to or from the Date fields.
     */
    public int ExpirationDate;

    public int ExpirationType;

    @Nullable
    public String FileResourceID;

    @Nullable
    public String InventoryItemCategoryID;

    @Nullable
    public String InventoryItemCode;

    @Nullable
    public String InventoryItemID;

    @Nullable
    public String InventoryItemName;

    @Nullable
    public String InventoryItemNameForKitchen;

    /**
     * Stored on its own: setting InventoryItemName does not refresh this field or
     * InventoryItemNameForKitchen, so all three can differ.
     */
    @Nullable
    public String InventoryItemNameNonUnicode;

    public int InventoryItemType;

    public boolean IsCustomCombo;

    public boolean IsFeature;

    public boolean IsHideInMenu;

    public boolean IsInactive;

    /**
     * A stored flag, not computed: ClosingQuantity dropping to 0 or below MinimumStock does not
     * set it, and setting it leaves the quantities unchanged.
     */
    public boolean IsOutOfStock;

    public boolean IsSeftPrice;

    /**
     * Both this flag and IsUsedSalePriceByTimeSlot can be true at once; this class does not decide
     * which one applies.
     */
    public boolean IsUsedSalePriceByArea;

    public boolean IsUsedSalePriceByTimeSlot;

    /**
     * Holds whatever Date reference is passed in, so a caller that mutates that Date later also
     * changes this item's value.
     */
    @Nullable
    public Date LastInwardDate;

    /**
     * Held as one String, and this class does not split or parse it.
     */
    @Nullable
    public String ListKitchenID;

    @Nullable
    public String MaterialID;

    public double MinimumStock;

    @Nullable
    public String ModifiedBy;

    @Nullable
    public Date ModifiedDate;

    public double OutwardPrice;

    public double Price;

    /**
     * An opaque String, stored and returned without parsing.
     */
    @Nullable
    public String Recipe;

    @Nullable
    public Double ServeAtRestaurantTaxRate;

    @Nullable
    public Double TakeAwayTaxRate;

    /**
     * A primitive, so it cannot be null and reads 0.0 when unset, unlike the three boxed
     * per-channel rates.
     */
    public double TaxRate;

    @Nullable
    public String UnitID;

    @Nullable
    public String UnitName;

    /**
     * The six unit-price fields are independent numbers: setting a tax rate or a before-tax price
     * does not recompute any after-tax price, so keeping each pair consistent is up to the code
     * that writes them.
     */
    public double UnitPriceAfterTaxDeliveryTaxRate;

    public double UnitPriceAfterTaxServeAtRestaurantTaxRate;

    public double UnitPriceAfterTaxTakeAwayTaxRate;

    public double UnitPriceBeforeTaxDeliveryTaxRate;

    public double UnitPriceBeforeTaxServeAtRestaurantTaxRate;

    public double UnitPriceBeforeTaxTakeAwayTaxRate;

    public int UsedCount;

    public final int getApplyType()
    {
        return this.ApplyType;
    }

    public final double getClosingAmount()
    {
        return this.ClosingAmount;
    }

    public final double getClosingQuantity()
    {
        return this.ClosingQuantity;
    }

    public final int getCourseType()
    {
        return this.CourseType;
    }

    @Nullable public final String getCreatedBy()
    {
        return this.CreatedBy;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes made through the returned object show
     * up in this item.
     */
    @Nullable public final Date getCreatedDate()
    {
        return this.CreatedDate;
    }

    /**
     * May return null when no delivery rate was set, so check before unboxing.
     */
    @Nullable public final Double getDeliveryTaxRate()
    {
        return this.DeliveryTaxRate;
    }

    @Nullable public final String getDescription()
    {
        return this.Description;
    }

    @Nullable public final String getEditVersion()
    {
        return this.EditVersion;
    }

    public final int getExpiration()
    {
        return this.Expiration;
    }

    public final int getExpirationDate()
    {
        return this.ExpirationDate;
    }

    public final int getExpirationType()
    {
        return this.ExpirationType;
    }

    @Nullable public final String getFileResourceID()
    {
        return this.FileResourceID;
    }

    @Nullable public final String getInventoryItemCategoryID()
    {
        return this.InventoryItemCategoryID;
    }

    @Nullable public final String getInventoryItemCode()
    {
        return this.InventoryItemCode;
    }

    @Nullable public final String getInventoryItemID()
    {
        return this.InventoryItemID;
    }

    @Nullable public final String getInventoryItemName()
    {
        return this.InventoryItemName;
    }

    @Nullable public final String getInventoryItemNameForKitchen()
    {
        return this.InventoryItemNameForKitchen;
    }

    @Nullable public final String getInventoryItemNameNonUnicode()
    {
        return this.InventoryItemNameNonUnicode;
    }

    public final int getInventoryItemType()
    {
        return this.InventoryItemType;
    }

    public final boolean getIsCustomCombo()
    {
        return this.IsCustomCombo;
    }

    public final boolean getIsFeature()
    {
        return this.IsFeature;
    }

    public final boolean getIsHideInMenu()
    {
        return this.IsHideInMenu;
    }

    public final boolean getIsInactive()
    {
        return this.IsInactive;
    }

    public final boolean getIsOutOfStock()
    {
        return this.IsOutOfStock;
    }

    public final boolean getIsSeftPrice()
    {
        return this.IsSeftPrice;
    }

    public final boolean getIsUsedSalePriceByArea()
    {
        return this.IsUsedSalePriceByArea;
    }

    public final boolean getIsUsedSalePriceByTimeSlot()
    {
        return this.IsUsedSalePriceByTimeSlot;
    }

    @Nullable public final Date getLastInwardDate()
    {
        return this.LastInwardDate;
    }

    @Nullable public final String getListKitchenID()
    {
        return this.ListKitchenID;
    }

    @Nullable public final String getMaterialID()
    {
        return this.MaterialID;
    }

    public final double getMinimumStock()
    {
        return this.MinimumStock;
    }

    @Nullable public final String getModifiedBy()
    {
        return this.ModifiedBy;
    }

    @Nullable public final Date getModifiedDate()
    {
        return this.ModifiedDate;
    }

    public final double getOutwardPrice()
    {
        return this.OutwardPrice;
    }

    public final double getPrice()
    {
        return this.Price;
    }

    @Nullable public final String getRecipe()
    {
        return this.Recipe;
    }

    /**
     * Nullable like the other per-channel rates; it is not filled in from TaxRate when absent.
     */
    @Nullable public final Double getServeAtRestaurantTaxRate()
    {
        return this.ServeAtRestaurantTaxRate;
    }

    @Nullable public final Double getTakeAwayTaxRate()
    {
        return this.TakeAwayTaxRate;
    }

    public final double getTaxRate()
    {
        return this.TaxRate;
    }

    @Nullable public final String getUnitID()
    {
        return this.UnitID;
    }

    @Nullable public final String getUnitName()
    {
        return this.UnitName;
    }

    public final double getUnitPriceAfterTaxDeliveryTaxRate()
    {
        return this.UnitPriceAfterTaxDeliveryTaxRate;
    }

    public final double getUnitPriceAfterTaxServeAtRestaurantTaxRate()
    {
        return this.UnitPriceAfterTaxServeAtRestaurantTaxRate;
    }

    public final double getUnitPriceAfterTaxTakeAwayTaxRate()
    {
        return this.UnitPriceAfterTaxTakeAwayTaxRate;
    }

    public final double getUnitPriceBeforeTaxDeliveryTaxRate()
    {
        return this.UnitPriceBeforeTaxDeliveryTaxRate;
    }

    public final double getUnitPriceBeforeTaxServeAtRestaurantTaxRate()
    {
        return this.UnitPriceBeforeTaxServeAtRestaurantTaxRate;
    }

    public final double getUnitPriceBeforeTaxTakeAwayTaxRate()
    {
        return this.UnitPriceBeforeTaxTakeAwayTaxRate;
    }

    public final int getUsedCount()
    {
        return this.UsedCount;
    }

    /**
     * Each setter only assigns its own field, with no validation and no effect on any other field.
     */
    public final void setApplyType(int  value)
    {
        this.ApplyType = value;
    }

    public final void setClosingAmount(double value)
    {
        this.ClosingAmount = value;
    }

    public final void setClosingQuantity(double value)
    {
        this.ClosingQuantity = value;
    }

    public final void setCourseType(int value)
    {
        this.CourseType = value;
    }

    public final void setCreatedBy(@Nullable String value)
    {
        this.CreatedBy = value;
    }

    /**
     * Stores the reference as given, so passing a Date the caller later mutates also changes this
     * record.
     */
    public final void setCreatedDate(@Nullable Date value)
    {
        this.CreatedDate = value;
    }

    /**
     * Passing null clears the rate back to the unset state that getDeliveryTaxRate reports as
     * null.
     */
    public final void setDeliveryTaxRate(@Nullable Double value)
    {
        this.DeliveryTaxRate = value;
    }

    public final void setDescription(@Nullable String value)
    {
        this.Description = value;
    }

    public final void setEditVersion(@Nullable String value)
    {
        this.EditVersion = value;
    }

    public final void setExpiration(int value)
    {
        this.Expiration = value;
    }

    public final void setExpirationDate(int value)
    {
        this.ExpirationDate = value;
    }

    public final void setExpirationType(int value)
    {
        this.ExpirationType = value;
    }

    public final void setFileResourceID(@Nullable String value)
    {
        this.FileResourceID = value;
    }

    public final void setInventoryItemCategoryID(@Nullable String value)
    {
        this.InventoryItemCategoryID = value;
    }

    public final void setInventoryItemCode(@Nullable String value)
    {
        this.InventoryItemCode = value;
    }

    public final void setInventoryItemID(@Nullable String value)
    {
        this.InventoryItemID = value;
    }

    public final void setInventoryItemName(@Nullable String value)
    {
        this.InventoryItemName = value;
    }

    public final void setInventoryItemNameForKitchen(@Nullable String value)
    {
        this.InventoryItemNameForKitchen = value;
    }

    public final void setInventoryItemNameNonUnicode(@Nullable String value)
    {
        this.InventoryItemNameNonUnicode = value;
    }

    public final void setInventoryItemType(int value)
    {
        this.InventoryItemType = value;
    }

    public final void setIsCustomCombo(boolean value)
    {
        this.IsCustomCombo = value;
    }

    public final void setIsFeature(boolean value)
    {
        this.IsFeature = value;
    }

    public final void setIsHideInMenu(boolean value)
    {
        this.IsHideInMenu = value;
    }

    public final void setIsInactive(boolean value)
    {
        this.IsInactive = value;
    }

    /**
     * Only stores the flag: the stock figures stay as they are, so they can disagree with this
     * value.
     */
    public final void setIsOutOfStock(boolean value)
    {
        this.IsOutOfStock = value;
    }

    public final void setIsSeftPrice(boolean value)
    {
        this.IsSeftPrice = value;
    }

    public final void setIsUsedSalePriceByArea(boolean value)
    {
        this.IsUsedSalePriceByArea = value;
    }

    public final void setIsUsedSalePriceByTimeSlot(boolean value)
    {
        this.IsUsedSalePriceByTimeSlot = value;
    }

    public final void setLastInwardDate(@Nullable Date value)
    {
        this.LastInwardDate = value;
    }

    public final void setListKitchenID(@Nullable String value)
    {
        this.ListKitchenID = value;
    }

    public final void setMaterialID(@Nullable String value)
    {
        this.MaterialID = value;
    }

    public final void setMinimumStock(double value)
    {
        this.MinimumStock = value;
    }

    public final void setModifiedBy(@Nullable String value)
    {
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value)
    {
        this.ModifiedDate = value;
    }

    public final void setOutwardPrice(double value)
    {
        this.OutwardPrice = value;
    }

    public final void setPrice(double value)
    {
        this.Price = value;
    }

    public final void setRecipe(@Nullable String value)
    {
        this.Recipe = value;
    }

    public final void setServeAtRestaurantTaxRate(@Nullable Double value)
    {
        this.ServeAtRestaurantTaxRate = value;
    }

    public final void setTakeAwayTaxRate(@Nullable Double value)
    {
        this.TakeAwayTaxRate = value;
    }

    /**
     * Takes a primitive, so the only way to show that no rate applies is a number such as 0.0,
     * which a rate of zero also uses.
     */
    public final void setTaxRate(double value)
    {
        this.TaxRate = value;
    }

    public final void setUnitID(@Nullable String value)
    {
        this.UnitID = value;
    }

    public final void setUnitName(@Nullable String value)
    {
        this.UnitName = value;
    }

    public final void setUnitPriceAfterTaxDeliveryTaxRate(double value)
    {
        this.UnitPriceAfterTaxDeliveryTaxRate = value;
    }

    /**
     * Does not touch UnitPriceBeforeTaxServeAtRestaurantTaxRate or ServeAtRestaurantTaxRate; for
     * example, setting this to 110 leaves the before-tax price at whatever it was.
     */
    public final void setUnitPriceAfterTaxServeAtRestaurantTaxRate(double value)
    {
        this.UnitPriceAfterTaxServeAtRestaurantTaxRate = value;
    }

    public final void setUnitPriceAfterTaxTakeAwayTaxRate(double value)
    {
        this.UnitPriceAfterTaxTakeAwayTaxRate = value;
    }

    public final void setUnitPriceBeforeTaxDeliveryTaxRate(double value)
    {
        this.UnitPriceBeforeTaxDeliveryTaxRate = value;
    }

    public final void setUnitPriceBeforeTaxServeAtRestaurantTaxRate(double value)
    {
        this.UnitPriceBeforeTaxServeAtRestaurantTaxRate = value;
    }

    public final void setUnitPriceBeforeTaxTakeAwayTaxRate(double value)
    {
        this.UnitPriceBeforeTaxTakeAwayTaxRate = value;
    }

    /**
     * Replaces the count outright; there is no increment method here, so callers read, add and
     * write back themselves.
     */
    public final void setUsedCount(int value)
    {
        this.UsedCount = value;
    }
}
