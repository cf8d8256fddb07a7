/*
 * Handles a tap on a server in the scan dialog's list: it fills the login screen's company code
 * field and dismisses the dialog. It reaches the activity through the ScanIpClickAction that
 * opened the dialog.
 */
package app.login.actions;

import org.jetbrains.annotations.Nullable;

import app.res.ids.Id;
import ui.scanip.view.ScanIpDialog;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.ServerIP;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.ScanIPAdaper;

public final class ServerIpClickListener implements ScanIPAdaper.IClickItem {
    public final ScanIpClickAction action;
    public final ScanIpDialog dialog;

    public ServerIpClickListener(ScanIpClickAction scanIpClickAction, ScanIpDialog scanIpDialog) {
        this.action = scanIpClickAction;
        this.dialog = scanIpDialog;
    }

    @Override
    public void onClickView(@Nullable ServerIP serverIP, int i) {
        try {
            // Fill the company code field with "address:port" of the picked server
            ((CCEditText) this.action.activity.findViewById(Id.edCompanyCode)).setText((serverIP != null ? serverIP.getServerAddress() : null) + ":" + (serverIP != null ? serverIP.getServerPort() : null));
            // Dismissal comes after setText, so if filling the field throws, the error is logged
            // and the dialog stays open; the position argument is not used.
            this.dialog.dismiss();
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
