/*
 * Switch listener that stores the checked state as the hide-paid-orders setting, then posts
 * OnHideOrderPaidSettingChange on the RxBus so subscribers can react. One stateless singleton can
 * serve every switch.
 */
package app.kds.setting.order;

import android.widget.CompoundButton;

import app.kds.setting.SettingManager;
import app.util.DeviceHelper;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.event.OnHideOrderPaidSettingChange;

public final class HideOrderPaidToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final HideOrderPaidToggleListener instance = new HideOrderPaidToggleListener();

    public HideOrderPaidToggleListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean it) {
        // The value is saved before the event is posted, so subscribers reading SettingManager see
        // the new value. Any exception from either step is logged and swallowed, and the switch
        // stays as toggled.
        try {
            SettingManager.Companion.getInstance().setHideOrderPaid(it);
            RxBus.get().post(new OnHideOrderPaidSettingChange());
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
