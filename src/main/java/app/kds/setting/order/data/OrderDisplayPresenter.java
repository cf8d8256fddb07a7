/*
 * Presenter for the order display setting that forwards size reads and writes to the model held by
 * BasePresenter. When getModel returns null, reads yield null and saves are silently dropped.
 * Callers of getOrderSize must therefore handle null.
 */
package app.kds.setting.order.data;

import app.base.BasePresenter;
import app.kitchen.enums.PortionSize;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.ordersetting.IOrderDisplaySettingContract;

public final class OrderDisplayPresenter extends BasePresenter<IOrderDisplaySettingContract.IView, IOrderDisplaySettingContract.IModel> implements IOrderDisplaySettingContract.IPresenter {

    public OrderDisplayPresenter(@NotNull IOrderDisplaySettingContract.IModel model) {
        super(model);
        // Java requires super(model) to run first, so a null model reaches BasePresenter before
        // this check throws.
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    @Nullable
    public Integer getOrderSize() {
        // The cast narrows the model from BasePresenter to the contract type so its order size
        // methods can be called.
        IOrderDisplaySettingContract.IModel iModel = (IOrderDisplaySettingContract.IModel) getModel();
        if (iModel != null) {
            return iModel.getOrderSize();
        }
        return null;
    }

    @Override
    public void saveOrderSize(@NotNull PortionSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        IOrderDisplaySettingContract.IModel iModel = (IOrderDisplaySettingContract.IModel) getModel();
        if (iModel != null) {
            iModel.saveOrderSize(size);
        }
    }
}
