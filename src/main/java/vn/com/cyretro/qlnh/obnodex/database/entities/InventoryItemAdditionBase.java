/*
 * Holds one inventory item addition record as a mutable data object. It carries identifiers for a
 * branch, an item and a category addition, audit stamps, flags, and a unit price with a pre-tax
 * amount plus a tax amount and rate for each of three channels. Every field is public and each
 * accessor only reads or writes its field, so direct access and the getters and setters behave the
 * same. Nothing here validates or derives values: tax rates and tax amounts are stored
 * independently, so any agreement between them is up to the code that fills the object.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * Final, so it cannot be subclassed. The implicit constructor leaves references null, flags false
 * and numbers at zero until a caller sets them.
 */
public final class InventoryItemAdditionBase {

  @Nullable
  public String BranchID;
  @Nullable
  public String CreatedBy;
  @Nullable
  public Date CreatedDate;
  /**
   * This primitive amount can never be null and reads 0.0 on a fresh instance, unlike the boxed
   * rate field that follows it.
   */
  public double DeliveryTaxAmount;
  /**
   * Boxed so that an unset rate stays null rather than reading as 0.0. Both the AndroidX and
   * JetBrains Nullable markers are applied, so either tool's nullness checks see it.
   */
  @androidx.annotation.Nullable
  @Nullable
  public Double DeliveryTaxRate;
  @Nullable
  public String Description;
  /**
   * Defaults to false, so a new instance is not marked inactive until this is set.
   */
  public boolean InActive;
  /**
   * IPrimaryKeyAnnotation with isPrimaryKey = true marks this ID as the record key for code that
   * reads that annotation. The field itself may still be null.
   */
  @IPrimaryKeyAnnotation(
      isPrimaryKey = true
  )
  @Nullable
  public String InventoryItemAdditionID;
  @Nullable
  public String InventoryItemCategoryAdditionID;
  @Nullable
  public String InventoryItemID;
  @Nullable
  public String InventoryItemNameForKitchen;
  public boolean IsMenu;
  @Nullable
  public String ModifiedBy;
  @Nullable
  public Date ModifiedDate;
  /**
   * Stored separately from UnitPrice and the tax amounts. For example, setting UnitPrice to 100
   * leaves this field at whatever it held before.
   */
  public double PreTaxAmount;
  public double ServeAtRestaurantTaxAmount;
  @androidx.annotation.Nullable
  @Nullable
  public Double ServeAtRestaurantTaxRate;
  public double TakeAwayTaxAmount;
  @androidx.annotation.Nullable
  @Nullable
  public Double TakeAwayTaxRate;
  public double UnitPrice;

  @Nullable
  public final String getBranchID() {
    return BranchID;
  }

  @Nullable
  public final String getCreatedBy() {
    return CreatedBy;
  }

  @Nullable
  public final Date getCreatedDate() {
    return CreatedDate;
  }

  public final double getDeliveryTaxAmount() {
    return DeliveryTaxAmount;
  }

  /**
   * Returns the boxed rate as stored. Unboxing a null result into a double throws
   * NullPointerException.
   */
  @Nullable
  public final Double getDeliveryTaxRate() {
    return DeliveryTaxRate;
  }

  @Nullable
  public final String getDescription() {
    return Description;
  }

  public final boolean getInActive() {
    return InActive;
  }

  @Nullable
  public final String getInventoryItemAdditionID() {
    return InventoryItemAdditionID;
  }

  @Nullable
  public final String getInventoryItemCategoryAdditionID() {
    return InventoryItemCategoryAdditionID;
  }

  @Nullable
  public final String getInventoryItemID() {
    return InventoryItemID;
  }

  @Nullable
  public final String getInventoryItemNameForKitchen() {
    return InventoryItemNameForKitchen;
  }

  public final boolean getIsMenu() {
    return IsMenu;
  }

  @Nullable
  public final String getModifiedBy() {
    return ModifiedBy;
  }

  @Nullable
  public final Date getModifiedDate() {
    return ModifiedDate;
  }

  public final double getPreTaxAmount() {
    return PreTaxAmount;
  }

  public final double getServeAtRestaurantTaxAmount() {
    return ServeAtRestaurantTaxAmount;
  }

  @Nullable
  public final Double getServeAtRestaurantTaxRate() {
    return ServeAtRestaurantTaxRate;
  }

  public final double getTakeAwayTaxAmount() {
    return TakeAwayTaxAmount;
  }

  @Nullable
  public final Double getTakeAwayTaxRate() {
    return TakeAwayTaxRate;
  }

  public final double getUnitPrice() {
    return UnitPrice;
  }

  /**
   * Setters assign without any checks, and passing null clears a reference field.
   */
  public final void setBranchID(@Nullable String value) {
    this.BranchID = value;
  }

  public final void setCreatedBy(@Nullable String value) {
    this.CreatedBy = value;
  }

  public final void setCreatedDate(@Nullable Date value) {
    this.CreatedDate = value;
  }

  /**
   * Any double is accepted, including negative, NaN or infinite values.
   */
  public final void setDeliveryTaxAmount(double value) {
    this.DeliveryTaxAmount = value;
  }

  public final void setDeliveryTaxRate(@Nullable Double value) {
    this.DeliveryTaxRate = value;
  }

  public final void setDescription(@Nullable String value) {
    this.Description = value;
  }

  public final void setInActive(boolean value) {
    this.InActive = value;
  }

  public final void setInventoryItemAdditionID(@Nullable String value) {
    this.InventoryItemAdditionID = value;
  }

  public final void setInventoryItemCategoryAdditionID(@Nullable String value) {
    this.InventoryItemCategoryAdditionID = value;
  }

  public final void setInventoryItemID(@Nullable String value) {
    this.InventoryItemID = value;
  }

  public final void setInventoryItemNameForKitchen(@Nullable String value) {
    this.InventoryItemNameForKitchen = value;
  }

  public final void setIsMenu(boolean value) {
    this.IsMenu = value;
  }

  public final void setModifiedBy(@Nullable String value) {
    this.ModifiedBy = value;
  }

  public final void setModifiedDate(@Nullable Date value) {
    this.ModifiedDate = value;
  }

  public final void setPreTaxAmount(double value) {
    this.PreTaxAmount = value;
  }

  public final void setServeAtRestaurantTaxAmount(double value) {
    this.ServeAtRestaurantTaxAmount = value;
  }

  /**
   * Null is a distinct state from 0.0 here, and callers reading the rate must handle both.
   */
  public final void setServeAtRestaurantTaxRate(@Nullable Double value) {
    this.ServeAtRestaurantTaxRate = value;
  }

  public final void setTakeAwayTaxAmount(double value) {
    this.TakeAwayTaxAmount = value;
  }

  public final void setTakeAwayTaxRate(@Nullable Double value) {
    this.TakeAwayTaxRate = value;
  }

  public final void setUnitPrice(double value) {
    this.UnitPrice = value;
  }
}
