/*
 * Click handler for one row of the address list. It forwards the row's ServerIP and position to
 * the adapter's item click listener.
 */
package ui.scanip.view;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.model.ServerIP;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.ScanIPAdaper;

public class ServerItemClickListener implements View.OnClickListener {
    public final ScanIPAdaper.IpViewHolder holder;
    public final ServerIP serverIp;
    public final int position;

    public ServerItemClickListener(ScanIPAdaper.IpViewHolder holder, ServerIP serverIp, int position) {
        this.holder = holder;
        this.serverIp = serverIp;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position was captured when the handler was created, so it is the row index at bind time,
        // not at click time.
        ScanIPAdaper.getClickListener(this.holder.adapter).onClickView(this.serverIp, this.position);
    }
}
