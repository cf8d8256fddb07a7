/*
 * Maps OrderBase entities to the Order table on top of AbstractDao. The constructor stores the
 * quoted table name and two clause strategies that both match on OrderID, so an update and a
 * delete of one entity hit the same row. createContent delegates to genericContentValues with a
 * callback that writes Date fields as text. A lazily built singleton is reached through
 * getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;

import java.util.Date;

import kotlin.jvm.JvmStatic;

import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;

public final class OrderDB extends AbstractDao<OrderBase> {

    public static OrderDB instance;
    public static final OrderDB.Companion Companion = new OrderDB.Companion();

    /**
     * These tell the base class which element and array Class objects it works with.
     */
    @Override
    @NotNull
    public Class<OrderBase> getClassType() {
        return OrderBase.class;
    }

    @Override
    @NotNull
    public Class<OrderBase[]> getClassTypeList() {
        return OrderBase[].class;
    }

    @Override
    @NotNull
    public ContentValues createContent(@Nullable OrderBase obj) {
        try {
            // The callback formats dates with a four-digit year and a 24-hour clock, all
            // zero-padded, so the stored values sort in time order as plain text.
            return this.genericContentValues(obj, new IParserDateString() {
                @Override
                @NotNull
                public final String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable throwable) {
            // The throw is only there for the compiler; sneakyThrow itself throws the caught
            // Throwable.
            throw sneakyThrow(throwable);
        }
    }

    public OrderDB() {
        // "Order" is an SQL keyword, so the table name is quoted
        this.TB_Name = "'Order'";
        this.updateClauseStragory = new ClauseStragory<OrderBase>() {
            @Override
            @NotNull
            public final String getClause(OrderBase item) {
                // An OrderID of A1 gives OrderID='A1'. A null ID gives OrderID='null', which
                // matches only rows that hold that text.
                StringBuilder builder = (new StringBuilder()).append("OrderID=");
                String id = item.getOrderID();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
                return builder.toString();
            }
        };
        // Same condition as updates, so one OrderID governs both.
        this.deleteClauseStragory = new ClauseStragory<OrderBase>() {
            @Override
            @NotNull
            public final String getClause(OrderBase item) {
                StringBuilder builder = (new StringBuilder()).append("OrderID=");
                String id = item.getOrderID();
                builder = builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(id)));
                return builder.toString();
            }
        };
    }

    @JvmStatic
    @NonNull
    @NotNull
    public static final OrderDB getInstance() {
        return Companion.getInstance();
    }

    // Rethrows checked exceptions from genericContentValues without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        @JvmStatic
        @NonNull
        @NotNull
        public final OrderDB getInstance() {
            // The first call creates and caches the DAO; later calls return the cached one.
            if (OrderDB.instance == null) {
                OrderDB.instance = new OrderDB();
            }
            return OrderDB.instance;
        }

        public Companion() {
        }
    }
}
