/*
 * Adapts an RxJava success stream to a service callback by handing every emitted object straight
 * to onSuccess, with no check on its content.
 */
package app.feedback.impl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;

public final class ResponseConsumer implements io.reactivex.functions.Consumer<Object> {
    public final IHandlerServiceCallBack callBack;

    @Override
    public final void accept(@NotNull Object obj) {
        // A null item throws here, before the callback is reached.
        Intrinsics.checkNotNullParameter(obj, "responseString");
        this.callBack.onSuccess(obj);
    }

    public ResponseConsumer(IHandlerServiceCallBack iHandlerServiceCallBack) {
        this.callBack = iHandlerServiceCallBack;
    }
}
