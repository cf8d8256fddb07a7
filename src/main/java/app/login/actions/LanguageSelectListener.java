/*
 * Receives the language picked in the popup and refreshes the login screen. The activity first
 * rebuilds its texts, then the flag icon and name views are set from the chosen Language. It
 * reaches the activity through the LanguageClickListener that created it.
 */
package app.login.actions;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.model.Language;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.popup.language.LanguagePopup;

public final class LanguageSelectListener implements LanguagePopup.IItemOptionPopupListener {
    public final LanguageClickListener parentListener;

    public LanguageSelectListener(LanguageClickListener languageClickListener) {
        this.parentListener = languageClickListener;
    }

    @Override
    public void onLanguageSelected(@NotNull Language languageSelected) {
        Intrinsics.checkNotNullParameter(languageSelected, "languageSelected");
        // Runs before the two views below change; this listener stores no language value itself.
        this.parentListener.activity.updateTexts();
        // Show the chosen language's flag and name on the login screen
        AppCompatImageView tvIcon = (AppCompatImageView) this.parentListener.activity.findViewById(Id.tvIcon);
        // findViewById returns null when the id is not in the layout, and this check throws at
        // once instead of failing on the setter.
        Intrinsics.checkNotNullExpressionValue((Object) tvIcon, "tvIcon");
        Sdk27PropertiesKt.setImageResource(tvIcon, languageSelected.getLanguageResourceIcon());
        TextView tvName = (TextView) this.parentListener.activity.findViewById(Id.tvName);
        Intrinsics.checkNotNullExpressionValue((Object) tvName, "tvName");
        tvName.setText(languageSelected.getName());
    }
}
