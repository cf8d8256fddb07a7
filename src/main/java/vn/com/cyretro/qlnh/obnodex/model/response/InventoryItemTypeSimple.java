/*
 * Pairs an integer item-type code with its display name, read from the keys
 * "InventoryItemTypeSimple" and "InventoryItemTypeSimpleName". The constructor and the setter both
 * guard the name against null. The code is a plain int, so a missing key leaves 0.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InventoryItemTypeSimple {
   @SerializedName(
      value = "InventoryItemTypeSimple"
   )
   public int inventoryItemTypeSimple;
   @SerializedName(
      value = "InventoryItemTypeSimpleName"
   )
   @NotNull
   public String inventoryItemTypeSimpleName;

   /**
    * There is no no-argument constructor, so Gson creates instances without calling this one. The
    * null check therefore covers only objects built in code.
    */
   public InventoryItemTypeSimple(int inventoryItemTypeSimple, @NotNull String inventoryItemTypeSimpleName) {
      Intrinsics.checkNotNullParameter(inventoryItemTypeSimpleName, "inventoryItemTypeSimpleName");
      this.inventoryItemTypeSimple = inventoryItemTypeSimple;
      this.inventoryItemTypeSimpleName = inventoryItemTypeSimpleName;
   }

   public final int getInventoryItemTypeSimple() {
      return this.inventoryItemTypeSimple;
   }

   @NotNull
   public final String getInventoryItemTypeSimpleName() {
      return this.inventoryItemTypeSimpleName;
   }

   public final void setInventoryItemTypeSimple(int inventoryItemTypeSimple) {
      this.inventoryItemTypeSimple = inventoryItemTypeSimple;
   }

   public final void setInventoryItemTypeSimpleName(@NotNull String inventoryItemTypeSimpleName) {
      Intrinsics.checkNotNullParameter(inventoryItemTypeSimpleName, "<set-?>");
      this.inventoryItemTypeSimpleName = inventoryItemTypeSimpleName;
   }
}
