/*
 * Kotlin one-argument function that turns a booking detail into its booking detail ID, passing it
 * through CollectionUtilsKt.orEmpty before returning it.
 */
package app.sync.kitchen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;

public final class BookingDetailIdKeyFunction
extends Lambda<String> implements Function1<BookingDetailBase, String> {
    /**
     * One shared instance; the function keeps no state.
     */
    public static final BookingDetailIdKeyFunction INSTANCE = new BookingDetailIdKeyFunction();

    public BookingDetailIdKeyFunction() {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull BookingDetailBase bookingDetailBase) {
        return CollectionUtilsKt.orEmpty(bookingDetailBase.getBookingDetailID());
    }
}
