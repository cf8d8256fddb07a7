/*
 * Process-wide singleton that keeps a local SQLite file under the app files directory in step with
 * a bundled asset copy and a schema version cached in AppCache. updateDatabase is the entry point.
 * If the file is missing or the cached version is -1, it copies the asset and opens the database.
 * If the cached version is older, it runs the SQL scripts listed in DBVersion.txt inside one
 * transaction. If any script fails, the file is deleted and recreated from the asset, and
 * SynchronizeData rows read beforehand are kept. The shared database handle is used by
 * deleteTable, resetSyncTables and endTransactionAndNotify, so openDatabase must run before any of
 * them.
 */
package database.update;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.AppCache;

import app.util.DeviceHelper;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.base.DBVersion;
import vn.com.cyretro.qlnh.obnodex.database.dao.SynchronizeDataDB;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData;
import vn.com.cyretro.qlnh.obnodex.event.OnClientDataChanged;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Manages the local database: copying it from assets, opening it, upgrading its schema and clearing tables.
 */
public class DatabaseManager {
    /**
     * Target schema version. It is written to the cache after a create or upgrade, and scripts run
     * only when it exceeds the cached value.
     */
    public int dbVersion = 26;
    /**
     * Serves both as the asset name and as the file name on disk, so copying, existence checks and
     * getDatabasePath all depend on it.
     */
    public String assetDbName = "cukcuk_blank.db";
    public String databaseDir;
    public Context context;
    /**
     * Null until openDatabase runs and again after closeDatabase; the handle comes from App's data
     * layer, not from opening the path here.
     */
    public SQLiteDatabase database;
    public String versionFileName = "DBVersion.txt";
    public String versionCacheKey = "Cache_App_DBVersion";
    /**
     * Carries SynchronizeData rows across the delete-and-recreate step in updateDatabase and is
     * reset to null once they are reinserted.
     */
    public List<SynchronizeData> pendingSyncData = null;

    public static DatabaseManager instance;

    @NonNull
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /**
     * App must already be initialised, because the context comes from it.
     */
    public DatabaseManager() {
        context = App.getApp().getApplicationContext();
        databaseDir = new ContextWrapper(context).getFilesDir().getAbsolutePath() + "/databases/";
    }

    public boolean resetTables() {
        return resetSyncTables(true);
    }

    /**
     * Clears the last sync time, then deletes every row of each listed table through deleteTable,
     * so the database must already be open. Returns true once all the deletes complete.
     */
    public boolean resetSyncTables(boolean isDeleteAll) {
        DLSynchronizeData.getInstance().resetLastSyncTime();
        deleteTable("AutoID");
        deleteTable("Booking");
        deleteTable("BookingDetail");
        deleteTable("DBOption");
        deleteTable("Order");
        deleteTable("OrderDetail");
        deleteTable("Feature");
        deleteTable("FeatureApply");
        deleteTable("InventoryItemAddition");
        deleteTable("InventoryItemBranchApply");
        deleteTable("InventoryItemCategory");
        deleteTable("InventoryItemCategoryReference");
        deleteTable("InventoryItem");
        deleteTable("InventoryItemDetailAddition");
        deleteTable("InventoryItemForKitchen");
        deleteTable("InventoryItemMaterial");
        deleteTable("InventoryItemOutOfStock");
        deleteTable("AreaService");
        deleteTable("KitchenAreaReference");
        deleteTable("National");
        deleteTable("NationalLanguage");
        deleteTable("Notification");
        deleteTable("SettingStatus");
        deleteTable("SynchronizeData");
        deleteTable("DateTimeSendKitchenBarReference");
        deleteTable("Kitchen");
        deleteTable("Unit");
        deleteTable("InventoryItemMaterialOutOfStockReference");
        deleteTable("InventoryItemUnitConvert");
        deleteTable("ActionHistory");
        return true;
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
        // The field is cleared even if the handle was already closed, so the next openDatabase
        // fetches a fresh one.
        database = null;
    }

    public String getDatabasePath() {
        return databaseDir + assetDbName;
    }

    public void copyDatabaseFromAssets() throws IOException {
        // Overwrites the target file. The databases directory must exist; ensureDatabase first
        // calls isDatabaseCopied, which creates it when the file is missing.
        try (InputStream assetsDB = context.getAssets().open(assetDbName);
             FileOutputStream data = new FileOutputStream(databaseDir + assetDbName)) {

            byte[] buffer = new byte[1024];
            int length;
            while ((length = assetsDB.read(buffer)) > 0) {
                data.write(buffer, 0, length);
            }
            data.flush();
        }
    }

    /**
     * Returns true only when the file already existed; after a fresh copy it returns false. A
     * failed copy becomes an Error, which handlers that catch Exception or IOException do not
     * catch.
     */
    public boolean ensureDatabase() throws IOException {
        boolean dbExist = isDatabaseCopied();

        if (!dbExist) {
            try {
                copyDatabaseFromAssets();
                dbExist = false;
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new Error("Error copying database");
            }
        }

        return dbExist;
    }

    public void onCreate() throws SQLException {
    }

    public int deleteTable(String tableName) {
        // Square brackets quote the name so that reserved words such as Order work as table names;
        // the null where-clause removes all rows.
        int i = database.delete("[" + tableName + "]", null, null);
        return i;
    }

    /**
     * Whether the work is committed depends on the caller having called setTransactionSuccessful.
     * A failure to post OnClientDataChanged(false) is only logged.
     */
    public void endTransactionAndNotify() {
        database.endTransaction();
        try {
            RxBus.get().post(new OnClientDataChanged(false));
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    public boolean checkPathExists(String host) {
        try {
            String path = databaseDir + host;
            return checkFileExists(path, databaseDir);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false whenever the path is missing and then tries mkdir on dir, which creates one
     * level only. For example, on first run the databases folder is made here.
     */
    public boolean checkFileExists(String path, String dir) {

        try {
            File file = new File(path);
            if (file.exists()) {
                return true;
            } else {
                File direct = new File(dir);
                direct.mkdir();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * True when databaseDir plus assetDbName exists; any failure counts as not copied.
     */
    public final boolean isDatabaseCopied() {
        try {
            return checkPathExists(assetDbName);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Parses DBVersion.txt from the assets with the shared Gson. Any read or parse failure returns
     * null, which updateDatabase treats as having no scripts to run.
     */
    public ArrayList<DBVersion> readVersionList() {
        try (InputStream inputStream = context.getAssets().open(versionFileName)) {
            String json = readStreamToString(inputStream);
            Type dbVersionList = new DBVersionListToken(this).getType();
            ArrayList<DBVersion> versionList = GsonHelper.getSharedGson().fromJson(json, dbVersionList);
            return versionList;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Joins lines with the line breaks removed, which JSON parsing does not need. The caller
     * closes the stream.
     */
    public String readStreamToString(InputStream stream) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    public void updateDatabase() {
        try {
            // The value -1 is handled below like a fresh install.
            int currentDBVersion = AppCache.getInstance().getIntOrDefault(versionCacheKey);
            File dbFile = new File(databaseDir + assetDbName);
            // Example: on a fresh install the file is absent, so the asset is copied, the database
            // is opened and 26 is cached. If the file exists but the cache reads -1, the existing
            // file is kept and 26 is cached without running any scripts.
            if (!dbFile.exists() || currentDBVersion == -1) {
                try {
                    getInstance().ensureDatabase();
                    getInstance().openDatabase();
                    AppCache.getInstance().putIntSync(versionCacheKey, dbVersion);
                    Log.i("CUKCUK_UPDATE_DB_LOG", "DB is not exist, CUKCUK is created a new database successfully!");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return;
            } else {
                openDatabase();
                // nothing to do when the stored version is already current
                if (dbVersion <= currentDBVersion) {
                    return;
                }

                try {
                    // One transaction spans the scripts of every version, so a failure rolls back
                    // the whole upgrade rather than part of it.
                    database.beginTransaction();
                    ArrayList<DBVersion> versionList = readVersionList();
                    // run the scripts of every version newer than the stored one
                    if (versionList != null) {
                        Log.i("CUKCUK_UPDATE_DB_LOG", "Current version: " + currentDBVersion);
                        for (int i = 0; i < versionList.size(); i++) {
                            DBVersion newVersion = versionList.get(i);
                            // Example: with 24 cached, every entry above 24 runs, such as 25 and
                            // 26, in the order of the file and not sorted by version.
                            if (newVersion != null && newVersion.getScripts() != null && newVersion.getVersion() > currentDBVersion) {
                                Log.i("CUKCUK_UPDATE_DB_LOG", "Start execute script " + newVersion.getVersion());
                                for (String sql : newVersion.getScripts()) {
                                    try {
                                        database.execSQL(sql);
                                        Log.i("CUKCUK_UPDATE_DB_LOG", "Exec script: " + sql);
                                    } catch (SQLException ex) {
                                        Log.d("QUERY ERROR", sql);
                                        Log.i("CUKCUK_UPDATE_DB_LOG", "Exec script: " + sql + " failed!");
                                        // Ending without marking success rolls back every script
                                        // run so far, before the file is replaced.
                                        database.endTransaction();
                                        try {
                                            // Reads the rows while the old file is still there, so
                                            // they can be reinserted into the recreated database.
                                            pendingSyncData = SynchronizeDataDB.getInstance().getAll("SELECT * FROM SynchronizeData");
                                            closeDatabase();
                                            dbFile.delete();
                                            AppCache.getInstance().removeByKey("Cache_Sync_LastSyncDate", false);
                                            AppCache.getInstance().removeByKey("Cache_Sync_Is_Login", false);
                                            // The file was just deleted, so ensureDatabase copies
                                            // the blank asset again.
                                            getInstance().ensureDatabase();
                                            getInstance().openDatabase();
                                            AppCache.getInstance().putIntSync(versionCacheKey, dbVersion);
                                            if (pendingSyncData != null) {
                                                SynchronizeDataDB.getInstance().insert(pendingSyncData);
                                                pendingSyncData = null;
                                            }
                                            Log.i("CUKCUK_UPDATE_DB_LOG", "ERROR: CUKCUK is created a new database successfully!");
                                            // Returning here skips the commit below; the finally
                                            // block finds no open transaction.
                                            return;
                                        } catch (Exception ex2) {
                                            DeviceHelper.logException(ex2);
                                            return;
                                        }
                                    }
                                }
                                Log.i("CUKCUK_UPDATE_DB_LOG", "Exec script version: " + newVersion.getVersion() + " successfully!");
                            }
                        }
                    }

                    // The stored version is written only after the transaction has been committed.
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    AppCache.getInstance().putIntSync(versionCacheKey, dbVersion);
                    Log.i("CUKCUK_UPDATE_DB_LOG", "DB Updated from: " + currentDBVersion + " to: " + dbVersion + " successfully!");
                } catch (Exception ex) {
                    DeviceHelper.logException(ex);
                } finally {
                    // Covers an exception thrown while the scripts run, and rolls back because
                    // success was never marked.
                    if (database != null && database.isOpen() && database.inTransaction()) {
                        database.endTransaction();
                    }
                }
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    public void openDatabase() throws SQLException {
        // An existing open handle is reused; a null or closed handle is replaced.
        if (database == null || (database != null && !database.isOpen())) {
            database = App.getApp().getDal().getCurrentDatabase();
        }
    }
}
