/*
 * Holds one detail line of an inventory item addition as a mutable data object. It stores the
 * parent addition's ID, an item ID, a kitchen name, a description, a price, a sort position and a
 * usage count. All fields are public and each accessor only reads or writes its field, with no
 * validation and no derived values.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class InventoryItemDetailAdditionBase {

  @Nullable
  public String Description;
  /**
   * Holds the parent addition's key as a plain string. Nothing here checks that it matches an
   * existing InventoryItemAdditionBase record.
   */
  @Nullable
  public String InventoryItemAdditionID;
  /**
   * IPrimaryKeyAnnotation with isPrimaryKey = true marks this as the record key for code that
   * reads that annotation, while it may still be null.
   */
  @IPrimaryKeyAnnotation(
      isPrimaryKey = true
  )
  @Nullable
  public String InventoryItemDetailAdditionID;
  @Nullable
  public String InventoryItemID;
  @Nullable
  public String InventoryItemNameForKitchen;
  /**
   * Primitive, so it reads 0.0 until set. The setter accepts any double, including negative
   * values.
   */
  public double Price;
  /**
   * Defaults to 0, so lines whose order is never set tie with each other.
   */
  public int SortOrder;
  /**
   * Starts at 0 and changes only when set. Any int is accepted.
   */
  public int UsedCount;

  @Nullable
  public final String getDescription() {
    return Description;
  }

  @Nullable
  public final String getInventoryItemAdditionID() {
    return InventoryItemAdditionID;
  }

  @Nullable
  public final String getInventoryItemDetailAdditionID() {
    return InventoryItemDetailAdditionID;
  }

  @Nullable
  public final String getInventoryItemID() {
    return InventoryItemID;
  }

  @Nullable
  public final String getInventoryItemNameForKitchen() {
    return InventoryItemNameForKitchen;
  }

  public final double getPrice() {
    return Price;
  }

  public final int getSortOrder() {
    return SortOrder;
  }

  public final int getUsedCount() {
    return UsedCount;
  }

  public final void setDescription(@Nullable String value) {
    this.Description = value;
  }

  public final void setInventoryItemAdditionID(@Nullable String value) {
    this.InventoryItemAdditionID = value;
  }

  public final void setInventoryItemDetailAdditionID(@Nullable String value) {
    this.InventoryItemDetailAdditionID = value;
  }

  public final void setInventoryItemID(@Nullable String value) {
    this.InventoryItemID = value;
  }

  public final void setInventoryItemNameForKitchen(@Nullable String value) {
    this.InventoryItemNameForKitchen = value;
  }

  public final void setPrice(double value) {
    this.Price = value;
  }

  public final void setSortOrder(int value) {
    this.SortOrder = value;
  }

  /**
   * Assigns the value directly. No increment or overflow check happens here.
   */
  public final void setUsedCount(int value) {
    this.UsedCount = value;
  }
}
