/*
 * Extracts an order item's booking ID for joinToString, and substitutes an empty-string default
 * through orDefault when the ID is missing.
 */
package app.orderlist.serve;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class BookingIdSelector extends Lambda implements Function1 {

    public BookingIdSelector() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull Object item) {
        // Every element must be an OrderItem; any other type fails this cast with
        // ClassCastException.
        return CollectionUtilsKt.orDefault(((OrderItem) item).getBookingID(), "");
    }
}
