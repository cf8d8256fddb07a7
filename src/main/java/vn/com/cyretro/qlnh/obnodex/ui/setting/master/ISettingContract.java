/*
 * Empty MVP contract for the settings master screen, in which the view, presenter and model add
 * nothing to their base interfaces.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting.master;

public interface ISettingContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
    }
}
