/*
 * Runs on the UI thread for each server found by the cashier search. It writes the server into the
 * company code field. When offline login info exists, it also copies the field's resulting text
 * into that info's company code.
 */
package app.login.actions;

import app.res.ids.Id;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.ServerIP;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class ServerIpApplyTask implements Runnable {
    public final ServerIP serverIp;
    public final CashierFinderListener finderListener;

    public ServerIpApplyTask(CashierFinderListener cashierFinderListener, ServerIP serverIP) {
        this.finderListener = cashierFinderListener;
        this.serverIp = serverIP;
    }

    @Override
    public final void run() {
        try {
            // Put the found server as "address:port" into the company code field
            ServerIP serverIP = this.serverIp;
            ((CCEditText) this.finderListener.owner.activity.findViewById(Id.edCompanyCode)).setText((serverIP != null ? serverIP.getServerAddress() : null) + ":" + (serverIP != null ? serverIP.getServerPort() : null));
            // The code is read back from the field rather than built again, so the offline info
            // gets exactly the text shown. For example, a null server gives "null" for both parts,
            // so "null:null" is stored.
            UserLoginInfo it = this.finderListener.owner.activity.getOfflineLoginInfo();
            if (it != null) {
                it.setCompanyCode(((CCEditText) this.finderListener.owner.activity.findViewById(Id.edCompanyCode)).getText());
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
