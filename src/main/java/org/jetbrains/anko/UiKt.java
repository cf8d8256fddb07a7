/*
 * Applies f to the view through AnkoInternals.applyRecursively and returns that same view, so
 * further calls can be chained on it.
 */
package org.jetbrains.anko;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;

public final class UiKt {
    @NotNull
    public static final <T extends View> T applyRecursively(@NotNull T $receiver, @NotNull Function1<? super View, Unit> f) {
        AnkoInternals.INSTANCE.applyRecursively($receiver, f);
        return $receiver;
    }

}
