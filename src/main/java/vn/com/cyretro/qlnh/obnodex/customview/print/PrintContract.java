/*
 * Groups the view, presenter and model interfaces of an MVP contract, binding the presenter to
 * this contract's view.
 */
package vn.com.cyretro.qlnh.obnodex.customview.print;

public interface PrintContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
        void showShimmer();
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<PrintContract.IView> {
        void loadData();
    }

    /**
     * Adds no members to the base model interface.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

    }
}
