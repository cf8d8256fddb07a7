/*
 * Holder pairing an optional String-keyed map of OrderDetailBase lists with a required list of
 * OrderDetailBase; both are stored by reference, so later changes made through the caller's
 * collections show through the getters.
 */
package vn.com.cyretro.qlnh.obnodex.event;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;

/**
 * Bao gồm dữ liệu cây trả món và danh sách OrderDetailDownloaded
 */
public final class OnEventReturnItemDataChanged
{
    @Nullable
    public final Map<String, List<OrderDetailBase>> listReturnItem;
    @NotNull
    public final List<OrderDetailBase> orderDetailDownloaded;

    @Nullable
    public final Map<String, List<OrderDetailBase>> getListReturnItem()
    {
        return this.listReturnItem;
    }

    @NotNull
    public final List<OrderDetailBase> getOrderDetailDownloaded()
    {
        return this.orderDetailDownloaded;
    }

    public OnEventReturnItemDataChanged(@Nullable Map<String, ? extends List<OrderDetailBase>> listReturnItem, @NotNull List<OrderDetailBase> orderDetailDownloaded)
    {
        Intrinsics.checkNotNullParameter(orderDetailDownloaded, "orderDetailDownloaded");
        // The raw Map cast narrows the wildcard value type so the field can be declared with plain
        // List values; the unchecked cast does no runtime check, and a null map passes through
        // unchanged.
        this.listReturnItem = (Map<String, List<OrderDetailBase>>) (Map) listReturnItem;
        this.orderDetailDownloaded = orderDetailDownloaded;
    }
}
