/*
 * Minimal result callback: success carries no data, and errors carry a numeric code and an
 * optional message.
 */
package vn.com.cyretro.qlnh.obnodex.sync.callback;

import org.jetbrains.annotations.Nullable;

public interface IHandlerServiceReponse {
         void onSuccess();

         void onError(int responseCode, @Nullable String message);

     }
