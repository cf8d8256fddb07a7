/*
 * Takes a raw push payload on the main thread, serialises it to JSON and reads it back as
 * ErrorPayload to get the error type, then posts an OnEventPushError on RxBus. Type 0 posts
 * nothing; types 3 to 6 map to specific notification events, and every other non-zero type maps to
 * SERVER_INACTIVE.
 */
package app.realtime;

import android.util.Log;

import app.kitchen.enums.NotificationEvent;
import com.hwangjr.rxbus.RxBus;
import vn.com.cyretro.qlnh.obnodex.event.OnEventPushError;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class PushErrorTask implements Runnable {
    public final PushErrorHandler owner;
    public final Object payload;

    @Override
    public final void run() {
        Log.d(owner.manager.tag, GsonHelper.getSharedGson().toJson(payload));

        // The JSON round trip turns whatever object the SignalR client delivered into the typed
        // class; a payload without ErrorType leaves the int at 0, so nothing is posted.
        ErrorPayload errorPayload = GsonHelper.getSharedGson().fromJson(GsonHelper.getSharedGson().toJson(payload), ErrorPayload.class);
        Log.d(owner.manager.tag, "getErrorType: " + errorPayload.getErrorType());
        // Map the server's error type to the event posted to the app
        if (errorPayload.getErrorType() != 0) {
            NotificationEvent event;
            switch (errorPayload.getErrorType()) {
                case 3:
                    event = NotificationEvent.BRANCH_STOP;
                    break;
                case 4:
                    event = NotificationEvent.RESET_TRIAL_DB;
                    break;
                case 5:
                    event = NotificationEvent.RESTAURENT_TYPE_FAST_FOOD;
                    break;
                case 6:
                    event = NotificationEvent.BRANCH_INACTIVE;
                    break;
                // For example, types 1, 2 and 7 all end up reported as SERVER_INACTIVE.
                default:
                    event = NotificationEvent.SERVER_INACTIVE;
                    break;
            }
            RxBus.get().post(new OnEventPushError(event));
        }
    }

    public PushErrorTask(PushErrorHandler owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }
}
