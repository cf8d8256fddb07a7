/*
 * Presenter for a returned-order screen with two flows. loadData asks the model for the selected
 * kitchen's orders in the branch's language, passes each emission through ReturnOrderLoader via
 * flatMap, sorts the results with OrderItemComparator and delivers them to callback consumers on
 * the main thread. requestReturnOrder asks the model to mark one order's details as SERVED and
 * reports the outcome through a sync consumer and an error consumer. Both flows run the model call
 * on the io scheduler and add the subscription to the inherited getDisposables(). The model and
 * view come from BasePresenter and may be null.
 */
package app.kds.returnorder.data;

import android.util.Log;

import app.base.BasePresenter;
import app.format.CollectionUtilsKt;
import app.kitchen.dispatch.KitchenOrderBuilder;
import app.kitchen.enums.Language2;
import app.kitchen.enums.SendStatus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.returnorder.IReturnOrderContract;

public final class ReturnOrderPresenter
        extends BasePresenter<IReturnOrderContract.IView, IReturnOrderContract.IModel>
        implements IReturnOrderContract.IPresenter {

    /**
     * KitchenOrderBuilder supplied at construction, held publicly and also returned by
     * getMappingOrderData.
     */
    @NotNull
    public final KitchenOrderBuilder mappingOrderData;

    public ReturnOrderPresenter(
            @NotNull IReturnOrderContract.IModel model,
            @NotNull KitchenOrderBuilder mappingOrderDataBusiness
    ) {
        super(model);
        this.mappingOrderData = mappingOrderDataBusiness;
    }

    // Gives the callback classes access to the presenter's view.
    public static final IReturnOrderContract.IView viewOf(ReturnOrderPresenter presenter) {
        return presenter.getView();
    }

    @NotNull
    public final KitchenOrderBuilder getMappingOrderData() {
        return mappingOrderData;
    }

    @Override
    public void loadData(
            @NotNull Function1<? super List<OrderItem>, Unit> result,
            @NotNull Function1<? super String, Unit> error
    ) {
        // A null model or a missing selected kitchen both report the same "Error" string through
        // error. If fetchOrderData returns null, neither callback is invoked.
        IReturnOrderContract.IModel model = getModel();
        if (model != null) {
            Language2 language = model.getNationalOfBranch();
            Kitchen kitchenSelected = model.getKitchenSelected();
            if (kitchenSelected != null) {
                Observable<List<OrderItem>> orderObservable =
                        model.fetchOrderData(language, kitchenSelected);

                if (orderObservable != null) {
                    // toSortedList gathers every emission into one list before sorting, so result
                    // sees only the complete list after the source completes. A failure at any
                    // stage goes to ErrorConsumer instead.
                    getDisposables().add(
                            orderObservable
                                    .subscribeOn(Schedulers.io())
                                    .flatMap(new ReturnOrderLoader(model, language, this, result, error))
                                    .toSortedList(OrderItemComparator.INSTANCE)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            new ReturnOrderListConsumer(this, result, error),
                                            new ErrorConsumer(this, result, error)
                                    )
                    );
                }
            } else {
                error.invoke("Error");
            }
        } else {
            error.invoke("Error");
        }
    }

    @Override
    public void requestReturnOrder(
            int position,
            @NotNull OrderItem order,
            @NotNull Function1<? super Boolean, Unit> handler
    ) {
        Log.d("KDS-UpdateDetailStatus", "Gọi service cập nhật trạng thái món cho Order về Served");

        // The loading indicator is shown only when a view is attached, and before the model is
        // consulted.
        IReturnOrderContract.IView view = getView();
        if (view != null) {
            view.showLoading();
        }

        // The orEmpty form of the ID is used for both the request and the sync consumer.
        String orderID = CollectionUtilsKt.orEmpty(order.getOrderID());
        IReturnOrderContract.IModel model = getModel();

        Single<MISAServiceResponse> single = null;
        if (model != null) {
            single = model.requestUpdateOrderDetailByStatus(orderID, SendStatus.SERVED);
        }

        // With no model, single stays null, so no request is sent and neither the handler nor the
        // consumers are called.
        if (single != null) {
            getDisposables().add(
                    single
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new ReturnOrderSyncConsumer(this, orderID, handler, order),
                                    new ReturnOrderErrorConsumer(this)
                            )
            );
        }
    }
}
