/*
 * Each method forwards to the model held by BasePresenter. Because model is read with ?., a
 * missing model turns each save into a no-op.
 */
package app.setting.generalsetting

import app.base.BasePresenter
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.generalsetting.IGeneralSettingContract

/** Passes the general settings' reads and writes through to the model. */
class GeneralSettingPresenter(model: IGeneralSettingContract.IModel) :
    BasePresenter<IGeneralSettingContract.IView, IGeneralSettingContract.IModel>(model),
    IGeneralSettingContract.IPresenter {
    /**
     * With no model the volume falls back to 100.
     */
    override fun getNotifyVolume(): Int = model?.notifyVolume ?: 100

    /**
     * With no model notifying on order changes falls back to false.
     */
    override fun getSettingNotifyOrderChange(): Boolean = model?.settingNotifyOrderChange ?: false

    override fun saveKitchenSelected(kitchenId: String) {
        model?.saveKitchenSelected(kitchenId)
    }

    override fun saveSettingUseConfirmProcess(state: Boolean) {
        model?.saveSettingUseConfirmProcess(state)
    }

    override fun saveNotifyVolume(volume: Int) {
        model?.saveNotifyVolume(volume)
    }

    override fun saveSettingNotifyOrderChange(state: Boolean) {
        model?.saveSettingNotifyOrderChange(state)
    }
}
