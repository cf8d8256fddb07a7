/*
 * Keyboard-dialog callback for the order size setting. It logs an analytics event on every entry.
 * Only for a value strictly between 1 and 16 does it store the truncated int on the fragment, show
 * it in the itemSettingOrder row, save it through SettingManager and post OnOrderSizeChanged on
 * the RxBus. The dialog is dismissed whether or not the value was accepted.
 */
package app.kds.setting.order;

import android.os.Bundle;

import app.FireBaseTracker;
import app.dorviza.input.NumberKeyboardDialog;
import app.kds.setting.SettingManager;
import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hwangjr.rxbus.RxBus;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime;
import vn.com.cyretro.qlnh.obnodex.event.OnOrderSizeChanged;

public final class OrderSizeSelectedAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    public final ShowOrderSizeDialogLambda owner;

    public final void onOrderSizeSelected(@NotNull NumberKeyboardDialog receiver, double orderSize) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        FireBaseTracker fireBaseTracker;
        Bundle bundle;
        fireBaseTracker = FireBaseTracker.Companion.getInstance();
        bundle = new Bundle();
        // The event is logged before validation, so rejected entries are counted too.
        fireBaseTracker.logEvent("SETTING_Thay doi kich co order", bundle);
        // The bounds are exclusive and checked on the double before truncation. For example, 2
        // through 15 pass and 1 and 16 are ignored, while 15.5 passes and is stored as 15 after
        // the int cast.
        if (orderSize > ((double) 1) && orderSize < ((double) 16)) {
            owner.getFragment().setOrderSize((int) orderSize);
            ((ItemSettingOrderTime) this.owner.getFragment().requireView().findViewById(Id.itemSettingOrder)).setTimeText(String.valueOf(this.owner.getFragment().getOrderSize()));
            // The saved value comes from the fragment getter, not from the raw input.
            SettingManager.Companion.getInstance().setOrderSize(this.owner.getFragment().getOrderSize());
            // Posting comes after saving, so listeners that read SettingManager get the new size.
            RxBus.get().post(new OnOrderSizeChanged());
        }
        // This runs for accepted and rejected values alike, so an out-of-range entry closes the
        // dialog with no change.
        receiver.dismiss();
    }

    @Override
    public Unit invoke(NumberKeyboardDialog p1, Double p2) {
        onOrderSizeSelected(p1, p2);
        return Unit.INSTANCE;
    }

    public OrderSizeSelectedAction(ShowOrderSizeDialogLambda owner) {
        super(2);
        this.owner = owner;
    }
}
