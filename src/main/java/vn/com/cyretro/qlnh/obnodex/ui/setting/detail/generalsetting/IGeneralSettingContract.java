/*
 * Defines the MVP contract for general settings, where presenter and model declare the same
 * methods: getters for the notification volume and the order-change notification flag, and savers
 * for those two plus the selected kitchen id and the confirm-process flag. The view adds nothing
 * to its base.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting.detail.generalsetting;

import org.jetbrains.annotations.NotNull;

public interface IGeneralSettingContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        int getNotifyVolume();

        boolean getSettingNotifyOrderChange();

        void saveKitchenSelected(@NotNull String kitchenId);

        void saveSettingUseConfirmProcess(boolean state);

        void saveNotifyVolume(int volume);

        void saveSettingNotifyOrderChange(boolean state);

    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        int getNotifyVolume();

        boolean getSettingNotifyOrderChange();

        void saveKitchenSelected(@NotNull String kitchenId);

        void saveSettingUseConfirmProcess(boolean state);

        void saveNotifyVolume(int volume);

        void saveSettingNotifyOrderChange(boolean state);
    }
}
