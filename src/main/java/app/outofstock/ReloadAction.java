package app.outofstock;

import g.Unit;
import g.g.a.Function0;
import g.g.b.Lambda;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity;

/**
 * A no-argument function returning Unit; super(0) passes the arity. Any failure from reload is
 * logged and not rethrown.
 */
public final class ReloadAction extends Lambda implements Function0 {
    public final OutOfStockActivity activity;

    public ReloadAction(OutOfStockActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        reload();
        return Unit.INSTANCE;
    }

    public final void reload() {
        try {
            OutOfStockActivity.getReloader(activity).reload();
        } catch (Exception e) {
            DeviceHelper.helper.logException(e);
        }
    }
}
