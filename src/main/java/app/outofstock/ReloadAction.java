/*
 * Kotlin no-argument callback that reloads the material fragment of the out-of-stock activity;
 * invoke calls reload and returns Unit, mirroring FilterAction, which does the same for the dish
 * fragment.
 */
package app.outofstock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final OutOfStockActivity activity;

    public ReloadAction(OutOfStockActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        reload();
        return Unit.INSTANCE;
    }

    public final void reload() {
        // Any exception from the refresh is logged and swallowed.
        try {
            activity.getOutOfStockMaterialFragment().refreshData();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
