/*
 * Unit with an ID and a name, read from the keys "UnitID" and "UnitName". equals and hashCode
 * depend on the ID alone, so two units with the same ID but different names count as one in a
 * HashSet or as a map key.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListUnit {
   @SerializedName(
      value = "UnitID"
   )
   @NotNull
   public String unitID;
   @SerializedName(
      value = "UnitName"
   )
   @NotNull
   public String unitName;

   public ListUnit(@NotNull String unitID, @NotNull String unitName) {
      Intrinsics.checkNotNullParameter(unitID, "unitID");
      Intrinsics.checkNotNullParameter(unitName, "unitName");
      this.unitID = unitID;
      this.unitName = unitName;
   }

   // Two units are equal when their unit IDs match
   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // Any non-ListUnit argument, null included, falls to Object.equals, which compares
      // references and so returns false here.
      if (other instanceof ListUnit) {
         // Intrinsics.areEqual treats two null IDs as equal, which matters for instances Gson
         // created without running the constructor.
         result = Intrinsics.areEqual(((ListUnit)other).unitID, this.unitID);
      } else {
         result = super.equals(other);
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Derives the hash from the ID only, consistent with equals, and gives 0 when the ID is
      // null.
      return this.unitID != null ? this.unitID.hashCode() : 0;
   }

   @NotNull
   public final String getUnitID() {
      return this.unitID;
   }

   @NotNull
   public final String getUnitName() {
      return this.unitName;
   }

   public final void setUnitID(@NotNull String unitID) {
      Intrinsics.checkNotNullParameter(unitID, "<set-?>");
      this.unitID = unitID;
   }

   public final void setUnitName(@NotNull String unitName) {
      Intrinsics.checkNotNullParameter(unitName, "<set-?>");
      this.unitName = unitName;
   }
}
