package vn.com.cyretro.qlnh.obnodex.ui.languagesetting;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Language;

/**
 * MVP contract for the language setting screen.
 */
public interface ILanguageSettingContract {

    /**
     * startSplashActivity restarts from the splash screen so the chosen language is applied to a
     * fresh task.
     */
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * Rebuild activity
         */
        void startSplashActivity();

        /**
         * Hiển thị danh sách ngôn ngữ setting
         */
        void displayListLangugeSetting(@NotNull List<Language> listData);
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        /**
         * change language
         */
        void changeLanguage(@NotNull Language language);

        /**
         * load data languagesetting
         */
        void onLoadLanguageSetting();
    }

    /**
     * The supported languages are returned synchronously as a non-null list.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        /**
         * laod danh sach ngon ngu setting
         */
        @NotNull
        List<Language> loadLanguageRestaurantSupport();

    }
}
