/*
 * Reports the result of a feedback-sending request to the feedback screen through the presenter's
 * current view. Both paths first hide the loading indicator, then show either the success or the
 * error message. Error details are not passed to the view.
 */
package app.feedback.impl;

import kotlin.jvm.internal.Intrinsics;

import app.kitchen.enums.SyncError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;
import vn.com.cyretro.qlnh.obnodex.ui.feedback.IFeedBackContract;

public final class FeedBackCallBack implements IHandlerServiceCallBack {
    public final FeedBackPresenter presenter;

    public FeedBackCallBack(FeedBackPresenter feedBackPresenter) {
        this.presenter = feedBackPresenter;
    }

    @Override
    public void onError(@NotNull SyncError syncError, @Nullable String str) {
        Intrinsics.checkNotNullParameter(syncError, "errorType");
        // The view is fetched again and null-checked before each call, so a detached view turns
        // both steps into no-ops.
        IFeedBackContract.IView viewOf = this.presenter.getView();
        if (viewOf != null) {
            viewOf.hideLoading();
        }
        IFeedBackContract.IView viewOf2 = this.presenter.getView();
        if (viewOf2 != null) {
            viewOf2.showSendFeedBackError();
        }
    }

    /**
     * The payload is not inspected, so any delivered result counts as success.
     */
    @Override
    public <T> void onSuccess(T t) {
        IFeedBackContract.IView viewOf = this.presenter.getView();
        if (viewOf != null) {
            viewOf.hideLoading();
        }
        IFeedBackContract.IView viewOf2 = this.presenter.getView();
        if (viewOf2 != null) {
            viewOf2.showSendFeedBackSuccess();
        }
    }
}
