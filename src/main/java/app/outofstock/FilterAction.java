package app.outofstock;

import g.Unit;
import g.g.a.Function0;
import g.g.b.Lambda;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity;

/**
 * A no-argument function returning Unit; super(0) passes the arity. Any failure from the view
 * model's filter is logged and not rethrown.
 */
public final class FilterAction extends Lambda implements Function0 {
    public final OutOfStockActivity activity;

    public FilterAction(OutOfStockActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        filter();
        return Unit.INSTANCE;
    }

    public final void filter() {
        try {
            OutOfStockActivity.getViewModel(activity).filter();
        } catch (Exception e) {
            DeviceHelper.helper.logException(e);
        }
    }
}
