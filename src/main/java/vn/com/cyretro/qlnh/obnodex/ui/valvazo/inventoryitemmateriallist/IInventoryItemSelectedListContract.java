package vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.inventory.binder.actions.InventoryItemWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

/**
 * MVP contract for the pane of selected items that are reported as out of stock.
 */
public interface IInventoryItemSelectedListContract {

    public interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * Hien thi loading
         */
        void showLoading();

        /**
         * An loading
         */
        void hideLoading();

        /**
         * Thong bao luu NVL that bai
         */
        void onSaveValvaZoFail();

        /**
         * Thong bao luu NVL thanh cong
         */
        void onSaveValvaZoSuccess();

        /**
         * Thong bao khong co NVL bao het
         */
        void onEmpty();

        /**
         * xoa danh sach nguyen lieu cu
         */
        void clearUI();

        /**
         * Them nguyen vat lieu
         */
        void addInventoryItemSelected(@NotNull InventoryItemWrapper inventoryItemWrapper);
    }

    /**
     * Removal is keyed by inventory id, not list position, so a row's position changing does not
     * affect which item is removed.
     */
    public interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        /**
         * Luu NVL
         */
        void saveData();

        /**
         * Them NVL
         */
        void addInventoryItemSelected(@NotNull InventoryItem inventoryItem);

        /**
         * Xoa NVL khoi danh sach
         */
        void removeInventoryItemSelected(@NotNull String inventoryId);
    }

    /**
     * saveValvaZo is declared nullable, so callers must handle a null Single before
     * subscribing. Unit conversions are fetched per inventory item id.
     */
    public interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        /**
         * Luu NVL len may chu
         */
        @Nullable
        Single<MISAServiceResponse> saveValvaZo(@NotNull PUPostDataParam puPostDataParam);

        /**
         * Lay danh sach don vi quy doi
         */
        @NotNull
        Observable<List<InventoryItemUnitConvert>> getInventoryItemUnitConvertList(@NotNull String inventoryItemId);
    }
}
