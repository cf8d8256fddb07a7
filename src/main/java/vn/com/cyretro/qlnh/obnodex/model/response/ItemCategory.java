/*
 * Item category with an ID and a name, read from the keys "InventoryItemCategoryID" and
 * "ItemCategoryName". Both equals and hashCode use the ID alone and ignore the name, so hash-based
 * collections treat categories with the same ID as one entry.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemCategory {
   @SerializedName(
      value = "InventoryItemCategoryID"
   )
   @NotNull
   public String inventoryItemCategoryID;
   @SerializedName(
      value = "ItemCategoryName"
   )
   @NotNull
   public String itemCategoryName;

   public ItemCategory(@NotNull String inventoryItemCategoryID, @NotNull String itemCategoryName) {
      Intrinsics.checkNotNullParameter(inventoryItemCategoryID, "inventoryItemCategoryID");
      Intrinsics.checkNotNullParameter(itemCategoryName, "itemCategoryName");
      this.inventoryItemCategoryID = inventoryItemCategoryID;
      this.itemCategoryName = itemCategoryName;
   }

   // Two categories are equal when their category IDs match
   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // For any other type, null included, Object.equals compares references. Because other is not
      // an ItemCategory it cannot be this object, so the result is false.
      if (other instanceof ItemCategory) {
         // Intrinsics.areEqual also treats two null IDs as equal. For example, IDs "A" and "A"
         // with names "Beef" and "Pork" are equal.
         result = Intrinsics.areEqual(((ItemCategory)other).inventoryItemCategoryID, this.inventoryItemCategoryID);
      } else {
         result = super.equals(other);
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the ID only, so equal IDs give equal hashes as equals requires. The null branch
      // gives 0 for an instance whose ID Gson left unset.
      return this.inventoryItemCategoryID != null ? this.inventoryItemCategoryID.hashCode() : 0;
   }

   @NotNull
   public final String getInventoryItemCategoryID() {
      return this.inventoryItemCategoryID;
   }

   @NotNull
   public final String getItemCategoryName() {
      return this.itemCategoryName;
   }

   public final void setInventoryItemCategoryID(@NotNull String inventoryItemCategoryID) {
      Intrinsics.checkNotNullParameter(inventoryItemCategoryID, "<set-?>");
      this.inventoryItemCategoryID = inventoryItemCategoryID;
   }

   public final void setItemCategoryName(@NotNull String itemCategoryName) {
      Intrinsics.checkNotNullParameter(itemCategoryName, "<set-?>");
      this.itemCategoryName = itemCategoryName;
   }
}
