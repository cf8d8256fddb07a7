package vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * MVP contract for the inventory item list pane.
 */
public interface IInventoryItemListContract {

    public interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * Hien thi danh sach NVL
         */
        void setInventoryItemList(@NotNull List<InventoryItem> listResult);

        /**
         * Thong bao khong co nguyen vat lieu
         */
        void onEmptyData();
    }

    /**
     * filterItem hands its result to resultFunc instead of returning it. The original list is
     * passed in so each filter starts from the full data.
     */
    public interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        /**
         * Sap xep nguyen vat lieu
         */
        void sortInventoryItem(@NotNull List<InventoryItem> listResult);

        /**
         * Dang du lieu nguyen vat lieu
         */
        void onLoadInventoryItemList();

        /**
         * Bo loc nguyen vat lieu
         */
        void filterItem(@NotNull List<InventoryItem> originListResult, @NotNull String inputFilter, @NotNull Function1<? super List<InventoryItem>, Unit> resultFunc);
    }

    /**
     * The list is returned as an Observable; nothing loads until it is subscribed.
     */
    public interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        /**
         * Lay danh sach NVL
         */
        @NotNull
        Observable<List<InventoryItem>> getInventoryItemList();
    }
}
