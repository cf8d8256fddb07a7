package vn.com.cyretro.qlnh.obnodex.service.base;

import app.kitchen.enums.ApiService;
import app.kitchen.enums.ConnectionMode2;
import app.util.AppCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds service URLs; all but getDisplayLink and the one-argument getUrl take a ConnectionMode2.
 */
public interface IUrlServiceHelper {
    @NotNull
    String getRootURL(@NotNull ConnectionMode2 connectionMode);

    @NotNull
    String getUrl(@NotNull ApiService apiService, @NotNull String url, @NotNull ConnectionMode2 connectionMode);

    @NotNull
    String getUrl(@NotNull ApiService apiService, @NotNull ConnectionMode2 connectionMode);

    @NotNull
    String getUrl(@NotNull ConnectionMode2 connectionMode, @NotNull String url);

    @NotNull
    String getDisplayLink(@Nullable String url, @Nullable String merchant);

    /**
     * When connectionMode is omitted, the cached login type is used.
     */
    @NotNull
    default String getUrl(@NotNull ApiService apiService) {
        return getUrl(apiService, ConnectionMode2.Companion.fromValue(AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType", -1)));
    }
}
