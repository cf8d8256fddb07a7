/*
 * Rx function, used in flatMap, that turns a fetched order list into a stream of orders with their
 * details attached. It keeps orders whose ID is non-null and non-empty, joins those IDs with
 * commas, asks the model for their detail rows, and hands the rows with the unfiltered order list
 * to OrderDetailsMerger, which reaches the presenter through this loader's resultHandler.
 */
package app.kds.returnorder.data;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.kitchen.enums.Language2;
import app.format.CollectionUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.returnorder.IReturnOrderContract;

public final class ReturnOrderLoader<T, R> implements Function {
    public final IReturnOrderContract.IModel model;
    public final Language2 national;
    public final ReturnOrderPresenter resultHandler;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    @NotNull
    public final Observable<OrderItem> apply(@NotNull List<OrderItem> orderItemList) {
        Intrinsics.checkNotNullParameter(orderItemList, "orderItemList");
        Collection result = new ArrayList();
        for (Object element : (Iterable) orderItemList) {
            CharSequence orderID = ((OrderItem) element).getOrderID();
            boolean hasOrderId = !(orderID == null || orderID.length() == 0);
            if (hasOrderId) {
                result.add(element);
            }
        }
        // Limit -1 means no truncation, so the "..." marker is never used; IDs A1 and B2 give
        // "A1,B2", and a list with no usable IDs gives "".
        String orderIds = CollectionUtilsKt.orEmpty(CollectionsKt.joinToString(
                (Iterable) result, (CharSequence) ",",
                "", "", -1, "...", new OrderIdMapper()));
        // The merger gets orderItemList, not the filtered result, so orders without an ID still
        // reach the builder.
        return this.model.fetchOrderDetailData(this.national, orderIds).flatMap(new OrderDetailsMerger(this, orderItemList));
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }

    public ReturnOrderLoader(IReturnOrderContract.IModel model, Language2 national, ReturnOrderPresenter resultHandler, Function1 onSuccess, Function1 onFailure) {
        this.model = model;
        this.national = national;
        this.resultHandler = resultHandler;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

}
