/*
 * Copies the return order switch's new checked state into the dialog's returnOrderEnabled field
 * through its static setter, so the field follows the switch each time it is toggled.
 */
package app.setting.dialog;

import android.widget.CompoundButton;

public final class ReturnOrderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderScreenSettingDialog dialog;

    public ReturnOrderSwitchListener(OrderScreenSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OrderScreenSettingDialog.access$setReturnOrderEnabled$p(this.dialog, isChecked);
    }
}
