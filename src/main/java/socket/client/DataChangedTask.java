/*
 * Checks a ChangedTablesResponse for the table name KEYACTIONCHANGEDOMAIN and posts an
 * OnClientDataChanged event on the global RxBus. The event's flag is true only when that name is
 * present.
 */
package socket.client;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.event.OnClientDataChanged;
import vn.com.cyretro.qlnh.obnodex.model.ChangedTablesResponse;

public final class DataChangedTask implements Runnable {
    public final ChangedTablesResponse response;

    public DataChangedTask(ChangedTablesResponse response) {
        this.response = response;
    }

    @Override
    public final void run() {
        Iterable<String> changedTables = response.getChangedTables();
        String tableName = null;
        // A null table list is treated like one without the name, so the flag posted is false.
        if (changedTables != null) {
            for (String it : changedTables) {
                if (it.equals("KEYACTIONCHANGEDOMAIN")) {
                    tableName = it;
                    break;
                }
            }
        }

        // tableName is only ever set to the matched literal, so the flag is true exactly when a
        // match was found; e.g. ["ORDERS", "KEYACTIONCHANGEDOMAIN"] posts true.
        boolean isKdsEvent = !(tableName == null || tableName.length() == 0);
        RxBus.get().post(new OnClientDataChanged(isKdsEvent));
    }
}
