package app.feedback.impl;

import g.g.b.k_2;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;

public final class ResponseConsumer<T> implements f.b.d.d_2 {
    public final IHandlerServiceCallBack callBack;

    @Override
    public final void accept(@NotNull Object obj) {
        // The reply is declared not-null, so a null reply never reaches the callback.
        k_2.b(obj, "responseString");
        this.callBack.onSuccess(obj);
    }

    public ResponseConsumer(IHandlerServiceCallBack iHandlerServiceCallBack) {
        this.callBack = iHandlerServiceCallBack;
    }
}
