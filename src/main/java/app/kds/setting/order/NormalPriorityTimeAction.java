/*
 * Keyboard-dialog callback for the normal-priority time. It truncates the entered number to int,
 * keeps it on the fragment from screen and writes it into the itemSettingTimeNormal row. It then
 * persists the value to AppCache under CACHE_SETTING_TIME_PRIORITY_NORMAL and dismisses the
 * dialog.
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

public final class NormalPriorityTimeAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    /**
     * This supplies the fragment for every step. requireView throws IllegalStateException if the
     * fragment's view is absent when invoke runs.
     */
    public final ShowNormalPriorityTimeDialogLambda screen;

    public final void setNormalPriorityTime(@NotNull NumberKeyboardDialog receiver, double it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The (int) cast drops the fraction toward zero, so 12.6 is stored as 12 and -0.9 as 0.
        // Any int passes, because no bounds are checked.
        screen.getFragment().setPriorityTimeNormal((int) it);
        AppCache misaCache;
        ((ItemSettingOrderTime) this.screen.getFragment().requireView().findViewById(Id.itemSettingTimeNormal)).setTimeText(String.valueOf(this.screen.getFragment().getPriorityTimeNormal()));
        misaCache = AppCache.getInstance();
        // The cache gets the fragment getter's value, the same value the row just displayed.
        misaCache.putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", this.screen.getFragment().getPriorityTimeNormal());
        // No step here is guarded, so an exception earlier leaves the dialog showing.
        receiver.dismiss();
    }

    @Override
    public Unit invoke(NumberKeyboardDialog p1, Double p2) {
        setNormalPriorityTime(p1, p2);
        return Unit.INSTANCE;
    }

    public NormalPriorityTimeAction(ShowNormalPriorityTimeDialogLambda screen) {
        super(2);
        this.screen = screen;
    }
}
