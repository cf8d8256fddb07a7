/*
 * Defines the MVP contract for order display size: presenter and model save a PortionSize value
 * but read back a nullable Integer, so the saved and returned forms differ and callers must handle
 * null.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting.detail.ordersetting;

import app.kitchen.enums.PortionSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOrderDisplaySettingContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        void saveOrderSize(@NotNull PortionSize portionSize);

        @Nullable
        Integer getOrderSize();
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        void saveOrderSize(@NotNull PortionSize portionSize);

        @Nullable
        Integer getOrderSize();
    }
}
