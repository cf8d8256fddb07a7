/*
 * Model for the detail screen that holds the given memory store and reads the login mode from the
 * app cache.
 */
package app.kds.quantityreturn.presenter;

import app.util.AppCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelDetailContract;

public final class DetailModel implements IWelriRelDetailContract.IModel {
   @NotNull
   public final DataMemoryStore dataMemory;

   public DetailModel(@NotNull DataMemoryStore dataMemoryStore) {
      this.dataMemory = dataMemoryStore;
   }

   @Override
   @Nullable
   public Integer getLoginMode() {
      // Reads the int stored under the login-type key, falling back to 0 when no value is stored.
      return AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType", 0);
   }
}
