/*
 * The return-order screen's view, presenter and model interfaces. The model supplies orders and
 * order details as RxJava streams and sends status updates. The presenter loads data and requests
 * returns, reporting back through Kotlin function callbacks. The view shows loading, removes or
 * reloads order cards and changes their layout.
 */
package vn.com.cyretro.qlnh.obnodex.ui.returnorder;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

import app.kitchen.enums.Language2;
import app.kitchen.enums.SendStatus;
import app.kds.returnorder.ui.ReturnOrderResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public interface IReturnOrderContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {
        void showLoading();

        void dismissLoading();

        /**
         * The flag is optional for Kotlin callers; Java callers can get the default through
         * DefaultImpls.loadOrderData$default.
         */
        void loadOrderData(boolean boo);

        void onReturnOrderResult(@NotNull ReturnOrderResult event);

        void removeOrderAndNotifyData(int position);

        void changeOrderLayout(@NotNull Function1<? super Boolean, Unit> callback);

        void changeSizeOrderCardAdapter();

        void reloadOrderDataList();

        void renewOrderCardLayoutManager();

        public static final class DefaultImpls {
            /**
             * Bit 1 of mask means the caller omitted the argument, so false replaces z; for
             * example, mask=1 and z=true calls loadOrderData(false), while mask=0 passes z
             * through. A non-null handler is rejected with UnsupportedOperationException.
             */
            public static void loadOrderData$default(IView iView, boolean z, int mask, Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadOrderData");
                }
                iView.loadOrderData((mask & 1) != 0 ? false : z);
            }
        }
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        /**
         * The callback receives a Boolean result; position lets the view remove that card through
         * removeOrderAndNotifyData.
         */
        void requestReturnOrder(int position, @NotNull OrderItem orderItem, @NotNull Function1<? super Boolean, Unit> callback);

        void loadData(@NotNull Function1<? super List<OrderItem>, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        @NotNull
        io.reactivex.Observable<List<OrderItem>> fetchOrderData(@NotNull Language2 ln, @NotNull Kitchen kitchen);

        @NotNull
        io.reactivex.Observable<List<OrderDetailItem>> fetchOrderDetailData(@NotNull Language2 ln, @NotNull String str);

        /**
         * May return null when no kitchen is available to query orders for.
         */
        @Nullable
        Kitchen getKitchenSelected();

        @NotNull
        Language2 getNationalOfBranch();

        @NotNull
        Single<MISAServiceResponse> requestUpdateOrderDetailByStatus(@NotNull String str, @NotNull SendStatus sendStatus);

        /**
         * This is a Kotlin suspending function seen from Java. The Object result is either the
         * Boolean itself or a suspension marker, in which case the Boolean is delivered later
         * through the continuation.
         */
        @Nullable
        Object updateOrderDetailServedByOrderID(@NotNull String str, @NotNull Continuation<? super Boolean> continuation);
    }
}
