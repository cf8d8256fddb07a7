package app.orderlist.serve

/**
 * Hides the loading indicator and notifies the callback with `(true)`.
 */
fun DetailListHelper.dismissLoading(callback: (Boolean) -> Unit) {
    view?.dismissLoading()
    // There is no failure path, so the callback always gets true.
    callback.invoke(true)
}
