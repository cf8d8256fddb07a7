/*
 * Presenter for the settings master screen. It only hands its model to the base presenter and adds
 * no behavior.
 */
package app.ui.setting.master.model;

import kotlin.jvm.internal.Intrinsics;

import app.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.setting.master.ISettingContract;

public final class SettingMasterPresenter extends BasePresenter<ISettingContract.IView, ISettingContract.IModel> implements ISettingContract.IPresenter{
    public SettingMasterPresenter(@NotNull ISettingContract.IModel model) {
        super(model);
        // The null check runs after the base constructor has already received model.
        Intrinsics.checkParameterIsNotNull(model, "model");

    }
}
