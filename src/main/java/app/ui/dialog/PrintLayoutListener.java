/*
 * Waits for a layout pass that comes after the print dialog's dismissRequested flag is set, then
 * runs its print task and unregisters itself from layoutRoot's view tree observer. Layout passes
 * before the flag is set return early and leave the listener registered.
 */
package app.ui.dialog;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PrintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RenderPrintDataJob dialog;

    public PrintLayoutListener(RenderPrintDataJob dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (!dialog.getDialog().dismissRequested) {
                return;
            }
            dialog.getDialog().runPrintTask();
            @NotNull LinearLayout layoutRoot = (LinearLayout) dialog.getDialog()._$_findCachedViewById(Id.layoutRoot);
            @NotNull PrintLayoutListener layoutListener = this;
            layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            Log.d("KDS-Print", "Phiếu In đã được vẽ...");
        } catch (Exception e) {
            // On any exception, the failure callback runs first if it is set, then the error is
            // logged and the dialog is dismissed allowing state loss, which also works after its
            // state has been saved. The listener is not removed on this path.
            Function0<Unit> failureCallback = dialog.getDialog().getFailureCallback();
            if (failureCallback != null) failureCallback.invoke();
            DeviceHelper.logException(e);
            dialog.getDialog().dismissAllowingStateLoss();
        }
    }
}
