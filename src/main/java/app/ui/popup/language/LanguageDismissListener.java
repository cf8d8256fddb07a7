/*
 * When the language popup closes, this disposes its pending language-list load, so the result is
 * not delivered to the dismissed popup.
 */
package app.ui.popup.language;

import android.widget.PopupWindow;

import vn.com.cyretro.qlnh.obnodex.ui.popup.language.LanguagePopup;

public final class LanguageDismissListener implements PopupWindow.OnDismissListener {
    public final LanguagePopup popup;

    public LanguageDismissListener(LanguagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        LanguagePopup.access$getMLoadLanguageDisposable$p(this.popup).dispose();
    }
}
