/*
 * Rx consumer that replaces the language adapter's data with a loaded list, the same list type
 * that LanguageListLoader returns.
 */
package app.ui.popup.language;

import java.util.List;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.Language;
import vn.com.cyretro.qlnh.obnodex.ui.popup.language.LanguagePopup;

public final class LanguageListConsumer<T> implements Consumer {
    public final LanguagePopup popup;

    public LanguageListConsumer(LanguagePopup popup) {
        this.popup = popup;
    }

    public final void accept(List<Language> it) {
        LanguagePopup.access$getMLanguageAdapter$p(this.popup).setData(it);
    }

    @Override
    public void accept(Object o) {
        // Bridge for the raw Consumer interface: casts the input to a List and delegates.
        accept((List) o);
    }
}
