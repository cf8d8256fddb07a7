/*
 * MVP contract for a screen that shows the details behind one total inventory item. The model
 * fetches detail rows, looks up single order or booking details and serves lists of them. The
 * presenter loads details with success and error callbacks and serves selected rows. The view can
 * report a missing printer IP or show a print dialog.
 */
package vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public interface ITotalInventoryItemContract {

    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView{
        void showNotSetPrintIP();
        /**
         * Receives the printer info, the order and the wrapped detail lines to print.
         */
        void  showPrintDialog( @NotNull PrintInfo printerInfo, @NotNull OrderItem orderItem, @NotNull List<OrderDetailItemWrapper> orderDetailItemList);
    }
    interface IModel extends  vn.com.cyretro.qlnh.obnodex.base.mvp.IModel{
        @Nullable
        io.reactivex.Observable<List<TotalInventoryItemDetail>> fetchDetailTotalInventoryItem(@Nullable TotalInventoryItem totalInventoryItem);
        @Nullable
        OrderDetailItem getOrderDetailByOrderDetailID(@Nullable String orderDetailID);
        @Nullable
        OrderDetailItem getBookingDetailByBookingDetailID(@Nullable String orderDetailID);
        /**
         * An Object return plus a Continuation is the Java shape of a Kotlin suspend function
         * returning Boolean. The result is either that Boolean or a suspension marker.
         */
        @Nullable
        Object serveOrderDetailItemList(@NotNull List<OrderDetailItem> orderDetailItems, @NotNull Continuation<? super Boolean> completion);
        @Nullable
        Object serveBookingDetailItemList(@NotNull List<OrderDetailItem> orderDetailItems, @NotNull Continuation<? super Boolean> completion);
    }
    interface IPresenter  extends  vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView>{
        /**
         * The outcome is reported as a Boolean passed to onCompleted, not as a return value.
         */
        void serveListDetail( @NotNull   List<TotalInventoryItemDetail> arrayList , @NotNull  Function1<? super Boolean, Unit> onCompleted);
        /**
         * The loaded rows go to onSuccess and a failure message goes to onError. The item may be
         * null.
         */
        void loadDetailData(@Nullable TotalInventoryItem  item  , boolean isRefresh,
                            @NotNull Function1<? super List<TotalInventoryItemDetail>, Unit> onSuccess,
                            @NotNull Function1<? super String, Unit> onError);
    }
}
