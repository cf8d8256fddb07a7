package app.kds.sync;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Penta;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadData;

import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Callback with two arguments, run per downloaded item. It collects the item into the shared cache
 * map, then applies it. When skip is true, every call does nothing.
 */
public final class SyncItemLambda extends Lambda implements Function2 {
    public final SynchronizeRepository manager;
    public final Penta penta;
    public final boolean skip;

    public SyncItemLambda(SynchronizeRepository synchronizeRepository, boolean skip, Penta penta) {
        super(2);
        this.manager = synchronizeRepository;
        this.skip = skip;
        this.penta = penta;
    }

    public final void applyDownload(@NotNull SyncDownloadData<Object> syncItem, @NotNull HashMap<String, SyncDownloadData<Object>> syncDataCache) {
        try {
            if (!this.skip) {
                SynchronizeRepository.getUploadQueue(this.manager).collectItem(syncItem, syncDataCache, this.penta);
                SynchronizeRepository.getUploadQueue(this.manager).applyItem(syncItem);
            }
        } catch (Exception e) {
            DeviceHelper.helper.logException(e);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        applyDownload((SyncDownloadData) obj, (HashMap) obj2);
        return Unit.INSTANCE;
    }
}
