/*
 * Defines the MVP contract for dish display settings: presenter and model declare the same four
 * save calls, a boolean for the modifier display type and integer times for appetiser, main course
 * and dessert, while the view adds nothing to its base.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting.detail.dishsetting;

public interface IDishDisplaySettingContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        void saveDisplayModifierType(boolean status);

        void saveTimeAppetiser(int time);

        void saveTimeMainCourse(int time);

        void saveTimeDessert(int time);
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        void saveDisplayModifierType(boolean status);

        void saveTimeAppetiser(int time);

        void saveTimeMainCourse(int time);

        void saveTimeDessert(int time);
    }
}
