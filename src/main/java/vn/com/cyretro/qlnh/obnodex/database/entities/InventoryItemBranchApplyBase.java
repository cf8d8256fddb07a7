/*
 * Links an inventory item to a branch through three nullable string IDs, with getters and setters
 * that only read or write the public fields. Unlike the other entities in this package, none of
 * its fields carries IPrimaryKeyAnnotation.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

/**
 * Final with the implicit constructor, so all three IDs start as null.
 */
public final class InventoryItemBranchApplyBase {

  @Nullable
  public String BranchID;
  @Nullable
  public String InventoryItemID;
  @Nullable
  public String ItemApplyID;

  @Nullable
  public final String getBranchID() {
    return BranchID;
  }

  @Nullable
  public final String getInventoryItemID() {
    return InventoryItemID;
  }

  @Nullable
  public final String getItemApplyID() {
    return ItemApplyID;
  }

  public final void setBranchID(@Nullable String value) {
    this.BranchID = value;
  }

  public final void setInventoryItemID(@Nullable String value) {
    this.InventoryItemID = value;
  }

  public final void setItemApplyID(@Nullable String value) {
    this.ItemApplyID = value;
  }
}
