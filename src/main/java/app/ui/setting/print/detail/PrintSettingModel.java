/*
 * Empty model for the print settings screen; it holds no data or logic.
 */
package app.ui.setting.print.detail;

import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.printsetting.IPrintSettingContract;

public final class PrintSettingModel implements IPrintSettingContract.IModel{
}
