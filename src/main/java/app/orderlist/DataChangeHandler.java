/*
 * Handler that turns a message into a call to the listener passed to its constructor; messages
 * with any other what value, and null messages, are ignored.
 */
package app.orderlist;

import android.os.Handler;
import android.os.Message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataChangeHandler extends Handler {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Function0<Unit> dataChangeListener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void handleMessage(@Nullable Message message) {
        super.handleMessage(message);
        // what == 1 signals that the data changed
        if (message != null && message.what == 1) {
            this.dataChangeListener.invoke();
        }
    }

    /**
     * The implicit super() uses the Handler constructor bound to the calling thread's Looper, so
     * the listener runs on that thread and construction fails on a thread that has none.
     */
    public DataChangeHandler(@NotNull Function0<Unit> dataChangeListener) {
        Intrinsics.checkNotNullParameter(dataChangeListener, "dataChangeListener");
        this.dataChangeListener = dataChangeListener;
    }
}
