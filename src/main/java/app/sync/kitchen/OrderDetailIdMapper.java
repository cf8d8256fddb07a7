/*
 * Raw Kotlin Function1 that KitchenSyncDownloader.handleOrderDetails gives to joinToString,
 * turning each changed order detail into its parent order ID.
 */
package app.sync.kitchen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;

/** Maps an order detail to its order ID, empty when missing. */
public final class OrderDetailIdMapper
extends Lambda implements Function1 {
    public OrderDetailIdMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull Object item) {
        // Any item that is not an OrderDetailBase throws ClassCastException on this cast.
        String orderID = ((OrderDetailBase) item).getOrderID();
        return orderID == null ? "" : orderID;
    }
}
