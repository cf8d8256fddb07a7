/*
 * Response payload bundling branch, kitchen, database-option and user-info data, each read from
 * the JSON key in its SerializedName. Gson fills the nullable lists and the user info, so any key
 * the server omits leaves its field null. The branch-to-kitchen map is the only field that starts
 * non-null, as an empty insertion-ordered map, and its setter refuses null.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DBOption;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.util.anotation.TempVar;

public final class CommonInfoMobileManagerData {
   @SerializedName(
      value = "ListBranch"
   )
   @Nullable
   public List<Branch> listBranch;
   @SerializedName(
      value = "ListKitchen"
   )
   @Nullable
   public List<Kitchen> listKitchen;
   /**
    * LinkedHashMap returns entries in the order they were put. If the JSON carries
    * "ListBranchMapKitchen", Gson assigns its own parsed map to this field, replacing the empty
    * one and anything already stored in it.
    */
   @SerializedName(
      value = "ListBranchMapKitchen"
   )
   @TempVar
   @NotNull
   public Map<String, List<Kitchen>> listBranchMapKitchen = new LinkedHashMap<>();
   @SerializedName(
      value = "ListDBOption"
   )
   @Nullable
   public List<DBOption> listDBOption;
   @SerializedName(
      value = "UserInfo"
   )
   @Nullable
   public UserInfo userInfo;

   @Nullable
   public final List<Branch> getListBranch() {
      return this.listBranch;
   }

   /**
    * Returns the stored map itself, not a copy, so a caller adding entries changes this object's
    * contents.
    */
   @NotNull
   public final Map<String, List<Kitchen>> getListBranchMapKitchen() {
      return this.listBranchMapKitchen;
   }

   @Nullable
   public final List<DBOption> getListDBOption() {
      return this.listDBOption;
   }

   @Nullable
   public final List<Kitchen> getListKitchen() {
      return this.listKitchen;
   }

   @Nullable
   public final UserInfo getUserInfo() {
      return this.userInfo;
   }

   public final void setListBranch(@Nullable List<Branch> listBranch) {
      this.listBranch = listBranch;
   }

   /**
    * Rejects null so the map field keeps its non-null guarantee for code that sets it. The given
    * map is stored by reference.
    */
   public final void setListBranchMapKitchen(@NotNull Map<String, List<Kitchen>> listBranchMapKitchen) {
      Intrinsics.checkNotNullParameter(listBranchMapKitchen, "<set-?>");
      this.listBranchMapKitchen = listBranchMapKitchen;
   }

   public final void setListDBOption(@Nullable List<DBOption> listDBOption) {
      this.listDBOption = listDBOption;
   }

   public final void setListKitchen(@Nullable List<Kitchen> listKitchen) {
      this.listKitchen = listKitchen;
   }

   public final void setUserInfo(@Nullable UserInfo userInfo) {
      this.userInfo = userInfo;
   }
}
