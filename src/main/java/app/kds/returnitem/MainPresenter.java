package app.kds.returnitem;

import app.base.BasePresenter;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.Language2;
import app.kitchen.enums.OrderOperation;
import app.AppController;
import app.PermissionManager;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.format.DateUtilsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLUserRole;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.DBOption;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.model.ReturnItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract;
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract.IModel;
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract.IView;

/**
 * Presenter bắt sự kiện
 */
public final class MainPresenter extends BasePresenter<IView, IModel> implements IMainContract.IPresenter {
    /**
     * hàm khởi tạo
     * @param model
     */
    public MainPresenter(@Nullable IModel model) {
        super(model);
    }

    /**
     * cho phép các coroutine trong package truy cập view của presenter
     * @param presenter
     * @return view
     */
    public static final IView accessView(MainPresenter presenter) {
        return presenter.getView();
    }

    /**
     * kiểm tra đồng bộ dữ liệu
     * @param success
     * @param faild
     */
    @Override
    public void callValidateSyncData(@NotNull final Function0<Unit> success,
                                     @NotNull final Function2<? super Integer, ? super String, Unit> faild) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(faild, "faild");

        IModel model = getModel();
        if (model != null) {
            model.callValidateSyncData(success, faild);
        }
    }

    /**
     * xóa cache
     */
    @Override
    public void clearCacheWhenLogout() {
        try {
            // Exceptions are logged and swallowed; if reset() throws, cookies stay uncleared
            // because clearCookies comes after it.
            PermissionManager.Companion.getInstance().reset();
            IModel model = getModel();
            if (model != null) {
                model.clearCookies();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * tạo thông báo đến bộ phận bếp
     * @param dataRemind
     */
    @Override
    public void createDataRemindKitchenNotification(@NotNull DataRemindKitchen dataRemind) {
        Intrinsics.checkNotNullParameter(dataRemind, "dataRemind");
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new KitchenRemindTask(this, dataRemind).run(c));
    }

    /**
     * xóa item thuộc kho
     */
    @Override
    public void deleteInventoryItemMaterialOutOfStockRefIfNecessary() {
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new OutOfStockRefCleanTask(this).run(c));
    }

    /**
     * lấy thông tin tùy chọn theo chi nhánh
     * @param branchId
     * @param callback
     * @param completion
     * @return
     */
    @Override
    @Nullable
    public Object getDBOptionListByBranchID(@NotNull final String branchId, @NotNull final Function1<? super List<DBOption>, Unit> callback,
                                           @NotNull Continuation<? super Unit> completion) {
        // Returns Unit at once without suspending; the option list reaches callback from
        // DbOptionLoadTask, and completion is never used.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new DbOptionLoadTask(this, branchId,callback).run(c));
        return Unit.INSTANCE;
    }

    /**
     * lấy số lượng dữ liệu chưa đồng bộ
     * @param result
     */
    @Override
    public void getDataNotSyncCount(@NotNull final Function1<? super Integer, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The count is delivered later through result by DataNotSyncCountTask, not returned here.
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new DataNotSyncCountTask(this, result).run(c));
    }

    /**
     * lấy bếp được lựa chọn
     * @return bếp được lựa chọn
     */
    @Override
    @Nullable
    public Kitchen getKitchenSelected() {
        DataMemoryStore dataMemory;
        IModel model = getModel();
        // Null when there is no model or no in-memory data store, as well as when no kitchen is
        // selected.
        return model != null && (dataMemory = model.getDataMemory()) != null? dataMemory.getKitchenSelected():null;
    }

    /**
     * lấy số lượng thông báo đã nhận
     * @param result
     */
    @Override
    public void getNotificationReceivedCount(@NotNull final Function1<? super Integer, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new NotificationCountTask(this, result).run(c));
    }

    /**
     * ẩn hướng dẫn
     */
    @Override
    public void hideTutorial() {
        IModel model = getModel();
        if (model != null) {
            model.hideTutorial();
        }
    }

    /**
     * kiểm tra có đang hiện màn hình danh sách đơn hàng hay không
     * @return đã hiện hoặc chưa hiện màn hình danh sách đơn hàng
     */
    @Override
    public boolean isDisplayOrderListScreen() {
        IModel model = getModel();
        // These display checks report false when no model is attached.
        return model != null? model.isDisplayOrderListScreen() :false;
    }

    /**
     * kiểm tra có đang hiện màn hình đơn hàng trả về hay không
     * @return đã hiện hoặc chưa hiện màn hình đơn hàng trả về
     */
    @Override
    public boolean isDisplayReturnOrderScreen() {
        IModel model = getModel();
        return model != null? model.isDisplayReturnOrderScreen() :false;
    }

    /**
     * kiểm tra có đang hiện màn hình kho tổng hay không
     * @return đã hiện hoặc chưa hiện màn hình kho tổng
     */
    @Override
    public boolean isDisplayTotalInventoryItemScreen() {
        IModel model = getModel();
        return model != null? model.isDisplayTotalInventoryItemScreen() :false;
    }

    /**
     * kiểm tra có hiển thị popup thông báo với bếp đang chọn hay không
     * @param notification
     * @return có hoặc không hiển thị popup thông báo
     */
    @Override
    public boolean isShowNotificationPopup(@NotNull Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        Kitchen kitchenSelected = null;
        IModel model = getModel();
        if (model != null) {
            DataMemoryStore dataMemory = model.getDataMemory();
            if (dataMemory != null) {
                kitchenSelected = dataMemory.getKitchenSelected();
            }
        }
        boolean isShow = false;
        // With no selected kitchen, or a notification for another kitchen, the popup is never
        // shown.
        if (kitchenSelected != null) {
            String kitchenID = kitchenSelected.getKitchenID();
            CharSequence areaServiceIDWithDefault = kitchenSelected.getAreaServiceIDWithDefault();
            if (Intrinsics.areEqual(kitchenID, notification.getKitchenID())) {
                CharSequence areaServiceID = notification.getAreaServiceID();
                // Falls through to show when the notification's area is empty, the zero area ID,
                // or the kitchen's own area. Example: kitchen area A, notification area B, both
                // non-zero: hidden; kitchen area empty: shown.
                if (areaServiceID != null && areaServiceID.length() != 0
                        && !Intrinsics.areEqual(notification.getAreaServiceID(), "00000000-0000-0000-0000-000000000000")
                        && !Intrinsics.areEqual(notification.getAreaServiceID(), areaServiceIDWithDefault)) {
                    // thông báo thuộc khu vực khác: chỉ hiện khi bếp không gắn với khu vực cụ thể
                    CharSequence notificationAreaServiceID = notification.getAreaServiceID();
                    if (notificationAreaServiceID == null || notificationAreaServiceID.length() == 0
                            || Intrinsics.areEqual(notification.getAreaServiceID(), "00000000-0000-0000-0000-000000000000")
                            || areaServiceIDWithDefault.length() != 0
                            && !Intrinsics.areEqual(areaServiceIDWithDefault, "00000000-0000-0000-0000-000000000000")) {
                        return isShow;
                    }
                }
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * kiểm tra có đang hiển thị hướng dẫn hay không
     * @return đã hiện hoặc chưa hiện hướng dẫn
     */
    @Override
    public boolean isShowTutorial() {
        IModel model = getModel();
        return model != null ? model.isShowTutorial(): false;
    }

    /**
     * gọi handler nếu danh sách quyền của người dùng khác với quyền đã lưu
     * @param handler
     */
    @Override
    public void performUserRoleChanged(@NotNull Function0<Unit> handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        // The in-memory user info wins; the model's copy is read only when the store has none.
        UserInfo userInfo = AppController.Companion.getInstance().getDataMemoryStore().getUserInfo();
        if (userInfo == null) {
            IModel model = getModel();
            if (model != null) {
                userInfo = model.getUserInfo();
            } else {
                userInfo = null;
            }
        }

        if (userInfo != null) {
            CharSequence listRole = userInfo.getListRole();
            // A null or empty role list never triggers handler, even if roles are stored for the
            // employee.
            if (listRole != null && listRole.length() != 0) {
                String listRoleText = userInfo.getListRole();
                List<String> roles = listRoleText != null
                        ? StringsKt.split(listRoleText, new String[]{","}, false, 0) : null;
                String roleNames;
                if (roles != null && !roles.isEmpty()) {
                    // sắp xếp rồi nối các quyền thành chuỗi để so sánh với quyền đã lưu
                    CollectionsKt.sortWith(roles, new NumericPrefixComparator());
                    roleNames = CollectionsKt.joinToString(roles, ", ", "", "", -1, "...", TrimString.INSTANCE);
                } else {
                    roleNames = "";
                }

                // handler runs whenever the built string differs in any character from the stored
                // role names, separators and spacing included; a null employee ID goes through
                // orEmpty first.
                if (!Intrinsics.areEqual(DLUserRole.getInstance().getUserRoleNames(CollectionUtilsKt.orEmpty(userInfo.getEmployeeID())),
                        roleNames)) {
                    handler.invoke();
                }
            }
        }
    }

    /**
     * xóa lịch sử thao tác hết hạn
     */
    @Override
    public void removeActionHistoryOutOfDate() {
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new OldActionHistoryRemoveTask(this).run(c));
    }

    /**
     * xóa thông báo hết  hạn
     */
    @Override
    public void removeNotificationOutOfDate() {
        // Only RETURN_ITEM notifications are targeted, using the first element of splitDate for
        // the current time as the start time, formatted yyyy-MM-dd HH:mm:ss.
        String startTime = DateUtilsKt.formatDate(DeviceHelper.Companion.getShiftDates(new Date())[0], "yyyy-MM-dd HH:mm:ss");
        IModel model = getModel();
        if (model != null) {
            model.deleteNotificationByTypeAndStartTime(String.valueOf(OrderOperation.RETURN_ITEM.getValue()), startTime);
        }
    }

    /**
     * lưu thông tin đăng nhập
     * @param isLoggedIn
     */
    @Override
    public void saveLoginFlag(boolean isLoggedIn) {
        // The flag is saved before the logout cleanup, and the cleanup still runs when no model is
        // attached.
        IModel model = getModel();
        if (model != null) {
            model.saveLoginFlag(isLoggedIn);
        }

        if (!isLoggedIn) {
            clearCacheWhenLogout();
        }
    }

    /**
     * thông báo đơn hàng trả
     * @param orderDetailMap
     * @param orderDetailDownloaded
     */
    @Override
    public void saveReturnItemNotification(@Nullable final Map<String, ? extends List<OrderDetailBase>> orderDetailMap,
                               @NotNull final List<OrderDetailBase> orderDetailDownloaded) {
        Intrinsics.checkNotNullParameter(orderDetailDownloaded, "orderDetailDownloaded");
        // orderDetailMap may be null and is handed to ReturnItemCoroutine unchanged.
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> new ReturnItemCoroutine(this, orderDetailMap, orderDetailDownloaded).run(c));
    }

    /**
     * cập nhật giao diện ẩn/hiện theo role người dùng
     */
    @Override
    public void setupHideShowFunctionWithTypeRestaurantAndRoleUser() {
        try {
            // All visibility rules share one try, so an exception in an earlier rule skips the
            // later ones.
            if (PermissionManager.Companion.getInstance().getNational() == Language2.GERMANY) {
                IView view = getView();
                if (view != null) {
                    view.hideFunctionReportProcessReturnQuantityItem();
                }
            }

            if (AppController.Companion.getInstance().getDataMemoryStore().isOfflineMode()) {
                IView view = getView();
                if (view != null) {
                    view.hideFunctionChangePassword();
                }
            }

            IModel model = getModel();
            // With no model the serve history menu is hidden.
            if (model != null && model.isUseSylaLinStorage()) {
                IView view = getView();
                if (view != null) {
                    view.showFunctionSylaLinMenu();
                }
            } else {
                IView view = getView();
                if (view != null) {
                    view.hideFunctionSylaLinMenu();
                }
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * lấy danh sách cặp bếp và khu vực nhận thông báo trả món
     * @param newOrderDetail
     * @param orderDetailBaseList
     * @return danh sách cặp bếp và khu vực
     */
    @NotNull
    public final Set<Pair<String, String>> collectKitchenAreaPairs(@NotNull OrderDetailBase newOrderDetail, @NotNull List<OrderDetailBase> orderDetailBaseList) {
        int postion;
        Intrinsics.checkNotNullParameter(newOrderDetail, "newOrderDetail");
        Intrinsics.checkNotNullParameter(orderDetailBaseList, "orderDetailBaseList");
        // LinkedHashSet keeps first-insertion order and drops repeated kitchen and area pairs.
        Set pairs = new LinkedHashSet();
        ItemType itemType = ItemType.Companion.fromType(newOrderDetail.getInventoryItemType());
        CharSequence parentID = (CharSequence)newOrderDetail.getParentID();
        if (parentID == null || parentID.length() == 0) {
            postion = 1;
        } else {
            postion = 0;
        }

        // Only a top-level item (no parent ID) of type DISH_BY_MATERIAL or COMBO takes its pairs
        // from the entries whose parent ID is checked against its orderDetailID; every other item
        // uses its own fields.
        if (postion != 0 && (itemType == ItemType.DISH_BY_MATERIAL || itemType == ItemType.COMBO)) {
            if (!orderDetailBaseList.isEmpty()) {
                for (OrderDetailBase it : orderDetailBaseList) {
                    if (StringsKt.equals(it.getParentID(), newOrderDetail.getOrderDetailID(), false)) {
                        pairs.addAll((Collection)this.collectBaseKitchenAreaPairs(it));
                    }
                }
            }
        } else {
            pairs = (Set)this.collectBaseKitchenAreaPairs(newOrderDetail);
        }

        // The three fixed kitchen IDs, each with the zero area ID, are added only when something
        // was found, so an item with no target yields an empty set. Example: one pair in gives
        // four pairs out.
        if (!((Collection)pairs).isEmpty()) {
            pairs.add(new Pair("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000"));
            pairs.add(new Pair("6db0a98a-d34d-4ec8-0000-2215bce00eff", "00000000-0000-0000-0000-000000000000"));
            pairs.add(new Pair("72d03c4c-a0fd-48f2-0000-2d701d3b0afe", "00000000-0000-0000-0000-000000000000"));
        }

        return (Set)pairs;
    }

    /**
     * lấy danh sách cặp bếp và khu vực của một món
     * @param orderDetail
     * @return danh sách cặp bếp và khu vực
     */
    public final Set<Pair<String, String>> collectBaseKitchenAreaPairs(OrderDetailBase orderDetail) {
        int position;
        String areaServiceID;
        Set pairs = (Set)(new LinkedHashSet());
        CharSequence returnAreaServiceID = (CharSequence)orderDetail.getReturnAreaServiceID();
        // A null or empty return area is replaced by the zero area ID for both printer-based
        // pairs.
        if (returnAreaServiceID == null || returnAreaServiceID.length() == 0 ) {
            position = 1;
        } else {
            position = 0;
        }

        if (position != 0) {
            areaServiceID = "00000000-0000-0000-0000-000000000000";
        } else {
            areaServiceID = orderDetail.getReturnAreaServiceID();
        }

        boolean isShowAreaServiceID = false;

        CharSequence kitchenID = (CharSequence)orderDetail.getPrintKitchenBarID();
        if (kitchenID != null && kitchenID.length() != 0) {
            isShowAreaServiceID = false;
        } else {
            isShowAreaServiceID = true;
        }

        // Example: print kitchen K1, other kitchen K2 and no return area give (K1, zero) and (K2,
        // zero); if both are K1 the set keeps one pair.
        if (isShowAreaServiceID == false) {
            pairs.add(new Pair(CollectionUtilsKt.orEmpty(orderDetail.getPrintKitchenBarID()), areaServiceID));
        }

        CharSequence otherKitchenID = (CharSequence)orderDetail.getOtherPrintKitchenBarID();
        if (otherKitchenID != null && otherKitchenID.length() != 0) {
            isShowAreaServiceID = false;
        } else {
            isShowAreaServiceID = true;
        }

        if (!isShowAreaServiceID) {
            pairs.add(new Pair(CollectionUtilsKt.orEmpty(orderDetail.getOtherPrintKitchenBarID()), areaServiceID));
        }

        // The stored return items are queried only when the item names neither print kitchen.
        if (pairs.isEmpty()) {
            List<ReturnItemWrapper> returnItemWrapperList = DLOrderDetail.Companion.getInstance().getReturnItemsByOrderDetailID(orderDetail.getOrderDetailID());
            if (returnItemWrapperList != null && !returnItemWrapperList.isEmpty()) {
                for (ReturnItemWrapper returnItemWrapper : returnItemWrapperList) {
                    String mKitchenID = returnItemWrapper.getKitchenID();
                    areaServiceID = returnItemWrapper.getReturnAreaServiceID();
                    CharSequence areaServiceIDByKitchen = (CharSequence)returnItemWrapper.getAreaServiceIDByKitchen();

                    if (areaServiceID != null && areaServiceID.length() != 0
                            && (areaServiceIDByKitchen == null || areaServiceIDByKitchen.length() == 0)) {
                        areaServiceID = "00000000-0000-0000-0000-000000000000";
                    }

                    if (areaServiceID != null && areaServiceID.length() != 0
                            && areaServiceIDByKitchen != null && areaServiceIDByKitchen.length() != 0) {
                        if (areaServiceID == null || areaServiceID.length() == 0) {
                            areaServiceID = "00000000-0000-0000-0000-000000000000";
                        } else {
                            areaServiceID = returnItemWrapper.getReturnAreaServiceID();
                        }
                    }

                    // A null kitchen ID goes through orEmpty, and a null area is replaced by the
                    // zero area ID through orDefault.
                    pairs.add(new Pair(CollectionUtilsKt.orEmpty(mKitchenID), CollectionUtilsKt.orDefault(areaServiceID, "00000000-0000-0000-0000-000000000000")));
                }
            }
        }

        return (Set)pairs;
    }
}
