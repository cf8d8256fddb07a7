/*
 * Empty model for the settings master screen; it supplies no data or behavior.
 */
package app.ui.setting.master.model;

import vn.com.cyretro.qlnh.obnodex.ui.setting.master.ISettingContract;

public final class SettingMasterModel implements ISettingContract.IModel{

}
