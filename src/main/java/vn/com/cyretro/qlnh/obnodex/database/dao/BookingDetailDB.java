/*
 * Binds the generic data-access base to the BookingDetail table, keyed by BookingDetailID for
 * updates and deletes. It adds kitchen-notification bookkeeping on inserts and updates. For writes
 * where isSync is false, the overrides compare statuses and tag the entity's change type: NEW when
 * a detail becomes SENT, and CANCELED when a sent, processing or paid detail is cancelled. Updates
 * read the stored status through DLOrderDetail before writing. Dates are serialized as 'yyyy-MM-dd
 * HH:mm:ss', and one lazily created shared instance is reached through getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import database.update.DatabaseManager;
import app.kitchen.enums.ChangeType;
import app.kitchen.enums.OrderStatus2;
import app.format.CollectionUtilsKt;
import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;

public final class BookingDetailDB extends AbstractDao<BookingDetailBase> {
    public static BookingDetailDB instance;
    public static final Companion Companion = new Companion();

    public BookingDetailDB() {
        this.TB_Name = "BookingDetail";
        this.updateClauseStragory = new ClauseStragory<BookingDetailBase>() {

            @NotNull
            public final String getClause(BookingDetailBase t) {
                return "BookingDetailID='" + t.getBookingDetailID() + '\'';
            }
        };
        this.deleteClauseStragory = new ClauseStragory<BookingDetailBase>() {

            @NotNull
            public final String getClause(BookingDetailBase t) {
                return "BookingDetailID='" + t.getBookingDetailID() + '\'';
            }
        };
    }

    @NotNull
    @Override
    public Class<BookingDetailBase> getClassType() {
        return BookingDetailBase.class;
    }

    @NotNull
    @Override
    public Class<BookingDetailBase[]> getClassTypeList() {
        return BookingDetailBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable BookingDetailBase obj) {
        try {
            ContentValues genericContentValues = genericContentValues(obj, new IParserDateString() {

                @NotNull
                @Override
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
            return genericContentValues;
        } catch (Throwable throwable) {
            // Rethrows whatever genericContentValues throws without wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean queryInsert(@Nullable DatabaseManager databaseManager, @Nullable BookingDetailBase object, boolean isSync) {
        // The row is inserted first, and the tag below is set whether or not the insert succeeded,
        // since result is not checked.
        boolean result = super.queryInsert(databaseManager, object, isSync);
        // Sync writes stay untagged; only a local insert whose status equals SENT's type is marked
        // NEW.
        if (!isSync) {
            if (object != null && object.getBookingDetailStatus() == OrderStatus2.SENT.getType()) {
                object.setEDataChangedType(ChangeType.NEW);
            }
        }
        return result;
    }

    @Override
    public boolean queryUpdate(@Nullable DatabaseManager databaseManager, @Nullable BookingDetailBase object, boolean isSync) {
        // These values are kept if the status lookup throws before assigning them: no new send and
        // an old status of 0.
        boolean isNewSend = false;
        int bookingStatusOld = 0;
        try {
            // Reads the status stored for this detail's ID before the update overwrites it; a null
            // entity or ID is passed through orEmpty.
            bookingStatusOld = DLOrderDetail.Companion.getInstance().getBookingStatus(CollectionUtilsKt.orEmpty(object != null ? object.getBookingDetailID() : null));
            OrderStatus2.Companion companion = OrderStatus2.Companion;
            // True only when the stored status is at or below NOT_SEND and the incoming one is
            // SENT; a null entity counts as status 0.
            isNewSend = companion.fromType(bookingStatusOld).getType() <= OrderStatus2.NOT_SEND.getType() && companion.fromType(object != null ? object.getBookingDetailStatus() : 0) == OrderStatus2.SENT;
            // An old status of -1 skips both the stamping here and the tagging after the update.
            if (!isSync && bookingStatusOld != -1) {
                // The send date is filled only if it is empty, and before super.queryUpdate, so
                // the object handed to the update already carries it.
                if (isNewSend && (object != null ? object.getSendKitchenBarDate() : null) == null) {
                    if (object != null) {
                        object.setSendKitchenBarDate(new Date());
                    }
                }
            }
        } catch (Exception e) {
            // A failed lookup is only logged; the update below still runs with whatever values
            // were reached.
            e.printStackTrace();
        }
        boolean result = super.queryUpdate(databaseManager, object, isSync);
        // Tags are set only after a successful, non-sync update.
        if (result && !isSync && bookingStatusOld != -1) {
            if (isNewSend) {
                if (object != null) {
                    object.setEDataChangedType(ChangeType.NEW);
                }
            } else if ((OrderStatus2.Companion.fromType(bookingStatusOld) == OrderStatus2.SENT || OrderStatus2.Companion.fromType(bookingStatusOld) == OrderStatus2.PROCESSING || OrderStatus2.Companion.fromType(bookingStatusOld) == OrderStatus2.PAID) && OrderStatus2.Companion.fromType(object != null ? object.getBookingDetailStatus() : 0) == OrderStatus2.CANCELED && object != null) {
                object.setEDataChangedType(ChangeType.CANCELED);
            }
        }
        return result;
    }

    @JvmStatic
    @NotNull
    @NonNull
    public static final BookingDetailDB getInstance() {
        return Companion.getInstance();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        @NonNull
        public final BookingDetailDB getInstance() {
            // Lazy, unsynchronized creation of the single shared instance.
            if (BookingDetailDB.instance == null) {
                BookingDetailDB.instance = new BookingDetailDB();
            }
            return BookingDetailDB.instance;
        }
    }
}
