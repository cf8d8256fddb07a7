/*
 * Declares the view, presenter and model contracts for an order-list screen in a
 * model-view-presenter layout, each nested interface extending its matching base interface. The
 * view exposes loading indicators, print dialogs, spoken order messages and hooks for hiding or
 * serving single items, child items and groups. The presenter accepts those requests on OrderItem
 * and detail models and reports back through Kotlin function callbacks whose arity differs by
 * overload. The model supplies data as RxJava Observable or Single streams, plain booleans, Kotlin
 * Deferred values, or Continuation-taking calls. The only concrete code is a helper that fills
 * defaulted loadOrderData arguments from a bit mask.
 */
package vn.com.cyretro.qlnh.obnodex.ui.orderlist;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.Deferred;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.kitchen.enums.ItemChangeType;
import app.kitchen.enums.KitchenSendMode;
import app.kitchen.enums.Language2;
import app.kitchen.enums.SendStatus;
import app.kds.order.format.OrderDetailRow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

/**
 * Groups the three roles as nested interfaces, so implementations refer to them as
 * OrderListContract.IView, IPresenter and IModel.
 */
public interface OrderListContract {
    /**
     * The base interface is named in full because inside this declaration the simple name IView
     * would resolve to this nested interface itself and form a cycle.
     */
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * Handle show loading
         */
        void showLoading();

        /**
         * Handle dismiss loading
         */
        void dismissLoading();

        /**
         * Takes no arguments, so whatever the view reloads must come from state it already holds.
         */
        void performReloadViewRelativeMessage();

        void reloadOrderDataList();

        /**
         * Response to show print dialog
         */
        void showPrintDialog(@NotNull PrintInfo printInfo, @NotNull List<Pair<OrderItem, List<OrderDetailItemWrapper>>> orderHashMap);

        /**
         * Response to show print dialog
         */
        void showPrintDialog(@NotNull PrintInfo printInfo, @NotNull OrderItem orderModel, @NotNull List<OrderDetailItemWrapper> detailModelList);

        /**
         * Change order layout
         */
        void changeOrderLayout(@NotNull Function1<? super Boolean, Unit> onLayoutChanged);

        /**
         * Handle the order data messages to speak
         */
        void onSpeakOrderDataMessageHandle(@NotNull List<String> listOrder);

        /**
         * Notify the view of an order item
         */
        void notifyViewByOrder(@NotNull OrderItem orderItem);

        void showNotSetPrintIP();

        /**
         * Handle load order data
         */
        void loadOrderData(boolean isUpdateOrder, boolean isFromButton);


        /**
         * This hook and the next one handle the two detail shapes: this one gets a single
         * OrderDetailItem, the next an OrderDetailItemWrapper, and both also get the containing
         * OrderItem and its position.
         */
        void onPerformHideChildItem(int containerPosition, @NotNull OrderDetailItem detailModel, @NotNull OrderItem model);

        void onPerformHideItem(int containerPosition, @NotNull OrderDetailItemWrapper orderDetailModel, @NotNull OrderItem containerModel);

        /**
         * slideValue is a nullable Double here, while IPresenter.serverItem takes a primitive
         * double, so a null cannot be passed through unchanged; unboxing null throws
         * NullPointerException. The callback receives an OrderItem and an OrderDetailItemWrapper.
         */
        void onPerformServerItem(@Nullable Double slideValue, int containerPosition, int parentPosition, @NotNull OrderDetailItemWrapper orderDetailModel, @NotNull OrderItem containerModel, @NotNull Function2<? super OrderItem, ? super OrderDetailItemWrapper, Unit> setValueAtPositionInAdapter);

        /**
         * Child-item counterpart of the hook above; its callback still takes an
         * OrderDetailItemWrapper as the second argument, even though the input is an
         * OrderDetailItem.
         */
        void onPerformServerChildItem(@Nullable Double slideValue, int containerPosition, int parentPosition, @NotNull OrderDetailItem orderDetailModel, @NotNull OrderItem containerModel, @NotNull Function2<? super OrderItem, ? super OrderDetailItemWrapper, Unit> setValueAtPositionInAdapter);

        /**
         * Both message hooks take an OrderDetailRow from the external format package rather than
         * one of this package's detail models.
         */
        void showServeMessage(@NotNull OrderDetailRow item);

        void showProcessMessage(@NotNull OrderDetailRow item);

        /**
         * Static holder for the default-argument form of loadOrderData, so Java callers can invoke
         * it with only some arguments given.
         */
        final class DefaultImpls {
            /**
             * Call loadOrderData, using false for each argument whose bit is set in the mask
             */
            public static void loadOrderData$default(IView view, boolean isUpdateOrder, boolean isFromButton, int mask, Object handler) {
                // Any non-null handler throws, so callers must pass null.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadOrderData");
                }
                // Bit 1 covers isUpdateOrder and bit 2 covers isFromButton: mask 2 with (true,
                // true) calls loadOrderData(true, false), and mask 3 calls loadOrderData(false,
                // false) whatever was passed.
                view.loadOrderData((mask & 1) != 0 ? false : isUpdateOrder, (mask & 2) != 0 ? false : isFromButton);
            }
        }
    }

    /**
     * Typed on this contract's IView, so a presenter is bound to the order-list view and not to an
     * arbitrary view.
     */
    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        /**
         * Serve an order item
         */
        void serveOrder(@NotNull OrderItem order, @NotNull Function2<? super OrderItem, ? super List<OrderDetailItem>, Unit> task, @NotNull Function1<? super Boolean, Unit> onSpeakMessage);

        /**
         * Check if two lists are different
         * @return true if the lists differ
         */
        boolean isDifferentList(@Nullable List<?> list1, @Nullable List<?> list2);

        /**
         * Same signature as IModel.isNotifyOrderChanged.
         */
        boolean isNotifyOrderChanged();

        boolean isPrepareDataForPrintOrSylaLin();

        /**
         * The previous and current lists are separate arguments, so a caller must keep a reference
         * to the old list before replacing it.
         */
        void speakOrderDataChanged(@NotNull List<OrderItem> oldList, @NotNull List<OrderItem> newList);

        /**
         * Same signature as IModel.getOrderSize.
         */
        int getOrderSize();

        /**
         * Returns nothing, so any result it builds must be written into the given wrappers or into
         * other state.
         */
        void buildAdditionListToValueOfDetailItem(@NotNull List<OrderDetailItemWrapper> items);

        /**
         * Hide order item by order item model
         */
        void hideItem(int containerPosition, @NotNull OrderItem orderModel, @NotNull Function1<? super Boolean, Unit> onSpeakMessage);

        /**
         * Return an order item
         */
        void returnOrder(@NotNull OrderItem orderModel, @NotNull Function1<? super Boolean, Unit> onSpeakMessage);

        /**
         * Hide item detail from order item
         */
        void hideItem(int containerPosition, @NotNull OrderDetailItemWrapper orderDetailModel, @NotNull OrderItem containerModel, @NotNull Function2<? super Boolean, ? super Boolean, Unit> onSpeakMessage);

        /**
         * Overload for a DetailGroupByKitchen. Like the wrapper overload, its callback receives
         * two Booleans, while the child-item overload below reports three.
         */
        void hideItem(int containerPosition, @NotNull vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen detailGroup, @NotNull OrderItem container, @NotNull Function2<? super Boolean, ? super Boolean, Unit> onSpeakMessage);

        /**
         * Hide sub item detail from order detail item
         */
        void hideItem(int containerPosition, @NotNull OrderDetailItem parentOrderDetailModel, @NotNull OrderItem parentContainerModel, @NotNull Function3<? super Boolean, ? super Boolean, ? super Boolean, Unit> onServeDone);

        /**
         * Server serving item detail
         */
        void serverItem(double slideValue, int containerPosition, @NotNull OrderDetailItemWrapper orderDetailModel, @NotNull OrderItem containerModel, @NotNull Function2<? super OrderItem, ? super OrderDetailItemWrapper, Unit> speakOrderMessage, @NotNull Function2<? super Boolean, ? super Boolean, Unit> onServeDone);

        /**
         * Server serving sub detail item
         */
        void serverChildItem(double slideValue, int containerPosition, @NotNull OrderDetailItem orderDetailModel, @NotNull OrderItem containerModel, @NotNull Function2<? super OrderItem, ? super OrderDetailItemWrapper, Unit> speakOrderMessage, @NotNull Function3<? super Boolean, ? super Boolean, ? super Boolean, Unit> onServeDone);

        /**
         * Server serving a group of detail items by kitchen
         */
        void serverItem(int containerPosition, @NotNull vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen detailGroup, @NotNull OrderItem containerModel, @NotNull Function2<? super OrderItem, ? super List<OrderDetailItem>, Unit> speakOrderMessage, @NotNull Function3<? super Boolean, ? super Boolean, ? super Boolean, Unit> onServeDone);

        /**
         * Map order detail to view container model
         */
        @NotNull
        List<OrderItem> mappingMasterWithDetail(@NotNull OrderDataResult modelList, @NotNull OrderDetailDataResult detailList);

        /**
         * Load order data
         */
        void loadData(@NotNull List<OrderItem> orderDataByFilterByKitchen, @NotNull Function1<? super List<OrderItem>, Unit> onSuccess, @NotNull Function1<? super String, Unit> filter);

        /**
         * Request updating order detail status
         */
        void requestUpdateOrderDetailByStatus(@NotNull String id, @NotNull SendStatus status, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onError);

        /**
         * Request updating online order status when serving all
         */
        void requestUpdateOrderOnlineStatusWhenServeAll(@NotNull String id, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onError);

        /**
         * The parameter named orderDetailModel is typed as a whole OrderItem, not a detail item.
         */
        void updateUserTouchOrderView(@NotNull OrderItem orderDetailModel);

        /**
         * The source is a List<Object>, so it can hold mixed row types; this overload is given an
         * OrderDetailItem and the next one an OrderDetailItemWrapper.
         */
        void removeMappingViewIfNecessary(@NotNull List<Object> source, @NotNull OrderDetailItem orderDetailModel);

        void removeMappingViewIfNecessary(@NotNull List<Object> source, @NotNull OrderDetailItemWrapper orderDetailModel);

        /**
         * Check if order detail status can be updated by service for quick service
         */
        boolean canOrderUpdateDetailStatusByServiceForQuickService(@NotNull OrderItem order);

        /**
         * Detect order list change
         */
        @NotNull
        ItemChangeType detectOrderListChanged(@NotNull List<OrderItem> oldList, @NotNull List<OrderItem> newList);

        /**
         * Get group header type by times send kitchen bar
         */
        @NotNull
        KitchenSendMode getGroupHeaderTypeByTimesSendKitchenbar(int times);

        /**
         * Find all order detail behind master detail item.
         */
        @NotNull
        List<OrderDetailItem> findChildByMaster(@NotNull String masterID, @NotNull String orderID, @NotNull List<OrderDetailItem> orderDetailModelList);

        /**
         * Check if serving is enabled for the detail items
         */
        boolean isEnableServe(@NotNull List<OrderDetailItem> detailItem);

        /**
         * Get date time send kitchen bar of an order
         */
        @Nullable
        DateTimeSendKitchenBarReference fetchDateTimeSendKitchenBarRef(@NotNull String orderID, @NotNull String kitchenID, @NotNull String userID);

        /**
         * Remove all detail item served in previous send kitchen bar
         */
        @NotNull
        List<OrderDetailItem> removeItemLastServed(@NotNull List<OrderDetailItem> orderDetailModelList, @NotNull DateTimeSendKitchenBarReference temporarySendKitchenBar);

        /**
         * Hide item for total item processing layout
         */
        void hideItemForTotalItemProcessing(@NotNull TotalInventoryItemDetail model, @NotNull List<OrderItem> orderItem);

        /**
         * Server multi order with same item for total item processing layout
         */
        void serveDetailForTotalItemProcessing(@Nullable Double slideValue, @NotNull List<OrderItem> orderList, @NotNull List<TotalInventoryItemDetail> itemDetail, @NotNull Function2<? super PrintInfo, ? super List<Pair<OrderItem, List<OrderDetailItemWrapper>>>, Unit> speakOrderMessage);

        /**
         * Print served items
         */
        void printServe(@NotNull List<Pair<OrderItem, List<OrderDetailItemWrapper>>> printData);

        /**
         * The printServe overloads accept a list of order and wrapper pairs, one order with a
         * single wrapper, or one order with a list of plain detail items.
         */
        void printServe(@NotNull OrderItem order, @NotNull OrderDetailItemWrapper orderDetail);

        void printServe(@NotNull OrderItem order, @NotNull List<OrderDetailItem> orderDetail);

        /**
         * Returns a kotlinx Deferred, so callers get completion by awaiting it inside a coroutine.
         * This overload takes the same order, kitchen and user IDs as
         * fetchDateTimeSendKitchenBarRef.
         */
        @NotNull
        Deferred<Unit> updateMasterAfterServedAllAsync(@NotNull String orderID, @NotNull String kitchenID, @NotNull String userID, boolean isServedAll);

        /**
         * Overload keyed by order ID alone, with no kitchen or user scope.
         */
        @NotNull
        Deferred<Unit> updateMasterAfterServedAllAsync(@NotNull String orderID, boolean isServedAll);
    }

    /**
     * Uses three access styles: RxJava streams for loading, synchronous booleans for writes and
     * settings, and Continuation-taking methods that return Object.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        /**
         * Get current kitchen user selected. It can be null.
         */
        @Nullable
        Kitchen getKitchenSelected();

        /**
         * Load order data
         */
        @NotNull
        Observable<OrderDataResult> loadOrderData(@NotNull String kitchenID);

        /**
         * The loadOrderData overloads add a search string, a start date, or both; each emits
         * OrderDataResult through an Observable.
         */
        @NotNull
        Observable<OrderDataResult> loadOrderData(@NotNull String kitchenId, @NotNull String searchString);

        /**
         * The only loadOrderData overload that carries an isUpdate flag.
         */
        @NotNull
        Observable<OrderDataResult> loadOrderData(@NotNull String kitchenId, @NotNull String searchString, @NotNull Date fromDate, boolean isUpdate);

        @NotNull
        Observable<OrderDataResult> loadOrderData(@NotNull String kitchenId, @NotNull Date fromDate);

        /**
         * Fetch order data
         */
        @NotNull
        Observable<OrderDataResult> fetchOrderData(@NotNull Language2 language, @NotNull Kitchen model);

        /**
         * Fetch order detail data
         */
        @NotNull
        Observable<OrderDetailDataResult> fetchOrderDetailData(@NotNull Language2 language, @NotNull Kitchen kitchenSelected, @NotNull String orderID, @NotNull String searchString);

        /**
         * Serve order detail items
         */
        @Nullable
        Object serveDetailItemListAsync(boolean total, @NotNull List<OrderDetailItem> orderDetailModelList, boolean isLoadList, @NotNull Continuation<? super Boolean> continuation);

        /**
         * Serve order detail items
         */
        boolean serveOrderDetailItemList(@NotNull List<OrderDetailItem> item, boolean isUpdate);

        /**
         * Hide order detail items
         */
        boolean hideOrderDetailItemList(@NotNull List<OrderDetailItem> itemList);

        /**
         * Hide booking detail items
         */
        boolean hideBookingDetailItemList(@NotNull List<OrderDetailItem> itemList);

        /**
         * Serve booking detail items
         */
        boolean serveBookingDetailItemList(@NotNull List<OrderDetailItem> item, boolean isUpdate);

        /**
         * Save serve history
         */
        @Nullable
        Object saveSylaLin(@NotNull List<ActionHistory> item, @NotNull Continuation<? super Boolean> continuation);

        /**
         * Nullable map from String keys to kitchen lists, so callers must handle a null map as
         * well as a missing key.
         */
        @Nullable
        Map<String, List<Kitchen>> getBranchKitchenHashMap();

        /**
         * Nullable like getKitchenSelected, so callers must handle the case where no branch is
         * set.
         */
        @Nullable
        Branch getBranchSelected();


        /**
         * Saves a whole batch synchronously and reports success as a single boolean rather than
         * through a stream.
         */
        boolean saveDateTimeSendKitchenBar(@NotNull List<DateTimeSendKitchenBarReference> dateTimeSendKitchenBarReferences);

        /**
         * Keyed by order, kitchen and user IDs, the same three that the presenter's
         * fetchDateTimeSendKitchenBarRef takes; the result may be null.
         */
        @Nullable
        DateTimeSendKitchenBarReference fetchDateTimeSendKitchenBarByOrder(@NotNull String orderID, @NotNull String kitchenID, @NotNull String userID);

        /**
         * Like every method here that takes a Continuation and returns Object, this is a Kotlin
         * suspending call: the returned Object is either the Boolean result or the coroutine
         * suspension marker, and when it suspends, the Boolean arrives later through the
         * continuation.
         */
        @Nullable
        Object updateOrderDetailServedByOrderID(@NotNull String orderID, @NotNull Continuation<? super Boolean> continuation);

        /**
         * Returns a Single, which emits exactly one response or one error, unlike the
         * Observable-based loads.
         */
        @NotNull
        Single<MISAServiceResponse> requestUpdateOrderDetailByStatus(@NotNull String id, @NotNull SendStatus status);

        /**
         * The status comes before the order ID here, which is the reverse of
         * requestUpdateOrderDetailByStatus.
         */
        @Nullable
        Object updateOrderDetailWithStatusByOrderID(@NotNull SendStatus status, @NotNull String orderID, @NotNull Continuation<? super Boolean> continuation);

        @NotNull
        Single<MISAServiceResponse> requestUpdateOrderOnlineWhenServeAll(@NotNull String id);

        /**
         * Two delete variants, one driven by a list of detail items and one by a single order ID;
         * both are suspending calls that yield a Boolean.
         */
        @Nullable
        Object deleteNotificationByItemDetailList(@NotNull List<OrderDetailItem> orderDetailModelList, @NotNull Continuation<? super Boolean> continuation);

        @Nullable
        Object deleteNotificationAsync(@NotNull String orderID, @NotNull Continuation<? super Boolean> continuation);

        /**
         * Settings read synchronously; apart from isNotifyOrderChanged, the presenter declares no
         * method with the same name.
         */
        boolean isOfflineMode();

        boolean isDisplayModifierMultiline();

        boolean isDisplayModifierPrice();

        boolean isHideItemAfterServed();

        boolean isQuickService();

        /**
         * Separate from isNotifyOrderChanged below, so spoken notification and general change
         * notification are read as two distinct flags.
         */
        boolean isNotifyOrderChangedByVoice();

        /**
         * Non-null Language2, the same type that fetchOrderData and fetchOrderDetailData take as
         * their first argument.
         */
        @NotNull
        Language2 getNationalOfBranch();

        /**
         * Every kitchen-scoped list query has a kitchen-only overload and a second overload
         * narrowed further by user ID.
         */
        @NotNull
        Observable<List<OrderItem>> getOrderListByKitchen(@NotNull String kitchenID);

        @NotNull
        Observable<List<OrderItem>> getOrderListByKitchen(@NotNull String kitchenID, @NotNull String userID);

        @NotNull
        Observable<List<OrderDetailItem>> getOrderDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String orderID);

        @NotNull
        Observable<List<OrderDetailItem>> getOrderDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String userID, @NotNull String orderID);

        /**
         * Booking queries mirror the order queries one for one, with the same kitchen, user and
         * order ID parameters.
         */
        @NotNull
        Observable<List<OrderItem>> getBookingListByKitchen(@NotNull String kitchenID);

        @NotNull
        Observable<List<OrderItem>> getBookingListByKitchen(@NotNull String kitchenID, @NotNull String userID);

        @NotNull
        Observable<List<OrderDetailItem>> getBookingDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String orderID);

        @NotNull
        Observable<List<OrderDetailItem>> getBookingDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String userID, @NotNull String orderID);

        /**
         * Kitchen-manager detail queries take only the order ID, with no kitchen or user filter.
         */
        @NotNull
        Observable<List<OrderDetailItem>> getBookingDetailItemListForKitchenManager(@NotNull String orderID);

        @NotNull
        Observable<List<OrderDetailItem>> getOrderDetailItemListForKitchenManager(@NotNull String orderID);

        /**
         * Manager-level list queries are scoped by branch ID rather than kitchen ID.
         */
        @NotNull
        Observable<List<OrderItem>> getBookingListByKitchenManager(@NotNull String branchID);

        int getOrderSize();

        /**
         * The Germany variants add a currentDate; the manager form also takes a branch ID and an
         * isFromWebPush flag.
         */
        @NotNull
        Observable<List<OrderItem>> getOrderListByKitchenManagerForGermany(@NotNull String branchID, boolean isFromWebPush, @NotNull Date currentDate);

        @NotNull
        Observable<List<OrderItem>> getOrderListByKitchenForGermany(@NotNull String kitchenID, @NotNull Date currentDate);

        /**
         * Returns OrderDataResult like loadOrderData, not a List<OrderItem> like the other manager
         * queries.
         */
        @NotNull
        Observable<OrderDataResult> loadOrderDataForKitchenManager(@NotNull String branchID, boolean isFromWebPush, @NotNull Date currentDate);

        /**
         * Widest Germany variant, adding a user ID and an isFromPush flag to the kitchen and date.
         */
        @NotNull
        Observable<List<OrderItem>> getOrderListByKitchenForGermany(@NotNull String kitchenID, @NotNull String userID, @NotNull Date currentDate, boolean isFromPush);

        boolean isNotifyOrderChanged();

        boolean isUseSylaLinStorage();
    }
}
