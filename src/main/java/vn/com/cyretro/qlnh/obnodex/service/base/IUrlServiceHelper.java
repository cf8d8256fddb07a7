package vn.com.cyretro.qlnh.obnodex.service.base;

import app.core.base.shared.common.enums.LoginType;
import app.core.base.shared.common.enums.ServiceType;
import app.core.base.shared.common.util.PreferenceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds service URLs; every overload needs a LoginType except getDisplayLink.
 */
public interface IUrlServiceHelper {
    @NotNull
    String getRootURL(@NotNull LoginType connectionMode);

    @NotNull
    String getUrl(@NotNull ServiceType apiService, @NotNull String url, @NotNull LoginType connectionMode);

    @NotNull
    String getUrl(@NotNull ServiceType apiService, @NotNull LoginType connectionMode);

    @NotNull
    String getUrl(@NotNull LoginType connectionMode, @NotNull String url);

    @NotNull
    String getDisplayLink(@Nullable String url, @Nullable String merchant);

    /**
     * Kotlin default-argument bridge. A non-null marker signals a super call, which is rejected.
     */
    public static final class DefaultImpls {
        // When connectionMode is omitted, the cached login type is used.
        public static /* synthetic */ String getUrl$default(IUrlServiceHelper helper, ServiceType apiService, LoginType connectionMode, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUrl");
            } else {
                // Bit 2 of the mask means the caller omitted connectionMode, the second parameter.
                if ((mask & 2) != 0) {
                    // The 0 and null are placeholders. Masks 2 and 1 mark those arguments as
                    // omitted, so each helper's own default applies.
                    connectionMode = LoginType.Companion.fromValue(PreferenceHelper.getIntOrDefault$default(PreferenceHelper.Companion.getInstance$default(PreferenceHelper.companion, null, 1, null), "Cache_Sync_LoginType", 0, 2, null));
                }

                return helper.getUrl(apiService, connectionMode);
            }
        }
    }
}
