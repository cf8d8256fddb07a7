/*
 * Declares the quantity process and return detail screen's roles as nested interfaces. The
 * presenter is typed on this contract's view and takes one request param. The view offers loading,
 * empty, retry, list and total displays. The model gives the login mode. Only signatures are
 * declared, so any call order is left to implementations.
 */
package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParam;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchenDetail;

/**
 * MVP contract for the quantity process/return detail screen.
 */
public interface IWelriRelDetailContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
        void showEmptyDataView();

        void showRetryLoadingGetData();

        void showAllViewTotalNone();

        /**
         * Each update method takes its value as ready-to-show text, so formatting must happen
         * before the view is called.
         */
        void updateViewQuantityReturnSAInvoice(@NotNull String quantity);

        void updateViewQuantityReturn(@NotNull String quantity);

        void updateViewTotalCancel(@NotNull String quantity);

        void updateViewTotalRealityQuantity(@NotNull String quantity);

        void updateViewTotalQuantity(@NotNull String quantity);

        void updateViewTotal(@NotNull String quantity);

        void showData(@NotNull List<QuantityInventoryItemFromKitchenDetail> items);

        void showLoading();

        void hideLoading();
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        /**
         * Marked nullable, so callers must handle a missing login mode.
         */
        @Nullable
        Integer getLoginMode();
    }

    /**
     * Bound to the nested IView rather than the base one, so an implementation can reach this
     * screen's own display methods.
     */
    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        void loadDataFromService(@NotNull GetQuantityInventoryItemDetailFromKitchenParam getQuantityInventoryItemDetailFromKitchenParam);
    }
}
