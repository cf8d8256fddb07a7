/*
 * Callback with two success continuations, one toward an invoice auto ID and one toward a token,
 * plus an error path.
 */
package vn.com.cyretro.qlnh.obnodex.sync.callback;

import org.jetbrains.annotations.Nullable;

public interface IFetchMappingOrderResponseNavigate {
    void onContinueGetAutoIDInvoice();

    void onContinueGetToken();

    void onError(int responseCode, @Nullable String message);
}
