/*
 * Looks up the send-time reference for an order and, if one is found, updates its recall and
 * serve-all fields and saves it as an edit.
 */
package app.orderlist.serve

import java.util.Date
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference

suspend fun OrderListPresenter.updateDateTimeReferenceCoroutine(
    orderId: String,
    master: String,
    reference: String,
    isServeAll: Boolean,
) {
    val getRef: DateTimeSendKitchenBarReference? = this.fetchDateTimeSendKitchenBarRef(
        orderId,
        master,
        reference
    )
    getRef?.apply {
        this.isRecall = isServeAll
        // The earlier serve-all time is kept when isServeAll is false.
        if (isServeAll) this.lastServeAllDateTime = Date()
        this.editMode = app.kitchen.enums.EditMode.EDIT.value
        saveReference(this)
    }
}
