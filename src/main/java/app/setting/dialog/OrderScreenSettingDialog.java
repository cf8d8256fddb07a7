/*
 * Shows a settings dialog that cannot be cancelled, sized to half the screen width, with three
 * switches: order list, total inventory item list and return order. initData reads the three flags
 * from SettingManager into fields and checks the matching switches. It then attaches listeners
 * that copy each switch's new state back into its field, and finally shows only the rows the
 * user's roles allow. The fields are the dialog's working state, shared with the switch listeners
 * and with the handlers given to the cancel and accept buttons. Every view lookup goes through
 * getView(), so initData relies on the view already existing.
 */
package app.setting.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.res.ids.Id;
import app.base.BaseDialogFragment;
import app.kitchen.enums.RoleType;
import app.PermissionManager;
import app.kitchen.dispatch.RoleChecker;
import app.kds.setting.SettingManager;
import app.util.DeviceHelper;
import app.format.ViewExtensionsKt;

import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class OrderScreenSettingDialog extends BaseDialogFragment {
    /**
     * Working copies of the three display flags: seeded from SettingManager in loadSwitchStates,
     * then overwritten by the switch listeners whenever a switch is toggled.
     */
    public boolean orderListEnabled;
    public boolean totalInventoryEnabled;
    public boolean returnOrderEnabled;
    public HashMap _$_findViewCache;

    @Override
    public int getDialogWidth() {
        double d;
        // The width is half the screen width when attached to an activity, else half of 400, which
        // gives 200. A 1080-pixel screen gives 540, and 1081 gives 540.5, which roundToInt rounds
        // to 541.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            d = (double) ViewExtensionsKt.getWidthScreen(activity);
        } else {
            d = 400.0d;
        }
        return MathKt.roundToInt(0.5d * d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_business_screen_setting;
    }

    @Override
    public void initData() {
        // If a view is missing, its lookup returns null and the next call on it throws. The catch
        // logs that and skips the remaining steps, so row visibility may stay as laid out.
        try {
            loadSwitchStates();
            bindListeners();
            updateRowVisibility();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public final void loadSwitchStates() {
        // Switches are checked here before bindListeners attaches the listeners, so this initial
        // setChecked does not pass through them.
        this.orderListEnabled = SettingManager.Companion.getInstance().isDisplayOrderList();
        this.totalInventoryEnabled = SettingManager.Companion.getInstance().isDisplayTotalInventoryItem();
        this.returnOrderEnabled = SettingManager.Companion.getInstance().isDisplayReturnOrder();
        ((SwitchCompat) _$_findCachedViewById(Id.swTotalInventoryItemList)).setChecked(this.totalInventoryEnabled);
        ((SwitchCompat) _$_findCachedViewById(Id.swReturnOrder)).setChecked(this.returnOrderEnabled);
        ((SwitchCompat) _$_findCachedViewById(Id.swOrderList)).setChecked(this.orderListEnabled);
    }

    /**
     * True when at least one of the three flags is set: only return order on gives true, all three
     * off gives false.
     */
    public final boolean isAnyEnabled() {
        if (this.orderListEnabled || this.returnOrderEnabled || this.totalInventoryEnabled) {
            return true;
        }
        return false;
    }

    public final void bindListeners() {
        ((SwitchCompat) _$_findCachedViewById(Id.swOrderList)).setOnCheckedChangeListener(new OrderListSwitchListener(this));
        ((SwitchCompat) _$_findCachedViewById(Id.swTotalInventoryItemList)).setOnCheckedChangeListener(new TotalInventorySwitchListener(this));
        ((SwitchCompat) _$_findCachedViewById(Id.swReturnOrder)).setOnCheckedChangeListener(new ReturnOrderSwitchListener(this));
        // Both button handlers run on the main dispatcher and are handed this dialog instance.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick((TextView) _$_findCachedViewById(Id.btnCancel), Dispatchers.getMain(), new DismissDialogLambda(this));
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick((TextView) _$_findCachedViewById(Id.btnAccept), Dispatchers.getMain(), new ConfirmScreenSelectionLambda(this));
    }

    /** Hides every setting row, then shows only those the current user's roles allow. */
    public final void updateRowVisibility() {
        // Hiding all three rows first means a user matching no branch below sees none of them, and
        // each branch only has to turn rows on.
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(Id.lnOrderScreen);
        ViewExtensionsKt.setGone((View) linearLayout);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(Id.lnReturnOrder);
        ViewExtensionsKt.setGone((View) linearLayout2);
        LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(Id.lnTotalInventoryItem);
        ViewExtensionsKt.setGone((View) linearLayout3);
        // Branches are tried in order and the first passing check wins, so a user who passes this
        // one never reaches the cook or bar branches.
        if (PermissionManager.Companion.getInstance().hasRole(RoleType.ADMIN, RoleType.QLCHUOI, RoleType.QL)) {
            LinearLayout linearLayout4 = (LinearLayout) _$_findCachedViewById(Id.lnOrderScreen);
            ViewExtensionsKt.setVisible((View) linearLayout4);
            LinearLayout linearLayout5 = (LinearLayout) _$_findCachedViewById(Id.lnTotalInventoryItem);
            ViewExtensionsKt.setVisible((View) linearLayout5);
            // In each of the first two branches, the return order row also needs RoleChecker's
            // kitchen access check to pass.
            if (RoleChecker.INSTANCE.hasKitchenAccess()) {
                LinearLayout linearLayout6 = (LinearLayout) _$_findCachedViewById(Id.lnReturnOrder);
                ViewExtensionsKt.setVisible((View) linearLayout6);
                return;
            }
            return;
        } else if (PermissionManager.Companion.getInstance().hasRole(RoleType.COOKER, RoleType.BAR) && PermissionManager.Companion.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            LinearLayout linearLayout7 = (LinearLayout) _$_findCachedViewById(Id.lnOrderScreen);
            ViewExtensionsKt.setVisible((View) linearLayout7);
            LinearLayout linearLayout8 = (LinearLayout) _$_findCachedViewById(Id.lnTotalInventoryItem);
            ViewExtensionsKt.setVisible((View) linearLayout8);
            if (RoleChecker.INSTANCE.hasKitchenAccess()) {
                LinearLayout linearLayout9 = (LinearLayout) _$_findCachedViewById(Id.lnReturnOrder);
                ViewExtensionsKt.setVisible((View) linearLayout9);
                return;
            }
            return;
        } else if (PermissionManager.Companion.getInstance().hasRole(RoleType.COOKER, RoleType.BAR)) {
            LinearLayout linearLayout10 = (LinearLayout) _$_findCachedViewById(Id.lnOrderScreen);
            ViewExtensionsKt.setVisible((View) linearLayout10);
            LinearLayout linearLayout11 = (LinearLayout) _$_findCachedViewById(Id.lnTotalInventoryItem);
            ViewExtensionsKt.setVisible((View) linearLayout11);
            return;
        } else if (PermissionManager.Companion.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            LinearLayout linearLayout12 = (LinearLayout) _$_findCachedViewById(Id.lnReturnOrder);
            ViewExtensionsKt.setVisible((View) linearLayout12);
            return;
        } else {
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside touches do not dismiss the dialog; a failure here is logged
        // instead of thrown.
        try {
            setCancelable(false);
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * These static pass-throughs take the dialog as their first argument; the three switch
     * listener classes write the flags through the setters below.
     */
    public static final boolean access$checkAnyEnabled(OrderScreenSettingDialog orderScreenSettingDialog) {
        return orderScreenSettingDialog.isAnyEnabled();
    }

    public static final boolean access$getOrderListEnabled$p(OrderScreenSettingDialog orderScreenSettingDialog) {
        return orderScreenSettingDialog.orderListEnabled;
    }

    public static final boolean access$getReturnOrderEnabled$p(OrderScreenSettingDialog orderScreenSettingDialog) {
        return orderScreenSettingDialog.returnOrderEnabled;
    }

    public static final boolean access$getTotalInventoryEnabled$p(OrderScreenSettingDialog orderScreenSettingDialog) {
        return orderScreenSettingDialog.totalInventoryEnabled;
    }

    public static final void access$setOrderListEnabled$p(OrderScreenSettingDialog orderScreenSettingDialog, boolean enabled) {
        orderScreenSettingDialog.orderListEnabled = enabled;
    }

    public static final void access$setReturnOrderEnabled$p(OrderScreenSettingDialog orderScreenSettingDialog, boolean enabled) {
        orderScreenSettingDialog.returnOrderEnabled = enabled;
    }

    public static final void access$setTotalInventoryEnabled$p(OrderScreenSettingDialog orderScreenSettingDialog, boolean enabled) {
        orderScreenSettingDialog.totalInventoryEnabled = enabled;
    }

    /**
     * Looks the view up under the fragment root on every call without using any cache, and returns
     * null whenever getView() does, as before the view exists.
     */
    public View _$_findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /**
     * Left empty; all view setup runs in initData.
     */
    @Override
    public void initView(@NotNull View rootView) {
    }

    @Override
    public void initListeners() {
    }
}
