/*
 * Result callback whose success delivers a non-null service response object. Failure carries a
 * SyncError and an optional message, the same error shape as IHandlerServiceCallBack.
 */
package vn.com.cyretro.qlnh.obnodex.sync.callback;

import app.kitchen.enums.SyncError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IResetPasswordServiceCallBack {

         void onSuccess(@NotNull MISAServiceResponse serviceResponse);

         void onError(@NotNull SyncError syncError, @Nullable String errorMessage);

     }
