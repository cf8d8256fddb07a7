/*
 * Forwards each dish display setting from the view layer to the model given at construction,
 * reached through BasePresenter's getModel. Values are passed on without validation or conversion.
 */
package app.ui.setting.dishdisplay.impl;

import app.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.dishsetting.IDishDisplaySettingContract;

/**
 * Passes the dish display settings on to the model.
 */
public final class DishDisplaySettingPresenter extends
        BasePresenter<IDishDisplaySettingContract.IView, IDishDisplaySettingContract.IModel>
        implements IDishDisplaySettingContract.IPresenter {

    /**
     * The model is handed to the BasePresenter constructor; this class keeps no reference of its
     * own.
     */
    public DishDisplaySettingPresenter(@NotNull IDishDisplaySettingContract.IModel param) {
        super(param);
    }

    @Override
    public void saveTimeAppetiser(int time) {
        // When getModel returns null the value is dropped silently. The same guard is used in all
        // four save methods.
        IDishDisplaySettingContract.IModel model = getModel();
        if (model != null) {
            model.saveTimeAppetiser(time);
        }
    }

    @Override
    public void saveTimeMainCourse(int time) {
        IDishDisplaySettingContract.IModel model = getModel();
        if (model != null) {
            model.saveTimeMainCourse(time);
        }
    }

    @Override
    public void saveTimeDessert(int time) {
        IDishDisplaySettingContract.IModel model = getModel();
        if (model != null) {
            model.saveTimeDessert(time);
        }
    }

    @Override
    public void saveDisplayModifierType(boolean isMulti) {
        IDishDisplaySettingContract.IModel model = getModel();
        if (model != null) {
            model.saveDisplayModifierType(isMulti);
        }
    }
}
