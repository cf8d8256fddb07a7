/*
 * Data access for the SynchronizeData table of pending sync records. After each successful
 * insertSync it scans the new records for detail rows and queues an UPDATE record carrying the
 * current Booking or Order master of each, so the master is synced with its details. Update and
 * delete match by ObjectIdClause; deleteByID switches delete to SyncIdClause for one call and then
 * restores it. One shared instance is created lazily through Companion.getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import app.sync.strategy.ObjectIdClause;
import app.sync.strategy.SyncIdClause;
import app.kitchen.enums.SyncAction;
import app.util.DeviceHelper;
import app.format.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao;
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class SynchronizeDataDB extends AbstractDao<SynchronizeData> {

    public static SynchronizeDataDB instance;

    /**
     * Builds an UPDATE record: the master is serialized to JSON with the shared Gson, gets a fresh
     * UUID as SynchronizeID, and carries the master ID as both ObjectID and RefID.
     */
    private SynchronizeData createSynchronizeObject(String tableName, Object data, String objectID) {
        SynchronizeData synData = new SynchronizeData();
        synData.setAction(SyncAction.UPDATE.getValue());
        synData.setTableName(tableName);
        synData.setData(GsonHelper.getSharedGson().toJson(data));
        synData.setObjectID(objectID);
        synData.setSynchronizeID(DeviceHelper.generateUuid());
        synData.setRefID(objectID);

        return synData;
    }

    private void insertMasterToSyncData(String tableName, Object data, String objectID) {
        SynchronizeData value = createSynchronizeObject(tableName, data, objectID);
        // This calls the overriding insertSync, so the master record passes through
        // insertMasterOfDetailToSync again; step (1) filters out Booking and Order, which ends the
        // recursion.
        insertSync(value);
    }

    private void insertMasterOfDetailToSync(@NotNull List<SynchronizeData> synchronizeData) {
        // Keys are table;RefID, e.g. OrderDetail;O1; only the first record per key is kept, so ten
        // lines of one order lead to a single master lookup.
        Map<String, SynchronizeData> hashMap = new HashMap<>();
        // (1) group bản ghi master của danh sách đồng bộ
        for (SynchronizeData data : synchronizeData) {
            // Records with a null or empty RefID are skipped, as are Booking and Order records,
            // which are masters themselves.
            if (data.getRefID() != null && !StringsKt.equals(data.getRefID(), "", false) && !TextUtils.equals(data.getTableName(), "Booking") && !TextUtils.equals(data.getTableName(), "Order")) {
                if (!hashMap.containsKey(data.getTableName() + ";" + data.getRefID()))
                    hashMap.put(data.getTableName() + ";" + data.getRefID(), data);
            }
        }

        // (2) tìm bản ghi master của các dòng chi tiết cần đồng bộ
        for (Object obj : hashMap.entrySet()) {
            // Each value is the first record kept for its table;RefID key.
            SynchronizeData syncDownload = (SynchronizeData) ((Map.Entry) obj).getValue();
            // Quotes are doubled so the ID cannot break out of the SQL literal
            String refID = syncDownload.getRefID().replace("'", "''");
            // nếu là chi tiết, lấy dữ liệu của master lên sync
            if (StringsKt.equals(syncDownload.getTableName(), "BookingDetail", false) || StringsKt.equals(syncDownload.getTableName(), "DinningTableReference", false)) {
                // Every row with that BookingID is returned, but only the first is queued.
                List<BookingBase> master = BookingDB.Companion.getInstance().getAll("SELECT * FROM [Booking] where BookingID = '" + refID + "'");
                Integer size = master != null ? master.size() : null;
                // A null list throws here, out of insertSync, after the base insert has already
                // succeeded.
                if (size == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // No matching master means nothing is queued for this key.
                if (size > 0) {
                    insertMasterToSyncData("Booking", master.get(0), syncDownload.getRefID());
                }
            } else if (StringsKt.equals(syncDownload.getTableName(), "OrderDetail", false) || StringsKt.equals(syncDownload.getTableName(), "DinningTableReference", false)) {
                // Order is bracketed because it is an SQL keyword.
                List<OrderBase> master = OrderDB.Companion.getInstance().getAll("SELECT * FROM [Order] where OrderID = '" + refID + "'");
                Integer size = master != null ? master.size() : null;
                if (size == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (size > 0) {
                    insertMasterToSyncData("Order", master.get(0), syncDownload.getRefID());
                }
            }
        }
    }

    public boolean deleteByID(@NotNull List<SynchronizeData> listDelete) {
        boolean result = false;
        try {
            // Matches rows by their sync ID for this one call; the next line restores matching by
            // object ID.
            this.deleteClauseStragory = new SyncIdClause();
            result = super.delete(listDelete);
            this.deleteClauseStragory = new ObjectIdClause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public SynchronizeDataDB() {
        this.TB_Name = "SynchronizeData";
        // Update and delete both match by object ID unless deleteByID swaps the delete clause.
        this.updateClauseStragory = new ObjectIdClause();
        this.deleteClauseStragory = new ObjectIdClause();
    }

    @NotNull
    @Override
    public Class<SynchronizeData> getClassType() {
        return SynchronizeData.class;
    }

    @NotNull
    @Override
    public Class<SynchronizeData[]> getClassTypeList() {
        return SynchronizeData[].class;
    }

    @NotNull
    @Override
    public ContentValues createContent(@Nullable SynchronizeData ob) {
        try {
            // Builds column values through the base helper, formatting each Date as yyyy-MM-dd
            // HH:mm:ss.
            return genericContentValues(ob, new IParserDateString() {
                @NotNull
                @Override
                public String parserStringToDateTime(Date date) {
                    return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                }
            });
        } catch (Throwable thrown) {
            // Any Throwable is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean insertSync(@NotNull SynchronizeData object) {
        // Master records are queued only after the base insert reports success.
        boolean result = super.insertSync(object);
        if (result) {
            List<SynchronizeData> synchronizeData = new ArrayList<>();
            synchronizeData.add(object);
            insertMasterOfDetailToSync(synchronizeData);
        }
        return result;
    }

    @Override
    public boolean insertSync(@NotNull List<SynchronizeData> list) {
        // Master lookup covers the whole list, once per distinct table;RefID pair.
        boolean result = super.insertSync(list);
        if (result) {
            insertMasterOfDetailToSync(list);
        }
        return result;
    }

    @NonNull
    @NotNull
    @JvmStatic
    public static SynchronizeDataDB getInstance() {
        // Static entry point returning the same instance as Companion.getInstance.
        return Companion.getInstance();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared.
        throw (T) thrown;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        @NonNull
        @NotNull
        @JvmStatic
        public final SynchronizeDataDB getInstance() {
            if (SynchronizeDataDB.instance == null) {
                // Created on the first call and reused afterwards.
                SynchronizeDataDB.instance = new SynchronizeDataDB();
            }
            SynchronizeDataDB synchronizeDataDB = SynchronizeDataDB.instance;
            if (synchronizeDataDB != null) {
                return synchronizeDataDB;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
