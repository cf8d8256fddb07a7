/*
 * View-holder factory for the language list; every view type gives a LanguageViewHolder, built
 * with the language code that LanguageHandler currently resolves, which each holder receives when
 * it is created.
 */
package app.ui.popup.language;

import android.view.ViewGroup;

import app.login.language.LanguageViewHolder;
import app.util.LanguageHandler;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class LanguageHolderFactory implements ViewHolderFactory {
    public static final LanguageHolderFactory instance = new LanguageHolderFactory();


    @Override
    @NotNull
    public final LanguageViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        // A null parent fails here, before the holder is built.
        Intrinsics.checkNotNullExpressionValue(parent, "parent");
        return LanguageViewHolder.companion.create(parent, LanguageHandler.LanguageHandlerCompanion.getInstance().getResolveLanguageCode());
    }
}
