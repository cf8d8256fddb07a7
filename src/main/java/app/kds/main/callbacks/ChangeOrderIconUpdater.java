/*
 * Swaps the image on the activity's change-order button according to a boolean. It is passed
 * around as a one-argument function, and invoke unboxes that boolean.
 */
package app.kds.main.callbacks;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class ChangeOrderIconUpdater extends Lambda implements Function1 {
    public final MainActivity activity;
    public ChangeOrderIconUpdater(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void setChangeOrderIcon(boolean displayDoubleOrder) {
        // true picks ic_resize_order and false picks ic_order_expand.
        int resId = displayDoubleOrder ? R.drawable.ic_resize_order : R.drawable.ic_order_expand;
        try {
            // A missing view or a failed cast is caught and logged, and the old icon stays.
            CCIconButtonBadges ibb_change_order_view = (CCIconButtonBadges)this.activity.findViewById(Id.ibbChangeOrderView);

            ibb_change_order_view.setImageResource(resId);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }

    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails while unboxing here, outside the try in setChangeOrderIcon, so
        // that error reaches the caller.
        setChangeOrderIcon((Boolean)p1);
        return Unit.INSTANCE;
    }
}
