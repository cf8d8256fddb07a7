package app.kds.returnorder.data

import android.util.Log
import app.kds.returnorder.ui.ReturnOrderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse

/** Runs [updateDetailStatusCoroutine] on the main thread in the presenter's scope. */
fun launchUpdateDetailStatus(consumer: ReturnOrderSyncConsumer<*>, response: MISAServiceResponse) =
    consumer.resultHandler.launch(Dispatchers.Main) { updateDetailStatusCoroutine(consumer, response) }

suspend fun updateDetailStatusCoroutine(consumer: ReturnOrderSyncConsumer<*>, response: MISAServiceResponse) {
    Log.d("KDS-UpdateDetailStatus", "Update Order: ${consumer.orderId} ${response.isSuccess}")
    // Runs only when response.isSuccess; a null model counts as a false
    // update.
    val serverOk = response.isSuccess == true
    val updateLocal = serverOk && ((consumer.resultHandler.model?.updateOrderDetailServedByOrderID(consumer.orderId)) ?: false)
    consumer.resultHandler.view?.dismissLoading()
    consumer.onError(updateLocal)
    // Success is reported when the server accepts, even when updateLocal is false.
    if (serverOk) consumer.resultHandler.view?.onReturnOrderResult(ReturnOrderResult.Requested(consumer.order))
    Log.d("KDS-UpdateDetailStatus", "Update Order Local: ${consumer.orderId} : $updateLocal")
}
