/*
 * Starts a login attempt when the keyboard's Done action fires in the text field. Any exception
 * from the login is logged instead of being thrown.
 */
package app.login.actions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                activity.login();
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling of
        // Done still runs.
        return false;
    }
}
