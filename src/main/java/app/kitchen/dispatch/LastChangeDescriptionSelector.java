/*
 * Kotlin one-argument function that keeps a NotificationTextFormatter and turns each
 * LastChangeInfo entry into text by calling the formatter's orderNameOf with a true flag.
 */
package app.kitchen.dispatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeDescriptionSelector extends Lambda<String> implements Function1<LastChangeInfo, String> {
    /**
     * Formatter used by every invoke; fixed at construction.
     */
    public final NotificationTextFormatter resolver;

    public LastChangeDescriptionSelector(NotificationTextFormatter notificationTextFormatter) {
        super(1);
        resolver = notificationTextFormatter;
    }

    @Override
    @NotNull
    public final String invoke(@NotNull LastChangeInfo lastChangeInfo) {
        return NotificationTextFormatter.orderNameOf(resolver, true, lastChangeInfo);
    }
}
