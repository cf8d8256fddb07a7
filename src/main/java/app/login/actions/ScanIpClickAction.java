/*
 * One-argument click action for the login screen's scan control. It logs an analytics event and
 * opens a ScanIpDialog whose search keyword is the current company code text. It also wires up a
 * ServerIpClickListener holding both this action and the dialog, so that a picked server can fill
 * the field and close the dialog.
 */
package app.login.actions;

import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.FireBaseTracker;
import ui.scanip.view.ScanIpDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class ScanIpClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final LoginActivity activity;

    public ScanIpClickAction(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke(View view) {
        // The view must be non-null; onScanIpClick throws on null before anything is logged.
        onScanIpClick(view);
        return Unit.INSTANCE;
    }

    // Opens the server scan dialog, pre-filtered by the typed company code
    public final void onScanIpClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        FireBaseTracker.Companion.getInstance().logEvent("LOGIN_Scan IP", new Bundle());
        ScanIpDialog dialog = new ScanIpDialog();
        dialog.setKeyword(((CCEditText) this.activity.findViewById(Id.edCompanyCode)).getText());
        dialog.setClickListener(new ServerIpClickListener(this, dialog));
        dialog.show(this.activity.getSupportFragmentManager(), ScanIpDialog.class.getSimpleName());
    }
}
