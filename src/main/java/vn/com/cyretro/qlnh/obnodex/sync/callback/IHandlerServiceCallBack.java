/*
 * Generic result callback: the type T of onSuccess is chosen per call, so the receiver must cast
 * the data it gets. Errors carry a SyncError and an optional message.
 */
package vn.com.cyretro.qlnh.obnodex.sync.callback;

import app.kitchen.enums.SyncError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IHandlerServiceCallBack {

         <T> void onSuccess(T data);

         void onError(@NotNull SyncError syncError, @Nullable String errorMessage);

     }
