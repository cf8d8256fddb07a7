/*
 * Runnable that enables again the view stored in the given DisableClickCoroutine when run; the
 * check throws if that view field is null at that moment.
 */
package app.format;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnableClickedViewRunnable implements Runnable {
    public final DisableClickCoroutine coroutine;

    public EnableClickedViewRunnable(DisableClickCoroutine coroutine) {
        this.coroutine = coroutine;
    }

    @Override
    public final void run() {
        View v = this.coroutine.view;
        Intrinsics.checkNotNullExpressionValue(v, "v");
        v.setEnabled(true);
    }
}
