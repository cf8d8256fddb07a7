/*
 * Extracts an order item's order ID for joinToString, and substitutes an empty-string default
 * through orDefault when the ID is missing.
 */
package app.orderlist.serve;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderIdSelector extends Lambda implements Function1 {

    public OrderIdSelector() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull Object item) {
        // Elements must be OrderItem instances; anything else fails this cast.
        return CollectionUtilsKt.orDefault(((OrderItem) item).getOrderID(), "");
    }
}
