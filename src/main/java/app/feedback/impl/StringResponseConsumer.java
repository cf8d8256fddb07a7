/*
 * Turns a string response into a service callback outcome, treating null or empty text as a
 * service error.
 */
package app.feedback.impl;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;

public final class StringResponseConsumer implements io.reactivex.functions.Consumer<String> {
    public final IHandlerServiceCallBack callBack;

    @Override
    public final void accept(String str) {
        // Example: "" goes to onError(ERROR_SERVICE, null), while "ok" goes to onSuccess("ok").
        if (str == null || str.length() <= 0) {
            this.callBack.onError(SyncError.ERROR_SERVICE, null);
        } else {
            this.callBack.onSuccess(str);
        }
    }

    public StringResponseConsumer(IHandlerServiceCallBack iHandlerServiceCallBack) {
        this.callBack = iHandlerServiceCallBack;
    }
}
