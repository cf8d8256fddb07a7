/*
 * Connects a cashier-server search to the login screen. Each server reported through onIpFound is
 * handed to a ServerIpApplyTask, which runs on the UI thread of the owner's activity. The
 * completion callback that carries the full list does nothing.
 */
package app.login.actions;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.ServerIP;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.CashierFinder;

public final class CashierFinderListener implements CashierFinder.OnCompletedListener {
    public final LoginModeChangeListener owner;

    public CashierFinderListener(LoginModeChangeListener loginModeChangeListener) {
        this.owner = loginModeChangeListener;
    }

    @Override
    public void onCompleted(@Nullable List<ServerIP> list) {
    }

    @Override
    public void onIpFound(@Nullable ServerIP serverIP) {
        this.owner.activity.runOnUiThread(new ServerIpApplyTask(this, serverIP));
    }
}
