/*
 * Defines the MVP contract for printer settings: the presenter connects to a PrintInfo, reads a
 * nullable cached PrintInfo and saves one (null is accepted), while the view only receives a
 * connected flag. The model declares nothing.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting.detail.printsetting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public interface IPrintSettingContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        void setStateConnectView(boolean connected);
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        void connectPrint(@NotNull PrintInfo printInfo);

        @Nullable
        PrintInfo getPrintInfoFromCache();

        void savePrintSettingToCache(@Nullable PrintInfo mPrinter);
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
    }
}
