/*
 * Click handler that logs an analytics event and shows the product information dialog through the
 * activity's fragment manager, tagged with the dialog's simple class name.
 */
package app.login.actions;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;
import app.ui.dialog.InfoDialog;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class ProductInfoClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ProductInfoClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        // Logging and showing share one try, so if the event logging throws, the dialog is not
        // shown; either failure is only logged.
        try {
            FireBaseTracker.Companion.getInstance().logEvent("LOGIN_Thong tin san pham", new Bundle());
            new InfoDialog().show(this.activity.getSupportFragmentManager(), InfoDialog.class.getSimpleName());
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
