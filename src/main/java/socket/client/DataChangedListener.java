package socket.client;

import android.os.Handler;
import android.os.Looper;

import io.socket.emitter.Emitter;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.ChangedTablesResponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Takes a ClientDataChanged event of the push server (its first argument, the changed tables as
 * JSON) to the main thread, where DataChangedTask posts it.
 */
public final class DataChangedListener implements Emitter.Listener {
    public static final DataChangedListener INSTANCE = new DataChangedListener();

    @Override
    public final void call(Object... args) {
        try {
            ChangedTablesResponse response = GsonHelper.getSharedGson().fromJson(String.valueOf(args[0]), ChangedTablesResponse.class);
            new Handler(Looper.getMainLooper()).post(new DataChangedTask(response));
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
