/*
 * Handles a tap on a language row: applies the chosen locale to the popup's activity, closes the
 * popup, then tells the listener which language was picked. Items of any other type are ignored.
 */
package app.ui.popup.language;

import android.view.View;
import android.widget.PopupWindow;

import app.util.LanguageHandler;
import app.format.CollectionUtilsKt;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.Language;
import vn.com.cyretro.qlnh.obnodex.ui.popup.language.LanguagePopup;

public final class LanguageItemClickListener implements OnItemClickListener {
    public final LanguagePopup popup;

    public LanguageItemClickListener(LanguagePopup popup) {
        this.popup = popup;
    }


    @Override
    public final void onItemClick(View view, Object item, int position) {
        if (item instanceof Language) {
            // The locale is applied and the context is wrapped before the listener is called, so
            // the new locale is already in place when the listener runs.
            LanguageHandler.LanguageHandlerCompanion.getInstance().applyLocale(LanguagePopup.access$getActivity$p(this.popup), CollectionUtilsKt.orEmpty(((Language) item).getLanguageCode()));
            LanguageHandler.LanguageHandlerCompanion.getInstance().wrapContext(LanguagePopup.access$getActivity$p(this.popup));
            // The popup window may be null; the dismiss is then skipped.
            PopupWindow window = LanguagePopup.access$getPopupWindow$p(this.popup);
            if (window != null) {
                window.dismiss();
            }

            // The listener is told after the dismiss; with no listener, the tap only changes the
            // locale and closes the popup.
            LanguagePopup.IItemOptionPopupListener listener = LanguagePopup.access$getListener$p(this.popup);
            if (listener != null) {
                listener.onLanguageSelected((Language) item);
            }
        }

    }
}
