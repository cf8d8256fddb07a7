package app.orderlist.serve

import kotlinx.coroutines.CoroutineScope

/**
 * Hides the loading indicator and notifies the callback with `(true)`.
 */
fun OrderListPresenter.dismissLoading(callback: (Boolean) -> Unit) {
    view?.dismissLoading()
    // There is no failure path, so the callback always gets true.
    callback.invoke(true)
}

/** The coroutine LoadDetailsAction launches: [dismissLoading] with the action's callback. */
class DismissLoadingSuspend(private val action: LoadDetailsAction) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = action.owner.dismissLoading(action.callback as (Boolean) -> Unit)
}
