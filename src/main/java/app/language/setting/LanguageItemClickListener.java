package app.language.setting;

import android.view.View;

import app.util.LanguageHandler;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.Language;
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.LanguageSettingActivity;

/**
 * A language row asks to confirm the change; the extra "other language" row opens the dialog that
 * tells how to ask for another language.
 */
public final class LanguageItemClickListener implements OnItemClickListener {
    public final LanguageSettingActivity activity;

    public LanguageItemClickListener(LanguageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        if (data instanceof Language) {
            if (LanguageHandler.LanguageHandlerCompanion.getOtherCode().equals(((Language) data).getLanguageCode())) {
                LanguageSettingActivity.showInfoDialogOf(this.activity);
            } else {
                LanguageSettingActivity.selectLanguageOf(this.activity, (Language) data);
            }
        }
    }
}
