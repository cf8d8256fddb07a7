/*
 * Keyboard-dialog callback for the high-priority time. It truncates the entered number to int and
 * stores it on the fragment reached through screen. It then shows the value in the
 * itemSettingTimeHigh row, persists it to AppCache under CACHE_SETTING_TIME_PRIORITY_HIGH and
 * closes the dialog.
 */
package app.kds.setting.order;

import app.dorviza.input.NumberKeyboardDialog;
import app.res.ids.Id;
import app.util.AppCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime;

public final class HighPriorityTimeAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    /**
     * Every step reaches the fragment through this. requireView throws IllegalStateException if
     * that fragment has no view when invoke runs.
     */
    public final ShowHighPriorityTimeDialogLambda screen;

    public final void setHighPriorityTime(@NotNull NumberKeyboardDialog receiver, double it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The (int) cast truncates toward zero, so 7.9 becomes 7 and -0.5 becomes 0. No range
        // check is made.
        screen.getFragment().setPriorityTimeHigh((int) it);
        AppCache misaCache;
        ((ItemSettingOrderTime) this.screen.getFragment().requireView().findViewById(Id.itemSettingTimeHigh)).setTimeText(String.valueOf(this.screen.getFragment().getPriorityTimeHigh()));
        misaCache = AppCache.getInstance();
        // The value is read back through the fragment getter, so the row text and the cache both
        // hold what the getter returns after the setter ran.
        misaCache.putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", this.screen.getFragment().getPriorityTimeHigh());
        // Nothing here catches exceptions, so the dialog stays open if any earlier step throws.
        receiver.dismiss();
    }

    @Override
    public Unit invoke(NumberKeyboardDialog p1, Double p2) {
        setHighPriorityTime(p1, p2);
        return Unit.INSTANCE;
    }

    public HighPriorityTimeAction(ShowHighPriorityTimeDialogLambda screen) {
        super(2);
        this.screen = screen;
    }
}
