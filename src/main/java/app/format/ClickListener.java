/*
 * Adapts a View.OnClickListener to coroutines: each click launches, in GlobalScope with the stored
 * context, a call to DisableClickCoroutineKt.disableClickCoroutine that receives the clicked view
 * and the stored block.
 */
package app.format;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ClickListener implements View.OnClickListener {
    public final CoroutineContext scope;
    /**
     * Three-argument function passed unchanged to disableClickCoroutine on every click; the raw
     * Function3 type fixes none of its argument types here.
     */
    public final Function3 block;

    public ClickListener(CoroutineContext scope, Function3 block) {
        this.scope = scope;
        this.block = block;
    }

    /**
     * Each click starts a new coroutine running disableClickCoroutine for the clicked view and this listener's block.
     */
    @Override
    public final void onClick(View view) {
        BuildersKt.launch(GlobalScope.INSTANCE, this.scope, CoroutineStart.DEFAULT,
                (s, c) -> DisableClickCoroutineKt.disableClickCoroutine(s, view, this.block, c));
    }
}
