/*
 * Holds one inventory item category as a mutable data object. It stores its code, name,
 * description, an ID of its parent, a kitchen ID, a MISACode string, a grade, a leaf flag, type
 * codes and a sort position. All fields are public and each accessor only reads or writes its
 * field. Nothing here checks that ParentID names an existing category, or keeps Grade and IsLeaf
 * consistent with ParentID; those values are stored exactly as assigned.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class InventoryItemCategoryBase {

  public int CategoryType;
  @Nullable
  public String Description;
  public int Grade;
  public boolean Inactive;
  /**
   * IPrimaryKeyAnnotation with isPrimaryKey = true marks this as the record key for code that
   * reads that annotation, although it may still be null.
   */
  @IPrimaryKeyAnnotation(
      isPrimaryKey = true
  )
  @Nullable
  public String InventoryItemCategoryID;
  /**
   * Stored directly and never derived. A category can be marked as a leaf while other categories
   * name it in their ParentID.
   */
  public boolean IsLeaf;
  @Nullable
  public String ItemCategoryCode;
  @Nullable
  public String ItemCategoryName;
  public int ItemType;
  @Nullable
  public String KitchenID;
  @Nullable
  public String MISACode;
  /**
   * May be null. No check here stops it from equalling this category's own ID.
   */
  @Nullable
  public String ParentID;
  /**
   * Defaults to 0, so unset categories share the same sort position.
   */
  public int SortOrder;

  public final int getCategoryType() {
    return CategoryType;
  }

  @Nullable
  public final String getDescription() {
    return Description;
  }

  public final int getGrade() {
    return Grade;
  }

  public final boolean getInactive() {
    return Inactive;
  }

  @Nullable
  public final String getInventoryItemCategoryID() {
    return InventoryItemCategoryID;
  }

  public final boolean getIsLeaf() {
    return IsLeaf;
  }

  @Nullable
  public final String getItemCategoryCode() {
    return ItemCategoryCode;
  }

  @Nullable
  public final String getItemCategoryName() {
    return ItemCategoryName;
  }

  public final int getItemType() {
    return ItemType;
  }

  @Nullable
  public final String getKitchenID() {
    return KitchenID;
  }

  @Nullable
  public final String getMISACode() {
    return MISACode;
  }

  @Nullable
  public final String getParentID() {
    return ParentID;
  }

  public final int getSortOrder() {
    return SortOrder;
  }

  public final void setCategoryType(int value) {
    this.CategoryType = value;
  }

  public final void setDescription(@Nullable String value) {
    this.Description = value;
  }

  public final void setGrade(int value) {
    this.Grade = value;
  }

  public final void setInactive(boolean value) {
    this.Inactive = value;
  }

  public final void setInventoryItemCategoryID(@Nullable String value) {
    this.InventoryItemCategoryID = value;
  }

  public final void setIsLeaf(boolean value) {
    this.IsLeaf = value;
  }

  public final void setItemCategoryCode(@Nullable String value) {
    this.ItemCategoryCode = value;
  }

  public final void setItemCategoryName(@Nullable String value) {
    this.ItemCategoryName = value;
  }

  public final void setItemType(int value) {
    this.ItemType = value;
  }

  public final void setKitchenID(@Nullable String value) {
    this.KitchenID = value;
  }

  public final void setMISACode(@Nullable String value) {
    this.MISACode = value;
  }

  /**
   * Assigns without validation, so a cycle between categories is not prevented here.
   */
  public final void setParentID(@Nullable String value) {
    this.ParentID = value;
  }

  public final void setSortOrder(int value) {
    this.SortOrder = value;
  }
}
