/*
 * Defines the view, presenter and model roles of the main screen after login. The presenter's
 * methods take Kotlin function types as callbacks and return results through them. Many matching
 * model methods use Kotlin's suspending form instead, with a trailing Continuation and an Object
 * return. The model also answers which screens to display, and the view shows popups and hides or
 * shows menu functions.
 */
package vn.com.cyretro.qlnh.obnodex.ui.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.DBOption;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen;
import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;

public interface IMainContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        void showRemindKitchenPopup(@NotNull DataRemindKitchen dataRemindKitchen);

        void hideFunctionSylaLinMenu();

        void showFunctionSylaLinMenu();

        void showReturnItemPopup(@NotNull DataReturnItemNotification data);
        void hideFunctionChangePassword();
        void hideFunctionReportProcessReturnQuantityItem();
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        /**
         * onSuccess takes no arguments and onError takes an Integer code and a String. Both must
         * return Unit, as Kotlin lambdas do; Java lambdas must return Unit.INSTANCE.
         */
        void callValidateSyncData(@NotNull Function0<Unit> onSuccess, @NotNull Function2<? super Integer, ? super String, Unit> onError);

        boolean isDisplayTotalInventoryItemScreen();

        boolean isDisplayReturnOrderScreen();

        boolean isDisplayOrderListScreen();

        /**
         * May be null, so callers must check before reading the kitchen.
         */
        @Nullable
        Kitchen getKitchenSelected();

        void createDataRemindKitchenNotification(@NotNull DataRemindKitchen data);

        void saveLoginFlag(boolean isLogin);

        void setupHideShowFunctionWithTypeRestaurantAndRoleUser();

        /**
         * Takes both a callback and a Continuation, so it is a suspending call that also reports
         * the list through the callback. From Java, the Object return may be the suspension marker
         * rather than a result.
         */
        @Nullable
        Object getDBOptionListByBranchID(@NotNull String branchID, @NotNull Function1<? super List<DBOption>, Unit> callback, @NotNull Continuation<? super Unit> continuation);

        /**
         * Callback form of a count: the Integer arrives through the callback rather than as a
         * return value. getDataNotSyncCount works the same way.
         */
        void getNotificationReceivedCount(@NotNull Function1<? super Integer, Unit> callback);

        void getDataNotSyncCount(@NotNull Function1<? super Integer, Unit > callback);

        void performUserRoleChanged(@NotNull Function0<Unit> callback);

        void removeActionHistoryOutOfDate();

        boolean isShowNotificationPopup(@NotNull Notification notification);

        void removeNotificationOutOfDate();

        boolean isShowTutorial();

        void hideTutorial();

        void clearCacheWhenLogout();

        /**
         * listData may be null while refreshedItems is always given; the map groups
         * OrderDetailBase lists by string key.
         */
        void saveReturnItemNotification(@Nullable Map<String, ? extends List<OrderDetailBase>> listData, @NotNull List<OrderDetailBase> refreshedItems);

        void deleteInventoryItemMaterialOutOfStockRefIfNecessary();

    }

    /**
     * Storage and server side of the main screen. Methods with a trailing Continuation are Kotlin
     * suspending functions. Their Object return is either the result or the suspension marker, and
     * the value itself arrives through the continuation.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        @Nullable
        UserInfo getUserInfo();

        /**
         * Same signature as the presenter's callValidateSyncData, so the presenter's callbacks can
         * be passed straight through.
         */
        void callValidateSyncData(@NotNull Function0<Unit> onSuccess, @NotNull Function2<? super Integer, ? super String, Unit> onError);

        boolean isDisplayTotalInventoryItemScreen();

        boolean isDisplayReturnOrderScreen();

        boolean isDisplayOrderListScreen();

        boolean isUseSylaLinStorage();

        @NotNull
        DataMemoryStore getDataMemory();

        void saveLoginFlag(boolean isLogin);

        @Nullable
        Object getDBOptionListByBranchID(@NotNull String dbOption, @NotNull Continuation<? super List<DBOption>> continuation);

        @Nullable
        Object getNotificationReceivedCount(@NotNull Continuation<? super Integer> continuation);

        void clearCookies();

        @Nullable
        Object getDataNotSyncCount(@NotNull Continuation<? super Integer> continuation);

        /**
         * The start time is a String here and in deleteNotificationByTypeAndStartTime, so the
         * value read can be passed directly to that delete.
         */
        @Nullable
        Object getStartTime(@NotNull String notificationType, @NotNull Continuation<? super String> continuation);

        boolean deleteNotificationByTypeAndStartTime(@NotNull String notificationType, @NotNull String startTime);

        @Nullable
        Object removeActionHistoryOutOfDate(@NotNull String notificationType, @NotNull Continuation<? super Unit> continuation);

        boolean isShowTutorial();

        void hideTutorial();

        @Nullable
        Object saveNotification(@NotNull List<Notification> notifications, @NotNull Continuation<? super Boolean> continuation);

        /**
         * Returns the same reference type that deleteInventoryItemMaterialOutOfStock takes, so the
         * list read here can be passed to that delete.
         */
        @Nullable
        Object getInventoryItemMaterialOutOfStockListForReset(@NotNull String branchID, @NotNull String kitchenIDUUID, @NotNull Continuation<? super List<InventoryItemMaterialOutOfStockReference>> continuation);

        @Nullable
        Object deleteInventoryItemMaterialOutOfStock(@NotNull List<InventoryItemMaterialOutOfStockReference> items, @NotNull Continuation<? super Boolean> continuation);

        /**
         * Read back as a String but saved as a Date by saveLastDeleteMaterialOutOfStockRefTime, so
         * the conversion between the two forms belongs to the implementation.
         */
        @NotNull
        String getLastDeleteMaterialOutOfStockRefTime();

        void saveLastDeleteMaterialOutOfStockRefTime(@NotNull Date time);
    }

}
