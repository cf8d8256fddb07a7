/*
 * Kotlin Function1 that takes a batch of downloaded sync data keyed by string and passes each
 * value to the repository's sync store through handleSyncData. A non-empty batch then posts an
 * RxBus OnEventShowNotificationPopup carrying penta's fifth element, cast to List. The repository
 * and the Penta are captured at construction and shared by every invoke.
 */
package app.kds.sync;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.event.OnEventShowNotificationPopup;
import vn.com.cyretro.qlnh.obnodex.model.Penta;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadData;

import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.hwangjr.rxbus.RxBus;

public final class SyncCacheLambda extends Lambda<Unit> implements Function1<HashMap<String, SyncDownloadData<Object>>, Unit> {
    public final SynchronizeRepository manager;
    public final Penta penta;

    public SyncCacheLambda(SynchronizeRepository synchronizeRepository, Penta penta) {
        // super(1) records the arity for Kotlin's Lambda base, matching Function1.
        super(1);
        this.manager = synchronizeRepository;
        this.penta = penta;
    }

    public final void applyCache(@NotNull HashMap<String, SyncDownloadData<Object>> syncDataCache) {
        try {
            for (Map.Entry<String, SyncDownloadData<Object>> entry : syncDataCache.entrySet()) {
                try {
                    // Keys are ignored and only the values are passed on, in HashMap iteration
                    // order, which is unspecified.
                    SyncDownloadData<Object> syncDownloadData = entry.getValue();
                    this.manager.getSyncStore().handleSyncData(syncDownloadData);
                } catch (Exception e) {
                    DeviceHelper.logException(e);
                }
            }
            // The popup event is posted once per batch: it carries the batch's list from penta.getFive().
            if (!syncDataCache.isEmpty()) {
                // Skipped for an empty map, so an invoke with no downloads raises no popup; the
                // raw cast leaves the list's element type unchecked.
                RxBus.get().post(new OnEventShowNotificationPopup((List) this.penta.getFive()));
            }
        } catch (Exception e) {
            // A failing entry does not stop the others from being saved; errors are only logged.
            DeviceHelper.logException(e);
        }
    }

    @Override
    public Unit invoke(HashMap<String, SyncDownloadData<Object>> obj) {
        applyCache(obj);
        return Unit.INSTANCE;
    }
}
