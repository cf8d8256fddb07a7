/*
 * Raw Kotlin Function1 that KitchenSyncDownloader.handleBookingDetails passes to joinToString, so
 * each changed booking detail adds its parent booking ID to an underscore-joined list.
 */
package app.sync.kitchen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;

/** Maps a booking detail to its booking ID, empty when missing. */
public final class BookingDetailIdMapper
extends Lambda implements Function1 {
    public BookingDetailIdMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull Object item) {
        // Any item that is not a BookingDetailBase throws ClassCastException on this cast.
        String bookingID = ((BookingDetailBase) item).getBookingID();
        return bookingID == null ? "" : bookingID;
    }
}
