/*
 * Turns a kitchen reminder message from the hub connection into a notification. The JSON text is
 * parsed into DataRemindKitchen with the shared Gson and handed to the presenter. Null or empty
 * text is ignored.
 */
package app.kds.main.callbacks;

import microsoft.aspnet.signalr.client.hubs.HubConnection;

import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen;
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RemindKitchenListener implements HubConnection.IRemindKitchenListener {
    public final MainActivity activity;
    public RemindKitchenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemindKitchen(String json) {
        boolean isEmpty = true;
        if (!(json == null || json.length() == 0)) {
            isEmpty = false;
        }

        if (!isEmpty) {
            // If the JSON is malformed, Gson throws, and a null result fails the check on the next
            // line. Neither error is caught here, so both reach the caller of onRemindKitchen.
            Object result = GsonHelper.getSharedGson().fromJson(json, DataRemindKitchen.class);
            Intrinsics.checkExpressionValueIsNotNull(result, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
            DataRemindKitchen remindKitchen = (DataRemindKitchen)result;
            if (remindKitchen != null) {
                IMainContract.IPresenter presenter = activity.getPresenter();
                // Without a presenter the parsed reminder is dropped and no notification is made.
                if (presenter != null) {
                    presenter.createDataRemindKitchenNotification(remindKitchen);
                }
            }
        }
    }
}
