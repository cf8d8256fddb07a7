/*
 * Sync result callback: success delivers a non-null list of strings, and failure delivers a
 * numeric code with an optional message.
 */
package vn.com.cyretro.qlnh.obnodex.sync.callback;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISyncDataResult {
         void onSuccess(@NotNull List<String> resultList);

         void onError(int responseCode, @Nullable String message);

     }
