/*
 * Supplies the order list screen's data. It chooses which set of local queries to use from the
 * selected kitchen, the restaurant type and app settings, and returns order and booking rows as
 * Observables that run their query only when subscribed. Order queries and booking queries are
 * paired with Observable.zip, so each load emits one combined result after both queries finish and
 * fails if either fails. Cached branch and kitchen JSON is parsed again on every getter call.
 * Writes go straight to data-layer singletons, to the REST client as Singles, or through Kotlin
 * suspend helpers that take the caller's continuation.
 */
package app.orderlist.serve;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.AppController;
import app.PermissionManager;
import app.database.dl.inventory.OrderDataLayer;
import app.format.CollectionUtilsKt;
import app.kds.setting.SettingManager;
import app.kitchen.enums.DeliveryStatus;
import app.kitchen.enums.StationFilter;
import app.kitchen.enums.Language2;
import app.kitchen.enums.SendStatus;
import app.kitchen.enums.ServiceType;
import app.service.client.ApiProvider;
import app.util.DeviceHelper;
import app.util.AppCache;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBooking;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBookingDetail;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDateTimeSendKitchenBarReference;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DBOptionValues;
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderDetailStatusParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderOnlineStatusParam;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderOnlineStatusParamString;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Model behind the order list screen. It reads settings, cached branch and kitchen JSON, and local
 * data layers. Reads are returned as one-shot Observables; writes either return a boolean result
 * or run through BuildersKt.withContext with the given continuation.
 */
public final class OrderListModel implements OrderListContract.IModel {
  /**
   * Builds a new GMT calendar on every call, so callers such as fetchOrderData can shift it
   * without touching shared state. The locale only affects locale-dependent fields such as the
   * first day of the week.
   */
  @NotNull
  public Calendar getAppCalendar() {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), this.getAppLocale());
    return calendar;
  }
  
  @NotNull
  public Locale getAppLocale() {
    Locale locale;
    // Both arguments are the same literal, so the case-insensitive comparison is true and the
    // result is the vi_VN locale.
    if (true == StringsKt.equals("vi", "vi", true)) {
      locale = new Locale("vi", "VN");
    } else {
      locale = new Locale("vi");
    }
    
    return locale;
  }
  
  /**
   * Hands this model and the id to a Kotlin suspend helper. The returned Object is either the
   * Boolean result or the coroutine suspension marker, which is how a suspend function appears
   * when called from Java.
   */
  @Override
  @Nullable
  public Object deleteNotificationAsync(@NotNull String id, @NotNull Continuation<? super Boolean> continuation) {
    return IsNotificationEnabledSuspendKt.isNotificationEnabled(this, id, continuation);
  }
  
  @Override
  @Nullable
  public Object deleteNotificationByItemDetailList(@NotNull List<OrderDetailItem> itemDetailList, @NotNull Continuation<? super Boolean> continuation) {
    return DeleteItemNotificationsSuspendKt.deleteItemNotifications(this, itemDetailList, continuation);
  }
  
  @Override
  @Nullable
  public DateTimeSendKitchenBarReference fetchDateTimeSendKitchenBarByOrder(@NotNull String orderID, @NotNull String kitchenID, @NotNull String areaService) {
    DateTimeSendKitchenBarReference reference = DLDateTimeSendKitchenBarReference.getInstance().findByOrderID(orderID, kitchenID, areaService);
    return reference;
  }
  
  /**
   * Chooses one of three loads. Kitchen-manager stations (any station filter other than NONE) are
   * checked first. Otherwise, kitchens that allow multi-area serving filter by their own
   * area-service ID, and the rest use the constant all-zero area-service ID. Every path receives
   * the same start time and the same paid-order flag.
   */
  @Override
  @NotNull
  public Observable<OrderDataResult> fetchOrderData(@NotNull Language2 eNational, @NotNull Kitchen kitchenSelected) {
    Observable result;
    String kitchenID = kitchenSelected.getKitchenID();
    boolean allowMutilServeDishNew = kitchenSelected.isAllowMutilServeDishNew();
    // A missing option record leaves restaurantType null, which counts as not quick service.
    DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
    Integer restaurantType;
    if (dbOption != null) {
      restaurantType = dbOption.getRestaurantType();
    } else {
      restaurantType = null;
    }
    int fastFoodType = ServiceType.FASTFOOD.getType();
    boolean isQuickService;
    // Quick service means the restaurant type matches FASTFOOD or SERVING_BAR. The same test
    // appears in isQuickService below, so a change to one should be made in both.
    if ((restaurantType == null || restaurantType.intValue() != fastFoodType) && (restaurantType == null || restaurantType.intValue() != ServiceType.SERVING_BAR.getType())) {
      isQuickService = false;
    } else {
      isQuickService = true;
    }
    
    // Data is loaded starting 12 hours before now
    Calendar calendar = this.getAppCalendar();
    calendar.setTime(new Date());
    // Field 11 is Calendar.HOUR_OF_DAY, and the subtraction rolls the date back when needed: at
    // 05:00 GMT the start becomes 17:00 GMT of the previous day.
    calendar.add(11, -12);
    boolean includePaidOrders;
    // Paid orders are dropped only for table-service restaurants that have the hide-paid setting
    // on. A fast-food restaurant with that setting on still gets paid orders.
    if (!isQuickService && SettingManager.Companion.getInstance().isHideOrderPaid()) {
      includePaidOrders = false;
    } else {
      includePaidOrders = true;
    }
    
    boolean isKitchenManager;
    if (kitchenSelected.getKitchenAllType() != StationFilter.NONE) {
      isKitchenManager = true;
    } else {
      isKitchenManager = false;
    }
    
    if (isKitchenManager) {
      result = this.loadOrderDataForKitchenManager(kitchenID, includePaidOrders, calendar.getTime());
    } else if (allowMutilServeDishNew) {
      result = this.loadOrderData(kitchenID, kitchenSelected.getAreaServiceIDWithDefault(), calendar.getTime(), includePaidOrders);
    } else {
      result = this.loadOrderData(kitchenID, "00000000-0000-0000-0000-000000000000", calendar.getTime(), includePaidOrders);
    }
    
    return result;
  }
  
  /**
   * Follows the same branch order as fetchOrderData, but each branch zips an order-detail query
   * with a booking-detail query. Each branch uses its own zipper, so the merge rule can differ per
   * branch. The order and booking ID strings are passed to the queries unchanged.
   */
  @Override
  @NotNull
  public Observable<OrderDetailDataResult> fetchOrderDetailData(@NotNull Language2 eNational, @NotNull Kitchen kitchenSelected, @NotNull String strOrderIDList, @NotNull String strBookingIDList) {
    String kitchenID = kitchenSelected.getKitchenID();
    boolean allowMutilServeDishNew = kitchenSelected.isAllowMutilServeDishNew();
    boolean isKitchenManager;
    if (kitchenSelected.getKitchenAllType() != StationFilter.NONE) {
      isKitchenManager = true;
    } else {
      isKitchenManager = false;
    }
    
    Observable orderDetails;
    Observable bookingDetails;
    Observable result;
    if (isKitchenManager) {
      result = Observable.zip(this.getOrderDetailItemListForKitchenManager(strOrderIDList), this.getBookingDetailItemListForKitchenManager(strBookingIDList), OrderDetailZipperA.INSTANCE);
    } else if (allowMutilServeDishNew) {
      // Falls back to the constant all-zero ID when the kitchen has no area-service ID.
      String areaServiceID = CollectionUtilsKt.orDefault(kitchenSelected.getAreaServiceID(), "00000000-0000-0000-0000-000000000000");
      orderDetails = this.getOrderDetailItemListByKitchen(kitchenID, areaServiceID, strOrderIDList);
      bookingDetails = this.getBookingDetailItemListByKitchen(kitchenID, areaServiceID, strBookingIDList);
      result = Observable.zip(orderDetails, bookingDetails, OrderDetailZipperB.INSTANCE);
    } else {
      orderDetails = this.getOrderDetailItemListByKitchen(kitchenID, strOrderIDList);
      bookingDetails = this.getBookingDetailItemListByKitchen(kitchenID, strBookingIDList);
      result = Observable.zip(orderDetails, bookingDetails, OrderDetailZipperC.INSTANCE);
    }
    
    return result;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderDetailItem>> getBookingDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String strJoinBookingID) {
    // fromCallable defers the query until subscription and runs it again for every subscriber. No
    // scheduler is set here, so the query runs on whichever thread subscribes unless the caller
    // adds subscribeOn. The same holds for each fromCallable getter below.
    Observable observable = Observable.fromCallable(new LoadDetailItemsCall(this, kitchenID, strJoinBookingID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderDetailItem>> getBookingDetailItemListForKitchenManager(@NotNull String strJoinBookingID) {
    // Kitchen-manager variant: the query is keyed only by the joined booking IDs, with no kitchen
    // ID passed.
    Observable observable = Observable.fromCallable(new FetchOrderDetailsByKey(this, strJoinBookingID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getBookingListByKitchen(@NotNull String kitchenID) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsByKey(kitchenID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getBookingListByKitchenManager(@NotNull String kitchenID) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsByCode(kitchenID));
    return observable;
  }
  
  @Override
  @Nullable
  public Map<String, List<Kitchen>> getBranchKitchenHashMap() {
    AppCache cache = AppCache.getInstance();
    String json = cache.getStringOrNull("Cache_Sync_Branch_Map_Kitchen");
    // Unlike the two getters below, there is no null check here. Gson's fromJson returns null for
    // null input, so a missing cache entry yields null rather than an exception. The type token
    // supplies the generic map type, which a plain class literal cannot carry.
    return (Map) GsonHelper.getSharedGson().fromJson(json, new KitchenMapTypeToken().getType());
  }
  
  @Override
  @Nullable
  public Branch getBranchSelected() {
    AppCache cache = AppCache.getInstance();
    String json = cache.getStringOrNull("Cache_Sync_Branch_Selected");
    Branch branch = null;
    if (json != null) {
      branch = (Branch) GsonHelper.getSharedGson().fromJson(json, Branch.class);
    }
    
    return branch;
  }
  
  /**
   * Each call parses the cached JSON again, so the returned Kitchen is a new object, and changing
   * it does not update the cache.
   */
  @Override
  @Nullable
  public Kitchen getKitchenSelected() {
    AppCache cache = AppCache.getInstance();
    String json = cache.getStringOrNull("Cache_Sync_Kitchen_Selected");
    Kitchen kitchen = null;
    if (json != null) {
      kitchen = (Kitchen) GsonHelper.getSharedGson().fromJson(json, Kitchen.class);
    }
    
    return kitchen;
  }
  
  @Override
  @NotNull
  public Language2 getNationalOfBranch() {
    return PermissionManager.Companion.getInstance().getNational();
  }
  
  @Override
  @NotNull
  public Observable<List<OrderDetailItem>> getOrderDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String strJoinOrderID) {
    Observable observable = Observable.fromCallable(new FetchOrderDetailsWithFlag(this, kitchenID, strJoinOrderID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderDetailItem>> getOrderDetailItemListForKitchenManager(@NotNull String strJoinOrderID) {
    Observable observable = Observable.fromCallable(new FetchOrderDetailsWithFlagByKey(this, strJoinOrderID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getOrderListByKitchen(@NotNull String kitchenID) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsByIdentifier(kitchenID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getOrderListByKitchenForGermany(@NotNull String kitchenID, @NotNull Date fromDateGetData) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsSince(kitchenID, fromDateGetData));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getOrderListByKitchenManagerForGermany(@NotNull String kitchenID, boolean includePaidOrders, @NotNull Date fromDateGetData) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsSinceByFlag(kitchenID, includePaidOrders, fromDateGetData));
    return observable;
  }
  
  @Override
  public int getOrderSize() {
    return SettingManager.Companion.getInstance().getOrderSize();
  }
  
  /**
   * Booking detail rows and order detail rows are handled by separate data layers, so hiding or
   * serving must call the method that matches where the rows came from.
   */
  @Override
  public boolean hideBookingDetailItemList(@NotNull List<OrderDetailItem> hideItemDetailList) {
    return DLBookingDetail.getInstance().hideBookingDetails(hideItemDetailList);
  }
  
  @Override
  public boolean hideOrderDetailItemList(@NotNull List<OrderDetailItem> hideItemDetailList) {
    return DLOrderDetail.Companion.getInstance().hideOrderDetails(hideItemDetailList);
  }
  
  @Override
  public boolean isDisplayModifierMultiline() {
    return SettingManager.Companion.getInstance().isDisplayModifierMultiLine();
  }
  
  @Override
  public boolean isDisplayModifierPrice() {
    return SettingManager.Companion.getInstance().isDisplayModifierPrice();
  }
  
  @Override
  public boolean isHideItemAfterServed() {
    return SettingManager.Companion.getInstance().isHideServedItem();
  }
  
  @Override
  public boolean isNotifyOrderChanged() {
    return SettingManager.Companion.getInstance().isNotifyOrderChange();
  }
  
  @Override
  public boolean isNotifyOrderChangedByVoice() {
    return SettingManager.Companion.getInstance().isVoiceNotify();
  }
  
  @Override
  public boolean isOfflineMode() {
    return AppController.Companion.getInstance().getDataMemoryStore().isOfflineMode();
  }
  
  /**
   * Returns false when no option record is loaded. Otherwise it returns true only for the FASTFOOD
   * and SERVING_BAR restaurant types.
   */
  @Override
  public boolean isQuickService() {
    DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
    Integer restaurantType = null;
    if (dbOption != null) {
      restaurantType = dbOption.getRestaurantType();
    }
    
    int fastFoodType = ServiceType.FASTFOOD.getType();
    boolean isQuickService = true;
    if ((restaurantType == null || restaurantType.intValue() != fastFoodType) && (restaurantType == null || restaurantType.intValue() != ServiceType.SERVING_BAR.getType())) {
      isQuickService = false;
    }
    
    return isQuickService;
  }
  
  @Override
  public boolean isUseSylaLinStorage() {
    return SettingManager.Companion.getInstance().isUseSylaLinStorage();
  }
  
  @Override
  @NotNull
  public Observable<OrderDataResult> loadOrderData(@NotNull String kitchenID) {
    // Zip waits for both the order list and the booking list, and then the combiner builds one
    // OrderDataResult. Each source emits once, so the result emits once, and an error from either
    // source ends it with that error.
    Observable observable = Observable.zip(this.getOrderListByKitchen(kitchenID), this.getBookingListByKitchen(kitchenID), OrderDataCombinerOne.instance);
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<OrderDataResult> loadOrderDataForKitchenManager(@NotNull String kitchenID, boolean includePaidOrders, @NotNull Date fromDateGetData) {
    // Only the order query is narrowed by start time and the paid-order flag; the booking query is
    // filtered by kitchen alone.
    Observable observable = Observable.zip(this.getOrderListByKitchenManagerForGermany(kitchenID, includePaidOrders, fromDateGetData), this.getBookingListByKitchenManager(kitchenID), OrderDataCombinerFive.instance);
    return observable;
  }
  
  @Override
  @NotNull
  public Single<MISAServiceResponse> requestUpdateOrderDetailByStatus(@NotNull String orderID, @NotNull SendStatus orderDetailStatusExpected) {
    // Sends the expected status as its numeric type value together with the order ID. Nothing is
    // written locally here.
    return ApiProvider.Companion.getOrCreateInstance().updateOrderDetailStatus(new UpdateOrderDetailStatusParam(orderID, orderDetailStatusExpected.getType()));
  }
  
  @Override
  @NotNull
  public Single<MISAServiceResponse> requestUpdateOrderOnlineWhenServeAll(@NotNull String orderOnlineID) {
    ApiProvider apiProvider = ApiProvider.Companion.getOrCreateInstance();
    Gson gson = GsonHelper.getSharedGson();
    Branch branchSelected = this.getBranchSelected();
    String branchID;
    if (branchSelected != null) {
      branchID = branchSelected.getBranchID();
    } else {
      branchID = null;
    }
    
    // The parameter object is turned into a JSON string with the shared Gson and wrapped in the
    // string parameter. branchID comes from the cached branch and is null when no branch is
    // cached.
    Single request = apiProvider.updateOrderOnlineWhenServeAll(new UpdateOrderOnlineStatusParamString(gson.toJson(new UpdateOrderOnlineStatusParam(orderOnlineID, branchID, DeviceHelper.getDeviceId(), DeliveryStatus.DoneCook.getStatus(), false))));
    return request;
  }
  
  /**
   * Writes the whole list through the data-layer singleton and returns its success flag.
   */
  @Override
  public boolean saveDateTimeSendKitchenBar(@NotNull List<DateTimeSendKitchenBarReference> dateTimeSendKitchenBar) {
    return DLDateTimeSendKitchenBarReference.getInstance().saveAll(dateTimeSendKitchenBar);
  }
  
  @Override
  @Nullable
  public Object saveSylaLin(@NotNull List<ActionHistory> actionHistoryList, @NotNull Continuation<? super Boolean> continuation) {
    // Unlike the other suspend delegates, this one passes only the list and the continuation, not
    // this model.
    return DeleteActionHistoryCoroutineKt.deleteActionHistoryCoroutine(actionHistoryList, continuation);
  }
  
  @Override
  public boolean serveBookingDetailItemList(@NotNull List<OrderDetailItem> itemDetailServeList, boolean isServed) {
    return DLBooking.getInstance().saveBookingDetails(itemDetailServeList, isServed);
  }
  
  /**
   * The isBooking flag and the served state go to the Kotlin helper together with this model.
   * Either the helper's Boolean or the suspension marker is returned.
   */
  @Override
  @Nullable
  public Object serveDetailItemListAsync(boolean isBooking, @NotNull List<OrderDetailItem> itemDetailServeList, boolean isServed, @NotNull Continuation<? super Boolean> continuation) {
    return ServeItemsCoroutineKt.serveItems(this, isBooking, itemDetailServeList, isServed, continuation);
  }
  
  @Override
  public boolean serveOrderDetailItemList(@NotNull List<OrderDetailItem> itemDetailServeList, boolean isServed) {
    return OrderDataLayer.Companion.getInstance().saveOrderDetails(itemDetailServeList, isServed);
  }
  
  @Override
  @Nullable
  public Object updateOrderDetailServedByOrderID(@NotNull String orderID, @NotNull Continuation<? super Boolean> continuation) {
    // withContext runs the task on the IO dispatcher and resumes the caller's continuation with
    // the task's Boolean, so the caller's thread is not blocked by the update.
    return BuildersKt.withContext(Dispatchers.getIO(), new UpdateOrderDetailServedTask(orderID), continuation);
  }
  
  @Override
  @Nullable
  public Object updateOrderDetailWithStatusByOrderID(@NotNull SendStatus status, @NotNull String orderID, @NotNull Continuation<? super Boolean> continuation) {
    // Same shape as the method above; the task object holds the status and the order ID.
    return BuildersKt.withContext(Dispatchers.getIO(), new UpdateOrderDetailStatusTask(status, orderID), continuation);
  }
  
  /**
   * This overload adds an area-service ID to the kitchen filter. It is the one
   * fetchOrderDetailData uses for kitchens that allow multi-area serving.
   */
  @Override
  @NotNull
  public Observable<List<OrderDetailItem>> getBookingDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String areaServiceID, @NotNull String strJoinBookingID) {
    Observable observable = Observable.fromCallable(new FetchOrderDetailsForItem(this, kitchenID, areaServiceID, strJoinBookingID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getBookingListByKitchen(@NotNull String kitchenID, @NotNull String areaServiceID) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsByTwoKeys(kitchenID, areaServiceID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderDetailItem>> getOrderDetailItemListByKitchen(@NotNull String kitchenID, @NotNull String areaServiceID, @NotNull String strJoinOrderID) {
    Observable observable = Observable.fromCallable(new FetchOrderDetailsWithFlagAndTwoKeys(this, kitchenID, areaServiceID, strJoinOrderID));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<List<OrderItem>> getOrderListByKitchen(@NotNull String kitchenID, @NotNull String areaServiceID) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsByTwoIdentifiers(kitchenID, areaServiceID));
    return observable;
  }
  
  /**
   * Filters by kitchen, area service, start time and paid-order flag. It is the order source for
   * the four-argument loadOrderData that fetchOrderData calls.
   */
  @Override
  @NotNull
  public Observable<List<OrderItem>> getOrderListByKitchenForGermany(@NotNull String kitchenID, @NotNull String areaServiceID, @NotNull Date fromDateGetData, boolean includePaidOrders) {
    Observable observable = Observable.fromCallable(new FetchOrderItemsSinceWithFlag(kitchenID, areaServiceID, fromDateGetData, includePaidOrders));
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<OrderDataResult> loadOrderData(@NotNull String kitchenID, @NotNull String areaServiceID) {
    Observable observable = Observable.zip(this.getOrderListByKitchen(kitchenID, areaServiceID), this.getBookingListByKitchen(kitchenID, areaServiceID), OrderDataCombinerTwo.instance);
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<OrderDataResult> loadOrderData(@NotNull String kitchenID, @NotNull Date fromDateGetData) {
    // Orders here are limited by start time, while the paired booking list is filtered by kitchen
    // only.
    Observable observable = Observable.zip(this.getOrderListByKitchenForGermany(kitchenID, fromDateGetData), this.getBookingListByKitchen(kitchenID), OrderDataCombinerThree.instance);
    return observable;
  }
  
  @Override
  @NotNull
  public Observable<OrderDataResult> loadOrderData(@NotNull String kitchenID, @NotNull String areaServiceID, @NotNull Date fromDateGetData, boolean includePaidOrders) {
    // fetchOrderData calls this overload for non-manager kitchens. Only the order query applies
    // the time and paid-order limits; the booking query uses kitchen and area service.
    Observable observable = Observable.zip(this.getOrderListByKitchenForGermany(kitchenID, areaServiceID, fromDateGetData, includePaidOrders), this.getBookingListByKitchen(kitchenID, areaServiceID), OrderDataCombinerFour.instance);
    return observable;
  }
}
