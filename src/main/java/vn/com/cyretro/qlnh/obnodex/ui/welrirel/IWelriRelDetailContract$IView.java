package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchenDetail;

/**
 * Detail view that mirrors the list view's totals as strings. Its retry call takes no isAdd flag,
 * and it has no filter getters.
 */
public interface IWelriRelDetailContract$IView extends IView {
    void showEmptyDataView();

    void showRetryLoadingGetData();

    void showAllViewTotalNone();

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
