/*
 * Model side of the order display contract. It holds no state of its own, so every read and write
 * goes straight to the AppCache singleton.
 */
package app.kds.setting.order.data;

import app.kitchen.enums.PortionSize;
import app.util.AppCache;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.ordersetting.IOrderDisplaySettingContract;

/**
 * Keeps the order size in AppCache under CACHE_SETTING_ORDER_SIZE as the int type of a
 * PortionSize.
 */
public final class OrderDisplayModel implements IOrderDisplaySettingContract.IModel {
    @Override
    @NotNull
    public Integer getOrderSize() {
        AppCache misaCache = AppCache.getInstance();
        // A missing key falls back to the type of PortionSize.NORMAL, so a cache with nothing
        // stored reports the normal size.
        return Integer.valueOf(misaCache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", PortionSize.NORMAL.getType()));
    }

    @Override
    public void saveOrderSize(@NotNull PortionSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        AppCache misaCache = AppCache.getInstance();
        // Only the int type is stored, not the enum, so getOrderSize hands back that int rather
        // than a PortionSize.
        misaCache.putIntSync("CACHE_SETTING_ORDER_SIZE", size.getType());
    }
}
