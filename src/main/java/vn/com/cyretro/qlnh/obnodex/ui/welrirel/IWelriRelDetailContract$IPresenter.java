package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParam;

/**
 * Detail presenter that loads the rows matching the given parameter object.
 */
public interface IWelriRelDetailContract$IPresenter extends IPresenter<IWelriRelDetailContract$IView> {
    void loadDataFromService(@NotNull GetQuantityInventoryItemDetailFromKitchenParam getQuantityInventoryItemDetailFromKitchenParam);
}
