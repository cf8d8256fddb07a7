/*
 * Kotlin no-argument callback that makes the out-of-stock activity reload its dish fragment;
 * invoke delegates to filter and returns Unit, so Kotlin callers can pass it as a function value.
 */
package app.outofstock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity;

public final class FilterAction extends Lambda<Unit> implements Function0<Unit> {
    public final OutOfStockActivity activity;

    public FilterAction(OutOfStockActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        filter();
        return Unit.INSTANCE;
    }

    public final void filter() {
        // Any failure during the refresh is logged instead of escaping the callback.
        try {
            activity.getOutOfStockDishFragment().refreshData();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
