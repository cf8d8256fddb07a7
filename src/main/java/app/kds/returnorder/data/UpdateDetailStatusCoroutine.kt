package app.kds.returnorder.data

import android.util.Log
import app.kds.returnorder.ReturnOrderResult
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse

suspend fun updateDetailStatusCoroutine(consumer: ReturnOrderSyncConsumer, response: MISAServiceResponse) {
    Log.d("KDS-UpdateDetailStatus", "Update Order: ${consumer.orderId} ${response.isSuccess}")
    // Runs whatever response.isSuccess is, which is only logged; a null model counts as a false
    // update.
    val updateLocal = (consumer.resultHandler.model?.updateOrderDetailServedByOrderID(consumer.orderId)) ?: false
    consumer.resultHandler.view?.dismissLoading()
    consumer.onError(updateLocal)
    // Success is reported even when updateLocal is false.
    consumer.resultHandler.view?.onReturnOrderResult(ReturnOrderResult.ReturnOrderSuccess(consumer.order))
    Log.d("KDS-UpdateDetailStatus", "Update Order Local: ${consumer.orderId} : $updateLocal")
}
