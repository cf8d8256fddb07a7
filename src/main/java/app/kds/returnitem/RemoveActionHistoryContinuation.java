/*
 * Resumes MainModel.removeActionHistoryOutOfDate after a suspension by recording the resumed value
 * and re-entering that method with this object as its continuation.
 */
package app.kds.returnitem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * continuation của hàm suspend removeActionHistoryOutOfDate
 */
public final class RemoveActionHistoryContinuation extends ContinuationImpl {
    /**
     * Public so the resumed method can read the value it was resumed with, along with label and
     * the two temporaries.
     */
    public Object result;
    public int label;
    public Object temp1;
    public Object temp2;
    /**
     * Hàm khởi tạo
     * @param completion
     */
    public RemoveActionHistoryContinuation(MainModel presenter, Continuation completion) {
        super(completion);
        this.presenter=presenter;
    }
    public final MainModel presenter;

    /**
     * tiếp tục thực thi hàm removeActionHistoryOutOfDate
     * @param result
     * @return
     */
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; the method gets its saved state from this continuation.
        return presenter.removeActionHistoryOutOfDate(null, this);
    }
}
