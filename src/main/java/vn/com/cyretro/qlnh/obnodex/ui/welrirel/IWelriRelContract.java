/*
 * Defines the model, view and presenter interfaces for a screen that loads per-kitchen inventory
 * item quantities. The model supplies the token, domain, sub-domain, login mode and in-memory data
 * store. The view shows loading, empty and retry states, the list, and per-column total strings,
 * and it reports the current filters. The presenter loads data for a relative day and filters it.
 */
package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import java.util.List;

import app.kitchen.enums.RelativeDay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParam;
import vn.com.cyretro.qlnh.obnodex.model.response.InventoryItemTypeSimple;
import vn.com.cyretro.qlnh.obnodex.model.response.ItemCategory;
import vn.com.cyretro.qlnh.obnodex.model.response.ListUnit;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen;

public interface IWelriRelContract {
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        /**
         * The token may be null, but the domain and sub-domain may not.
         */
        @Nullable
        String getToken();

        @NotNull
        String getDomain();

        @NotNull
        String getSubDomain();

        int getLoginMode();

        @NotNull
        DataMemoryStore getDataMemory();

    }

    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
        void showLoading();

        void hideLoading();

        /**
         * Receives the rows to show, one QuantityInventoryItemFromKitchen for each.
         */
        void showData(@NotNull List<QuantityInventoryItemFromKitchen> quantityInventoryItemFromKitchen);

        void showViewDataEmpty();

        void showRetryLoadingGetData(boolean isAdd);

        /**
         * Each total arrives as a string that is already formatted.
         */
        void updateTotalQuantityReturnSAInvoice(@NotNull String value);

        void updateTotalQuantityReturn(@NotNull String value);

        void updateTotalCancel(@NotNull String value);

        void updateTotalRealityQuantity(@NotNull String value);

        void updateTotalQuantity(@NotNull String value);

        void updateTotal(@NotNull String value);

        void showAllTotalNone();

        /**
         * Each filter getter may return null, so callers must check before reading the selection.
         */
        @Nullable
        ItemCategory getItemCategoryFilterSelected();

        @Nullable
        ListUnit getUnitFilterSelected();

        @Nullable
        InventoryItemTypeSimple getInventoryItemTypeSimpleFilterSelected();

        @Nullable
        String getInputForSearchString();

        /**
         * The item lists may be null.
         */
        void setSpinnerItemCategoryDataToView(@Nullable List<ItemCategory> items, boolean isAdd);

        void setSpinnerUnitDataToView(@Nullable List<ListUnit> listUnits, boolean isAdd);

        void setSpinnerItemTypeDataToView(@Nullable List<InventoryItemTypeSimple> listItemType, boolean isAdd);
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        void filterData();

        /**
         * Takes the relative day to load and an isLoading flag.
         */
        void loadData(@NotNull RelativeDay relativeDay, boolean isLoading);

        /**
         * May return null, so callers must check before calling the service.
         */
        @Nullable
        GetWelriRelItemParam getParamForService();

    }
}
