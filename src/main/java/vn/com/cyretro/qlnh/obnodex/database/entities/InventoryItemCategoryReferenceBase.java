/*
 * Ties an inventory item to an inventory item category through a reference row with its own key.
 * Its three nullable string fields are public, and the getters and setters only read or write
 * them.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class InventoryItemCategoryReferenceBase {

  @Nullable
  public String InventoryItemCategoryID;
  /**
   * IPrimaryKeyAnnotation marks this ID, not the item or category ID, as the record key, so one
   * item and category pair may appear in more than one row.
   */
  @IPrimaryKeyAnnotation(
      isPrimaryKey = true
  )
  @Nullable
  public String InventoryItemCategoryReferenceID;
  @Nullable
  public String InventoryItemID;

  @Nullable
  public final String getInventoryItemCategoryID() {
    return InventoryItemCategoryID;
  }

  @Nullable
  public final String getInventoryItemCategoryReferenceID() {
    return InventoryItemCategoryReferenceID;
  }

  @Nullable
  public final String getInventoryItemID() {
    return InventoryItemID;
  }

  /**
   * Assigns as given, without checking that the category exists.
   */
  public final void setInventoryItemCategoryID(@Nullable String value) {
    this.InventoryItemCategoryID = value;
  }

  public final void setInventoryItemCategoryReferenceID(@Nullable String value) {
    this.InventoryItemCategoryReferenceID = value;
  }

  public final void setInventoryItemID(@Nullable String value) {
    this.InventoryItemID = value;
  }
}
