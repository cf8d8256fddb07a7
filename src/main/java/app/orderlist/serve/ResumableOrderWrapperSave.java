/*
 * Kotlin coroutine state object for the presenter's suspending serveWrapperAsync call. Four L$
 * slots carry its locals across suspension, label marks where to resume, and result receives the
 * value delivered when it resumes.
 */
package app.orderlist.serve;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class ResumableOrderWrapperSave extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final OrderListPresenter this$0;

    public ResumableOrderWrapperSave(OrderListPresenter orderListPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = orderListPresenter;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // The nulls carry no data on this path. Their casts fix the parameter types, so Java
        // selects the serveWrapperAsync overload taking a wrapper, an order item, a list and a
        // continuation.
        return this.this$0.serveWrapperAsync((OrderDetailItemWrapper) null, (OrderItem) null, (List) null, (Continuation) this);
    }
}
