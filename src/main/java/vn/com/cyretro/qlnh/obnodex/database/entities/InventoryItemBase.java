/*
 * Holds one inventory item record as a mutable data object. It covers its code, names, category,
 * unit, material, recipe and image references, stock and closing figures, expiration settings,
 * display and pricing flags, a general tax rate, nullable per-channel tax rates, and stored
 * before-tax and after-tax unit prices for each channel. All fields are public and each accessor
 * only reads or writes one field, so direct access and the accessors are interchangeable. No
 * method derives one value from another. Prices, rates and stock figures stay exactly as assigned
 * until the caller that fills the object changes them.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import androidx.annotation.Nullable;

import java.util.Date;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * Final with only the implicit constructor, so a new instance has null references, false flags and
 * zero numbers.
 */
public final class InventoryItemBase {

  /**
   * This int code and the other int codes below are stored as plain numbers. Any int is accepted,
   * and no range is checked.
   */
  public int ApplyType;
  public double ClosingAmount;
  public double ClosingQuantity;
  public int CourseType;
  /**
   * In this file the short name Nullable refers to the AndroidX annotation and the JetBrains one
   * is written out in full, which is the reverse of the other entity files. Both markers are
   * applied here.
   */
  @Nullable
  @org.jetbrains.annotations.Nullable
  public Double DeliveryTaxRate;
  @org.jetbrains.annotations.Nullable
  public String Description;
  public int Expiration;
  /**
   * Although named like a date, this is an int and holds a number, unlike LastInwardDate, which is
   * a java.util.Date.
   */
  public int ExpirationDate;
  public int ExpirationType;
  @org.jetbrains.annotations.Nullable
  public String FileResourceID;
  public boolean HideInMenu;
  public boolean Inactive;
  @org.jetbrains.annotations.Nullable
  public String InventoryItemCategoryID;
  @org.jetbrains.annotations.Nullable
  public String InventoryItemCode;
  /**
   * IPrimaryKeyAnnotation with isPrimaryKey = true marks this ID as the record key for code that
   * reads that annotation, even though the field may be null.
   */
  @IPrimaryKeyAnnotation(
      isPrimaryKey = true
  )
  @org.jetbrains.annotations.Nullable
  public String InventoryItemID;
  @org.jetbrains.annotations.Nullable
  public String InventoryItemName;
  @org.jetbrains.annotations.Nullable
  public String InventoryItemNameForKitchen;
  @org.jetbrains.annotations.Nullable
  public String InventoryItemNameNonUnicode;
  public int InventoryItemType;
  public boolean IsCustomCombo;
  public boolean IsFeature;
  public boolean IsSeftPrice;
  @org.jetbrains.annotations.Nullable
  public Date LastInwardDate;
  @org.jetbrains.annotations.Nullable
  public String MaterialID;
  /**
   * Stored only. Nothing here compares ClosingQuantity against this threshold.
   */
  public double MinimumStock;
  public double OutwardPrice;
  /**
   * Price, OutwardPrice and the six per-channel unit prices are independent fields. Changing one
   * never updates the others.
   */
  public double Price;
  @org.jetbrains.annotations.Nullable
  public String Recipe;
  @Nullable
  @org.jetbrains.annotations.Nullable
  public Double ServeAtRestaurantTaxRate;
  @Nullable
  @org.jetbrains.annotations.Nullable
  public Double TakeAwayTaxRate;
  /**
   * Primitive, so it reads 0.0 when unset, while the three per-channel rates are boxed and read
   * null when unset.
   */
  public double TaxRate;
  @org.jetbrains.annotations.Nullable
  public String UnitID;
  /**
   * Each channel has a before-tax and an after-tax unit price, and neither is computed from the
   * other. For example, with UnitPriceBeforeTaxDeliveryTaxRate at 100 and DeliveryTaxRate at 10,
   * UnitPriceAfterTaxDeliveryTaxRate keeps whatever value was assigned to it, not 110.
   */
  public double UnitPriceAfterTaxDeliveryTaxRate;
  public double UnitPriceAfterTaxServeAtRestaurantTaxRate;
  public double UnitPriceAfterTaxTakeAwayTaxRate;
  public double UnitPriceBeforeTaxDeliveryTaxRate;
  public double UnitPriceBeforeTaxServeAtRestaurantTaxRate;
  public double UnitPriceBeforeTaxTakeAwayTaxRate;
  /**
   * Any int is accepted. Nothing here increments it, so updating it is up to the caller.
   */
  public int UsedCount;
  /**
   * These two flags are independent booleans, and both may be true at the same time.
   */
  public boolean UsedSalePriceByArea;
  public boolean UsedSalePriceByTimeSlot;

  public final int getApplyType() {
    return ApplyType;
  }

  public final double getClosingAmount() {
    return ClosingAmount;
  }

  public final double getClosingQuantity() {
    return ClosingQuantity;
  }

  public final int getCourseType() {
    return CourseType;
  }

  /**
   * May return null. Unboxing the result without a check throws NullPointerException.
   */
  @org.jetbrains.annotations.Nullable
  public final Double getDeliveryTaxRate() {
    return DeliveryTaxRate;
  }

  @org.jetbrains.annotations.Nullable
  public final String getDescription() {
    return Description;
  }

  public final int getExpiration() {
    return Expiration;
  }

  /**
   * Returns the int stored in ExpirationDate, not a date object.
   */
  public final int getExpirationDate() {
    return ExpirationDate;
  }

  public final int getExpirationType() {
    return ExpirationType;
  }

  @org.jetbrains.annotations.Nullable
  public final String getFileResourceID() {
    return FileResourceID;
  }

  public final boolean getHideInMenu() {
    return HideInMenu;
  }

  public final boolean getInactive() {
    return Inactive;
  }

  @org.jetbrains.annotations.Nullable
  public final String getInventoryItemCategoryID() {
    return InventoryItemCategoryID;
  }

  @org.jetbrains.annotations.Nullable
  public final String getInventoryItemCode() {
    return InventoryItemCode;
  }

  @org.jetbrains.annotations.Nullable
  public final String getInventoryItemID() {
    return InventoryItemID;
  }

  @org.jetbrains.annotations.Nullable
  public final String getInventoryItemName() {
    return InventoryItemName;
  }

  @org.jetbrains.annotations.Nullable
  public final String getInventoryItemNameForKitchen() {
    return InventoryItemNameForKitchen;
  }

  @org.jetbrains.annotations.Nullable
  public final String getInventoryItemNameNonUnicode() {
    return InventoryItemNameNonUnicode;
  }

  public final int getInventoryItemType() {
    return InventoryItemType;
  }

  public final boolean getIsCustomCombo() {
    return IsCustomCombo;
  }

  public final boolean getIsFeature() {
    return IsFeature;
  }

  public final boolean getIsSeftPrice() {
    return IsSeftPrice;
  }

  @org.jetbrains.annotations.Nullable
  public final Date getLastInwardDate() {
    // Returns the stored Date reference itself, so a caller that mutates it changes this record's
    // value too.
    return LastInwardDate;
  }

  @org.jetbrains.annotations.Nullable
  public final String getMaterialID() {
    return MaterialID;
  }

  public final double getMinimumStock() {
    return MinimumStock;
  }

  public final double getOutwardPrice() {
    return OutwardPrice;
  }

  public final double getPrice() {
    return Price;
  }

  @org.jetbrains.annotations.Nullable
  public final String getRecipe() {
    return Recipe;
  }

  @org.jetbrains.annotations.Nullable
  public final Double getServeAtRestaurantTaxRate() {
    return ServeAtRestaurantTaxRate;
  }

  @org.jetbrains.annotations.Nullable
  public final Double getTakeAwayTaxRate() {
    return TakeAwayTaxRate;
  }

  public final double getTaxRate() {
    return TaxRate;
  }

  @org.jetbrains.annotations.Nullable
  public final String getUnitID() {
    return UnitID;
  }

  public final double getUnitPriceAfterTaxDeliveryTaxRate() {
    return UnitPriceAfterTaxDeliveryTaxRate;
  }

  public final double getUnitPriceAfterTaxServeAtRestaurantTaxRate() {
    return UnitPriceAfterTaxServeAtRestaurantTaxRate;
  }

  public final double getUnitPriceAfterTaxTakeAwayTaxRate() {
    return UnitPriceAfterTaxTakeAwayTaxRate;
  }

  public final double getUnitPriceBeforeTaxDeliveryTaxRate() {
    return UnitPriceBeforeTaxDeliveryTaxRate;
  }

  public final double getUnitPriceBeforeTaxServeAtRestaurantTaxRate() {
    return UnitPriceBeforeTaxServeAtRestaurantTaxRate;
  }

  public final double getUnitPriceBeforeTaxTakeAwayTaxRate() {
    return UnitPriceBeforeTaxTakeAwayTaxRate;
  }

  public final int getUsedCount() {
    return UsedCount;
  }

  public final boolean getUsedSalePriceByArea() {
    return UsedSalePriceByArea;
  }

  public final boolean getUsedSalePriceByTimeSlot() {
    return UsedSalePriceByTimeSlot;
  }

  public final void setApplyType(int value) {
    this.ApplyType = value;
  }

  public final void setClosingAmount(double value) {
    this.ClosingAmount = value;
  }

  public final void setClosingQuantity(double value) {
    this.ClosingQuantity = value;
  }

  public final void setCourseType(int value) {
    this.CourseType = value;
  }

  /**
   * Null is accepted and means the rate is unset, which is distinct from 0.0.
   */
  public final void setDeliveryTaxRate(@org.jetbrains.annotations.Nullable Double value) {
    this.DeliveryTaxRate = value;
  }

  public final void setDescription(@org.jetbrains.annotations.Nullable String value) {
    this.Description = value;
  }

  public final void setExpiration(int value) {
    this.Expiration = value;
  }

  /**
   * Assigns the int as given, with no conversion to or from a date.
   */
  public final void setExpirationDate(int value) {
    this.ExpirationDate = value;
  }

  public final void setExpirationType(int value) {
    this.ExpirationType = value;
  }

  public final void setFileResourceID(@org.jetbrains.annotations.Nullable String value) {
    this.FileResourceID = value;
  }

  public final void setHideInMenu(boolean value) {
    this.HideInMenu = value;
  }

  public final void setInactive(boolean value) {
    this.Inactive = value;
  }

  public final void setInventoryItemCategoryID(@org.jetbrains.annotations.Nullable String value) {
    this.InventoryItemCategoryID = value;
  }

  public final void setInventoryItemCode(@org.jetbrains.annotations.Nullable String value) {
    this.InventoryItemCode = value;
  }

  public final void setInventoryItemID(@org.jetbrains.annotations.Nullable String value) {
    this.InventoryItemID = value;
  }

  public final void setInventoryItemName(@org.jetbrains.annotations.Nullable String value) {
    this.InventoryItemName = value;
  }

  public final void setInventoryItemNameForKitchen(@org.jetbrains.annotations.Nullable String value) {
    this.InventoryItemNameForKitchen = value;
  }

  public final void setInventoryItemNameNonUnicode(@org.jetbrains.annotations.Nullable String value) {
    this.InventoryItemNameNonUnicode = value;
  }

  public final void setInventoryItemType(int value) {
    this.InventoryItemType = value;
  }

  public final void setIsCustomCombo(boolean value) {
    this.IsCustomCombo = value;
  }

  public final void setIsFeature(boolean value) {
    this.IsFeature = value;
  }

  public final void setIsSeftPrice(boolean value) {
    this.IsSeftPrice = value;
  }

  /**
   * Stores the caller's Date reference without copying, so later changes to that object show up
   * here.
   */
  public final void setLastInwardDate(@org.jetbrains.annotations.Nullable Date value) {
    this.LastInwardDate = value;
  }

  public final void setMaterialID(@org.jetbrains.annotations.Nullable String value) {
    this.MaterialID = value;
  }

  public final void setMinimumStock(double value) {
    this.MinimumStock = value;
  }

  public final void setOutwardPrice(double value) {
    this.OutwardPrice = value;
  }

  public final void setPrice(double value) {
    this.Price = value;
  }

  public final void setRecipe(@org.jetbrains.annotations.Nullable String value) {
    this.Recipe = value;
  }

  public final void setServeAtRestaurantTaxRate(@org.jetbrains.annotations.Nullable Double value) {
    this.ServeAtRestaurantTaxRate = value;
  }

  public final void setTakeAwayTaxRate(@org.jetbrains.annotations.Nullable Double value) {
    this.TakeAwayTaxRate = value;
  }

  /**
   * Setting this does not touch the per-channel rates, and they do not change it.
   */
  public final void setTaxRate(double value) {
    this.TaxRate = value;
  }

  public final void setUnitID(@org.jetbrains.annotations.Nullable String value) {
    this.UnitID = value;
  }

  /**
   * Stores the value directly. The matching before-tax price and rate are not consulted or
   * updated.
   */
  public final void setUnitPriceAfterTaxDeliveryTaxRate(double value) {
    this.UnitPriceAfterTaxDeliveryTaxRate = value;
  }

  public final void setUnitPriceAfterTaxServeAtRestaurantTaxRate(double value) {
    this.UnitPriceAfterTaxServeAtRestaurantTaxRate = value;
  }

  public final void setUnitPriceAfterTaxTakeAwayTaxRate(double value) {
    this.UnitPriceAfterTaxTakeAwayTaxRate = value;
  }

  public final void setUnitPriceBeforeTaxDeliveryTaxRate(double value) {
    this.UnitPriceBeforeTaxDeliveryTaxRate = value;
  }

  public final void setUnitPriceBeforeTaxServeAtRestaurantTaxRate(double value) {
    this.UnitPriceBeforeTaxServeAtRestaurantTaxRate = value;
  }

  public final void setUnitPriceBeforeTaxTakeAwayTaxRate(double value) {
    this.UnitPriceBeforeTaxTakeAwayTaxRate = value;
  }

  /**
   * Assigns any int, including negative values.
   */
  public final void setUsedCount(int value) {
    this.UsedCount = value;
  }

  public final void setUsedSalePriceByArea(boolean value) {
    this.UsedSalePriceByArea = value;
  }

  public final void setUsedSalePriceByTimeSlot(boolean value) {
    this.UsedSalePriceByTimeSlot = value;
  }
}
