/*
 * Response payload of item quantities by kitchen, plus the lookup lists that go with them:
 * kitchens, item types, item categories and units. Gson fills each list from the key in its
 * SerializedName. Every list is nullable with no default, so an omitted key leaves null, not an
 * empty list. Getters return the stored lists themselves and setters replace them without copying.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class DataQuantityInventoryItemFromKitchen {
   /**
    * ListKitchen declares no SerializedName. Under Gson's default naming, its elements are
    * therefore read from keys spelled exactly kitchenID and kitchenName, unlike the capitalized
    * keys used here.
    */
   @SerializedName(
      value = "lstKitchen"
   )
   @Nullable
   public List<ListKitchen> lstKitchen;
   @SerializedName(
      value = "lstQuantityItemFromKitchen"
   )
   @Nullable
   public List<QuantityInventoryItemFromKitchen> lstQuantityItemFromKitchen;
   /**
    * Each element carries an integer type code and its name.
    */
   @SerializedName(
      value = "lstItemType"
   )
   @Nullable
   public List<InventoryItemTypeSimple> lstItemType;
   /**
    * ItemCategory equality depends on the category ID alone, so lookups or dedupes over this list
    * match by ID.
    */
   @SerializedName(
      value = "lstItemCategory"
   )
   @Nullable
   public List<ItemCategory> lstItemCategory;
   /**
    * ListUnit equality likewise depends on the unit ID alone.
    */
   @SerializedName(
      value = "lstUnit"
   )
   @Nullable
   public List<ListUnit> lstUnit;

   @Nullable
   public final List<ItemCategory> getLstItemCategory() {
      return this.lstItemCategory;
   }

   @Nullable
   public final List<InventoryItemTypeSimple> getLstItemType() {
      return this.lstItemType;
   }

   @Nullable
   public final List<ListKitchen> getLstKitchen() {
      return this.lstKitchen;
   }

   @Nullable
   public final List<QuantityInventoryItemFromKitchen> getLstQuantityItemFromKitchen() {
      return this.lstQuantityItemFromKitchen;
   }

   @Nullable
   public final List<ListUnit> getLstUnit() {
      return this.lstUnit;
   }

   public final void setLstItemCategory(@Nullable List<ItemCategory> lstItemCategory) {
      this.lstItemCategory = lstItemCategory;
   }

   public final void setLstItemType(@Nullable List<InventoryItemTypeSimple> lstItemType) {
      this.lstItemType = lstItemType;
   }

   public final void setLstKitchen(@Nullable List<ListKitchen> lstKitchen) {
      this.lstKitchen = lstKitchen;
   }

   public final void setLstQuantityItemFromKitchen(@Nullable List<QuantityInventoryItemFromKitchen> lstQuantityItemFromKitchen) {
      this.lstQuantityItemFromKitchen = lstQuantityItemFromKitchen;
   }

   public final void setLstUnit(@Nullable List<ListUnit> lstUnit) {
      this.lstUnit = lstUnit;
   }
}
