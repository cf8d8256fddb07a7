/*
 * Kotlin one-argument callback that takes the presenter's filtered ActionHistory list and hands it
 * to the activity's list visibility update. It reaches the activity through the SearchTextConsumer
 * that created it.
 */
package app.ui.sylalin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.ui.sylalin.SylaLinActivity;

public final class SylaLinCallback extends Lambda implements Function1 {
    /**
     * Holds the consumer, not the activity; the activity is read from its activity field.
     */
    public final SearchTextConsumer activity;

    public final void display(@NotNull final List<ActionHistory> it) {
        final SylaLinActivity activity = (SylaLinActivity) this.activity.activity;
        SylaLinActivity.accessUpdateListVisibility(activity, (List<ActionHistory>) it);
    }

    @Override
    public Object invoke(Object obj) {
        this.display((List<ActionHistory>) obj);
        // Function1 must return a value, so Unit.INSTANCE stands in for no result.
        return Unit.INSTANCE;
    }

    public SylaLinCallback(final SearchTextConsumer activity) {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
        this.activity = activity;
    }
}
