package app.kds.outofstock.delete;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Saved state for a suspended deleteOutOfStockItems call; the scratch fields keep its
 * locals across suspension, and label records where it resumes.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public final OutOfStockMaterialPresenter owner;

    public SuspendContinuation(OutOfStockMaterialPresenter outOfStockMaterialPresenter, Continuation continuation) {
        super(continuation);
        this.owner = outOfStockMaterialPresenter;
    }

    public Object scratch1;
    public Object scratch2;
    public Object scratch3;
    public Object scratch4;
    public Object scratch5;
    public Object scratch6;
    public Object scratch7;

    public int label;

    // Stores the result and resumes the suspended call
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.scratch1 = obj;
        // The sign bit tells the resumed call that this continuation is already its own, so it
        // reuses it.
        this.label = label | Integer.MIN_VALUE;
        return owner.deleteOutOfStockItems(null, this);
    }
}
