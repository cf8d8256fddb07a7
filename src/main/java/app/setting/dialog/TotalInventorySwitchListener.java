/*
 * Copies the total inventory item switch's new checked state into the dialog's
 * totalInventoryEnabled field through its static setter, so the field follows the switch on each
 * toggle.
 */
package app.setting.dialog;

import android.widget.CompoundButton;

public final class TotalInventorySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderScreenSettingDialog dialog;

    public TotalInventorySwitchListener(OrderScreenSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        OrderScreenSettingDialog.access$setTotalInventoryEnabled$p(this.dialog, isChecked);
    }
}
