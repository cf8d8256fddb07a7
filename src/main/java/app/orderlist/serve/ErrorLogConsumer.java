/*
 * Handles an RxJava error by printing the throwable's stack trace and then passing the fixed
 * string "Error" to the supplied callback.
 */
package app.orderlist.serve;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    public final Function1 callback;

    public ErrorLogConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
        callback.invoke("Error");
    }
}
