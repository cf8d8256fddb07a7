/*
 * Kotlin Function2 applied to each downloaded sync item together with the shared cache map. Unless
 * skip was set at construction, it passes the item, the map and the Penta to the upload queue's
 * dispatchSyncItem and then passes the item to handleOrderDetailSync. Any exception is logged and
 * swallowed, so a bad item still returns Unit normally.
 */
package app.kds.sync;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Penta;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadData;

import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SyncItemLambda extends Lambda<Unit> implements Function2<SyncDownloadData<Object>, HashMap<String, SyncDownloadData<Object>>, Unit> {
    public final SynchronizeRepository manager;
    public final Penta penta;
    public final boolean skip;

    public SyncItemLambda(SynchronizeRepository synchronizeRepository, boolean skip, Penta penta) {
        // super(2) gives the Lambda base the arity of Function2.
        super(2);
        this.manager = synchronizeRepository;
        this.skip = skip;
        this.penta = penta;
    }

    public final void applyDownload(@NotNull SyncDownloadData<Object> syncItem, @NotNull HashMap<String, SyncDownloadData<Object>> syncDataCache) {
        try {
            if (!this.skip) {
                this.manager.getUploadQueue().dispatchSyncItem(syncItem, syncDataCache, this.penta);
                // Runs only after dispatchSyncItem has finished; if dispatchSyncItem throws, this
                // call is skipped because both calls share one try.
                this.manager.getUploadQueue().handleOrderDetailSync(syncItem);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public Unit invoke(SyncDownloadData<Object> obj, HashMap<String, SyncDownloadData<Object>> obj2) {
        applyDownload(obj, obj2);
        return Unit.INSTANCE;
    }
}
