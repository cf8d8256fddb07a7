/*
 * Logs the arrival and posts OnClientDataChanged(false) on RxBus from the main thread; any
 * exception from posting is printed and swallowed rather than thrown out of the Handler callback.
 */
package app.realtime;

import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import vn.com.cyretro.qlnh.obnodex.event.OnClientDataChanged;

public final class ReceiveMessageTask implements Runnable {
    public final ReceiveMessageHandler owner;

    @Override
    public final void run() {
        try {
            Log.d(owner.manager.tag, "receiving new message from server...");
            RxBus.get().post(new OnClientDataChanged(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ReceiveMessageTask(ReceiveMessageHandler owner) {
        this.owner = owner;
    }
}
