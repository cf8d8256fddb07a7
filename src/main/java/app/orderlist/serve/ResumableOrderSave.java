/*
 * Kotlin coroutine state object for the presenter's suspending serveTotalItems call. The L$ fields
 * keep its locals across suspension, label records the resume point, and result holds the value
 * delivered on resumption.
 */
package app.orderlist.serve;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumableOrderSave extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final OrderListPresenter this$0;

    public ResumableOrderSave(OrderListPresenter orderListPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = orderListPresenter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the presenter method with this object as its continuation; the null arguments
        // carry no data on this path.
        return this.this$0.serveTotalItems(null, null, null, null, this);
    }
}
