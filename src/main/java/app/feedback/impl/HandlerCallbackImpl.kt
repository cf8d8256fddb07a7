/*
 * Passes history-load results to the presenter's view. Both outcomes hide loading; an error then
 * shows the history error, and a success casts the data to String and displays it.
 */
package app.feedback.impl

import app.kitchen.enums.SyncError
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack

class HandlerCallbackImpl(private val presenter: FeedBackPresenter) : IHandlerServiceCallBack {
    override fun onError(errorType: SyncError, valueHandle: String?) {
        presenter.getView()?.hideLoading()
        presenter.getView()?.showErrorLoadHistory()
    }

    override fun <T> onSuccess(dataSuccess: T) {
        presenter.getView()?.hideLoading()
        presenter.getView()?.displayHistoryFeedback(dataSuccess as String)
    }

}
