/*
 * Click handler for the login screen's language control. It logs an analytics event, then opens a
 * LanguagePopup anchored to the clicked view. The user's choice comes back through a
 * LanguageSelectListener that reaches this listener's activity.
 */
package app.login.actions;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.popup.language.LanguagePopup;

public final class LanguageClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LanguageClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        FireBaseTracker.Companion.getInstance().logEvent("LOGIN_Doi ngon ngu", new Bundle());
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue((Object) it, "it");
        new LanguagePopup(loginActivity, it, new LanguageSelectListener(this)).show();
    }
}
