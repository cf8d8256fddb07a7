/*
 * Continuation that re-enters the presenter's updateMastersForKitchens. invokeSuspend stores the
 * incoming result, flags the label and calls that method again with this instance as its
 * continuation.
 */
package app.orderlist.serve;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadOrderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;

    /**
     * Presenter whose updateMastersForKitchens is called again each time this continuation
     * resumes.
     */
    public final OrderListPresenter owner;

    public LoadOrderContinuation(OrderListPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label and leaves its lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null and this object is passed as the continuation.
        return owner.updateMastersForKitchens(null, this);
    }
}
