/*
 * Switch listener that saves its checked state as the display-pick-by-customer setting, then posts
 * OnOrderSizeChanged on the RxBus so subscribers of that event react. One stateless singleton is
 * shared.
 */
package app.kds.setting.order;

import android.widget.CompoundButton;

import app.kds.setting.SettingManager;
import app.util.DeviceHelper;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.event.OnOrderSizeChanged;

public final class OrderSizeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final OrderSizeToggleListener instance = new OrderSizeToggleListener();

    public OrderSizeToggleListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean it) {
        // If the save throws, the post is skipped. Failures from either step are logged and
        // swallowed.
        try {
            SettingManager.Companion.getInstance().setDisplayPickByCustomerOnOrder(it);
            RxBus.get().post(new OnOrderSizeChanged());
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
