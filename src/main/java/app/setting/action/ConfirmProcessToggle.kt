package app.setting.action

import android.os.Bundle
import android.widget.CompoundButton
import app.FireBaseTracker
import app.util.DeviceHelper

/**
 * Handles the "confirm process" switch change and forwards the event to the presenter.
 */
class ConfirmProcessToggle(private val fragment: GeneralSettingFragment) {
    /**
     * Only the checked state is used, not compoundButton.
     */
    operator fun invoke(compoundButton: CompoundButton?, checked: Boolean) {
        try {
            FireBaseTracker.getInstance().logEvent("SETTING_Xac nhan che bien", Bundle())
            // If presenter is null, the event is still logged but the setting is not saved.
            val presenter = fragment.presenter
            presenter?.saveSettingUseConfirmProcess(checked)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
