/*
 * Data access for the 'OrderDetail' table, built on AbstractDao, which matches rows for update and
 * delete by OrderDetailID. queryInsert and queryUpdate wrap the base writes and, for local writes
 * only, tag the entity with a ChangeType (NEW or CANCELED) from its send status. queryUpdate reads
 * the stored status before saving, compares it with the incoming one, and may stamp the send date
 * before the same write. One shared instance is created lazily through Companion.getInstance and
 * reused.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import database.update.DatabaseManager;
import app.kitchen.enums.ChangeType;
import app.kitchen.enums.SendStatus;
import app.format.CollectionUtilsKt;
import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;

public final class OrderDetailDB extends AbstractDao<OrderDetailBase> {
    /**
     * Holds the shared instance; null until Companion.getInstance first runs.
     */
    public static OrderDetailDB instance;

    public OrderDetailDB() {
        // The quotes are part of the name handed to the base class.
        TB_Name = "'OrderDetail'";
        // Rows are matched by OrderDetailID alone; escapeLiteral doubles quotes, so an ID a'b
        // yields OrderDetailID='a''b'.
        updateClauseStragory = new ClauseStragory<OrderDetailBase>() {
            @NotNull
            @Override
            public String getClause(OrderDetailBase obj) {
                return "OrderDetailID='" + escapeLiteral(obj.getOrderDetailID()) + "'";
            }
        };
        // Delete uses the same key clause as update.
        deleteClauseStragory = new ClauseStragory<OrderDetailBase>() {
            @NotNull
            @Override
            public String getClause(OrderDetailBase obj) {
                return "OrderDetailID='" + escapeLiteral(obj.getOrderDetailID()) + "'";
            }
        };
    }

    @Override
    public boolean queryInsert(@Nullable DatabaseManager databaseManager, @Nullable OrderDetailBase ob, boolean syncSQL) {
        // The base insert runs first and its result is returned unchanged; the tagging below runs
        // whatever that result was.
        boolean result = super.queryInsert(databaseManager, ob, syncSQL);
        // Only local writes (syncSQL false) are tagged: SENT tags NEW, CANCELED tags CANCELED, and
        // any other status leaves the tag as it was.
        if (!syncSQL) {
            if (ob != null && ob.getOrderDetailStatus() == SendStatus.SENT.getType()) {
                ob.setEDataChangedType(ChangeType.NEW);
            } else if (ob != null && ob.getOrderDetailStatus() == SendStatus.CANCELED.getType()) {
                ob.setEDataChangedType(ChangeType.CANCELED);
            }
        }
        return result;
    }

    @Override
    public boolean queryUpdate(@Nullable DatabaseManager databaseManager, @Nullable OrderDetailBase ob, boolean syncSQL) {
        boolean isCanSend = false;
        // Stays 0 if the lookup throws; a stored status of -1 skips all date stamping and tagging
        // below.
        int orderStatus = 0;

        try {
            // Reads the status still stored for this line, before the save overwrites it, so the
            // old and new status can be compared.
            orderStatus = DLOrderDetail.Companion.getInstance().getOrderStatus(CollectionUtilsKt.orEmpty(ob != null ?ob.getOrderDetailID() : null));

            // Nếu thay đổi trạng thái -> đưa message lên kitchen
            if (SendStatus.Companion.fromType(orderStatus).getType() <= SendStatus.NOT_SEND.getType()) {
                // isCanSend is set only when the stored status is at or below NOT_SEND and the
                // incoming one is SENT, e.g. stored NOT_SEND, new SENT gives true, stored SENT,
                // new SENT gives false.
                if (SendStatus.Companion.fromType(ob != null ? ob.getOrderDetailStatus() : 0) == SendStatus.SENT) {
                    isCanSend = true;
                }
            }
            if (!syncSQL && orderStatus != -1) {
                // The send date is stamped only once, keeping any existing value, and before
                // super.queryUpdate so it goes out in the same write.
                if (isCanSend && ((ob != null ? ob.getSendKitchenBarDate() : null) == null)) {
                    if (ob != null) {
                        ob.setSendKitchenBarDate(new Date());
                    }
                }
            }
        } catch (Exception ex) {
            // The error is printed and the save still runs; isCanSend and orderStatus keep
            // whatever values they had when the failure happened.
            ex.printStackTrace();
        }
        boolean result = super.queryUpdate(databaseManager, ob, syncSQL);
        // Tags are set only after a successful save of a local write whose stored status is not
        // -1.
        if (result) { // Nếu lưu trên chi tiết -> cập nhật dữ liệu kitchen cho dòng hàng
            if (!syncSQL && orderStatus != -1) {
                if (isCanSend) {
                    // Đối với gửi mới
                    if (ob != null) {
                        ob.setEDataChangedType(ChangeType.NEW);
                    }
                } else {
                    // A cancel tag needs a stored status of SENT, PROCESSING or RETURNED plus an
                    // incoming CANCELED; cancelling a line stored as NOT_SEND leaves the tag
                    // unchanged.
                    if ((SendStatus.Companion.fromType(orderStatus) == SendStatus.SENT || SendStatus.Companion.fromType(orderStatus) == SendStatus.PROCESSING || SendStatus.Companion.fromType(orderStatus) == SendStatus.RETURNED) && SendStatus.Companion.fromType(ob != null ? ob.getOrderDetailStatus() : 0) == SendStatus.CANCELED) {
                        // Đối với hủy hàng
                        if (ob != null) {
                            ob.setEDataChangedType(ChangeType.CANCELED);
                        }
                    }
                }
            }
        }
        return result;
    }

    @NotNull
    @Override
    public Class<OrderDetailBase> getClassType() {
        return OrderDetailBase.class;
    }

    @NotNull
    @Override
    public Class<OrderDetailBase[]> getClassTypeList() {
        return OrderDetailBase[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable OrderDetailBase ob) {
        try {
            // Builds column values through the base helper, writing Date fields as text such as
            // 2020-01-31 14:05:00.
            return genericContentValues(ob, new IParserDateString() {
                @NotNull
                @Override
                public String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as is without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    @NotNull
    @JvmStatic
    public static OrderDetailDB getInstance() {
        // Static entry point; the same instance is returned as through Companion.
        return Companion.getInstance();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    // Doubles quotes so the value stays inside the SQL literal
    private static String escapeLiteral(Object value) {
        // String.valueOf turns null into the text null, so a null key produces the literal 'null'.
        return String.valueOf(value).replace("'", "''");
    }

    public static final Companion Companion = new Companion();


    public static final class Companion {

        public Companion() {
        }

        @NonNull
        @NotNull
        @JvmStatic
        public final OrderDetailDB getInstance() {
            // Created on the first call and reused afterwards.
            if (OrderDetailDB.instance == null) {
                OrderDetailDB.instance = new OrderDetailDB();
            }
            OrderDetailDB orderDetailDB = OrderDetailDB.instance;
            if (orderDetailDB != null) {
                return orderDetailDB;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
