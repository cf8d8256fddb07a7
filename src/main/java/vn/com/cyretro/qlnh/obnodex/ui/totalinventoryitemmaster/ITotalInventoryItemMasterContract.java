/*
 * MVP contract for the master list of total inventory items. The model fetches the items as an
 * Observable and supplies the kitchens, the selected kitchen, the branch's national setting, and
 * parent or child material lists. The presenter loads data by index, filters a list by type and
 * value, compares old and new lists, and reports whether the user is a kitchen manager.
 */
package vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemmaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import app.kitchen.enums.Language2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public interface ITotalInventoryItemMasterContract {
    interface IView  extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView{

    }
    interface IModel  extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel{


        @Nullable
        io.reactivex.Observable<List<TotalInventoryItem>> fetchTotalInventoryItemData();
        @Nullable
        List<Kitchen> getKitchenList();
        @Nullable
        Kitchen getKitchenSelected();
        @NotNull
        Language2 getNationalOfBranch();
        @Nullable
        List<TotalInventoryItemDetail> getParentInventoryMaterialList(@NotNull TotalInventoryItem parentInventoryItem);
        @Nullable
        List<TotalInventoryItemDetail> getChildInventoryMaterialList(@Nullable String parentId, @NotNull Kitchen kitchens);
    }
    interface IPresenter  extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        boolean isKitchenManager();
        /**
         * Results arrive through onSuccess, and failures arrive as a message through onError.
         */
        void loadData( int index  , @NotNull Function1<? super List<TotalInventoryItem>, Unit> onSuccess , @NotNull Function1<? super String, Unit> onError);

        /**
         * The source list may be null; filterType is a string key paired with an int filterValue.
         */
        void filterListOriginal(@Nullable List<TotalInventoryItem> arrayList, @NotNull String filterType, int filterValue,
                                @NotNull Function1<? super List<TotalInventoryItem>, Unit> onSuccess ,
                                @NotNull Function1<? super String, Unit> onError);
        @Nullable
        List<TotalInventoryItem> compareDifferent(@NotNull List<TotalInventoryItem> oldList, @NotNull List<TotalInventoryItem> newList);
    }
}
