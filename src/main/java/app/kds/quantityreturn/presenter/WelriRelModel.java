/*
 * Model for the main screen that returns the given memory store and reads the domain, login mode
 * and token from the app cache.
 */
package app.kds.quantityreturn.presenter;

import app.util.AppCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;

public final class WelriRelModel implements IWelriRelContract.IModel {
   @NotNull
   public final DataMemoryStore dataMemory;

   public WelriRelModel(@NotNull DataMemoryStore dataMemoryStore) {
      this.dataMemory = dataMemoryStore;
   }

   @Override
   @NotNull
   public DataMemoryStore getDataMemory() {
      return this.dataMemory;
   }

   @Override
   @NotNull
   public String getDomain() {
      // The cached company code serves as the domain; when none is stored, this returns an empty
      // string rather than null.
      return AppCache.getInstance().getStringOrDefault("Cache_Sync_CompanyCode", "");
   }

   @Override
   public int getLoginMode() {
      return AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType", 0);
   }

   @Override
   @NotNull
   public String getSubDomain() {
      // Always an empty string, with no cache lookup.
      return "";
   }

   @Override
   @Nullable
   public String getToken() {
      // Returns null when no token is cached, unlike getDomain.
      return AppCache.getInstance().getStringOrNull("Cache_Sync_Token");
   }
}
