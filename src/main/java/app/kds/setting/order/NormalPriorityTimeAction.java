package app.kds.setting.order;

import app.dorviza.input.NumberKeyboardDialog;
import app.res.ids.Id;
import app.util.MisaCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime;

/**
 * Runs when the normal priority time is confirmed. It stores the value on the fragment, refreshes
 * the row label and the cache, and then closes the dialog.
 */
public final class NormalPriorityTimeAction extends Lambda implements Function2 {
    public final ShowNormalPriorityTimeDialogLambda screen;

    public final void setNormalPriorityTime(@NotNull NumberKeyboardDialog receiver, double it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The int cast truncates, so an input of 4.6 stores 4. No bounds are checked, so any
        // number the keypad returns is kept.
        OrderDisplaySettingFragment.setPriorityTimeNormal(screen.fragment, (int) it);
        MisaCache misaCache;
        ((ItemSettingOrderTime) this.screen.fragment.findViewCached(Id.itemSettingTimeNormal)).setTimeText(String.valueOf(OrderDisplaySettingFragment.getPriorityTimeNormal(this.screen.fragment)));
        misaCache = MisaCache.Companion.getInstance$default(MisaCache.companion, null, 1, null);
        // The label and the cache read the stored field back, so both show the truncated value,
        // not the double that was entered.
        misaCache.putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", OrderDisplaySettingFragment.getPriorityTimeNormal(this.screen.fragment));
        receiver.dismiss();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        setNormalPriorityTime((NumberKeyboardDialog) p1, ((Number) p2).doubleValue());
        return Unit.INSTANCE;
    }

    public NormalPriorityTimeAction(ShowNormalPriorityTimeDialogLambda screen) {
        super(2);
        this.screen = screen;
    }
}
