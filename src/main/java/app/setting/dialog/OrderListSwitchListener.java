/*
 * Copies the order list switch's new checked state into the dialog's orderListEnabled field
 * through its static setter, so the field follows the switch each time it is toggled.
 */
package app.setting.dialog;

import android.widget.CompoundButton;

public final class OrderListSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderScreenSettingDialog dialog;

    public OrderListSwitchListener(OrderScreenSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OrderScreenSettingDialog.access$setOrderListEnabled$p(this.dialog, isChecked);
    }
}
