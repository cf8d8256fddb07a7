package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IModel;

/**
 * Unlike the list contract's int, the login mode here is a nullable Integer.
 */
public interface IWelriRelDetailContract$IModel extends IModel {
    @Nullable
    Integer getLoginMode();

}
