/*
 * Adapts a Kotlin Function1 to an Android click listener. Each click invokes the function with the
 * clicked view, and the result is discarded.
 */
package app.widget.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 callback;

    public FunctionClickListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View v) {
        Function1 function1 = this.callback;
        // A null view throws before the function is called.
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        function1.invoke(v);
    }
}
