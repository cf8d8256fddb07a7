package app.orderlist;

import android.os.Handler;
import android.os.Message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Calls dataChangeListener on the thread of this Handler's Looper. A null message or any other
 * what value is ignored.
 */
public final class DataChangeHandler extends Handler {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final g.g.a.a_2<g.n> dataChangeListener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(g.g.b.g_2 marker) {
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
     * The listener is fixed at construction and cannot be swapped later.
     */
    public DataChangeHandler(@NotNull g.g.a.a_2<g.n> dataChangeListener) {
        g.g.b.k_2.b(dataChangeListener, "dataChangeListener");
        this.dataChangeListener = dataChangeListener;
    }
}
