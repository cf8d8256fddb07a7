/*
 * Rx success handler for the order-detail status update: it passes itself, with its presenter,
 * order ID, error callback and order, together with the service response to
 * launchUpdateDetailStatus.
 */
package app.kds.returnorder.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public final class ReturnOrderSyncConsumer<T> implements Consumer<MISAServiceResponse> {
    public final ReturnOrderPresenter resultHandler;
    public final String orderId;
    public final Function1 onError;
    public final OrderItem order;

    @Override
    public final void accept(MISAServiceResponse response) {
        // The response is not inspected here; whatever follows from it is decided inside
        // launchUpdateDetailStatus.
        UpdateDetailStatusCoroutineKt.launchUpdateDetailStatus(this, response);
    }

    public ReturnOrderSyncConsumer(ReturnOrderPresenter resultHandler, String orderId, Function1 onError, OrderItem order) {
        this.resultHandler = resultHandler;
        this.orderId = orderId;
        this.onError = onError;
        this.order = order;
    }

}
