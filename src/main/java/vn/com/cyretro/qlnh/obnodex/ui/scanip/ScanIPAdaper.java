/*
 * RecyclerView adapter listing discovered servers. Each row shows the server name and
 * "address:port". A check icon is visible only on the row whose "address:port" equals
 * selectedAddress. Row clicks go to a ServerItemClickListener built from the holder, the item and
 * its position.
 */
package vn.com.cyretro.qlnh.obnodex.ui.scanip;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.scanip.view.BaseItemListAdapter;
import ui.scanip.view.ServerItemClickListener;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.ServerIP;

public class ScanIPAdaper extends BaseItemListAdapter<ServerIP, ScanIPAdaper.IpViewHolder> {

    /**
     * Held in the same "address:port" form that bind builds. Changing it does not redraw rows
     * already bound; they update only when rebound.
     */
    public String selectedAddress;
    public Activity activity;
    public IClickItem clickListener;

    public interface IClickItem {
        void onClickView(ServerIP serverIP, int position);
    }

    public ScanIPAdaper(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Static accessor for the click listener.
     */
    public static IClickItem getClickListener(ScanIPAdaper adaper) {
        return adaper.clickListener;
    }

    public static String getSelectedAddress(ScanIPAdaper adaper) {
        return adaper.selectedAddress;
    }

    public void setSelectedAddress(String address) {
        this.selectedAddress = address;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public ScanIPAdaper.IpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from item_ip_config without attaching them to the parent; RecyclerView
        // attaches them itself.
        View view = inflater.inflate(R.layout.item_ip_config, parent, false);
        return new ScanIPAdaper.IpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanIPAdaper.IpViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    public void setClickListener(IClickItem clickListener) {
        this.clickListener = clickListener;
    }

    public class IpViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView ipText;
        public final View checkedIcon;
        public final View rootView;
        /**
         * Keeps a reference to the enclosing adapter for the row's click handling.
         */
        public final ScanIPAdaper adapter = ScanIPAdaper.this;

        public IpViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ipText = itemView.findViewById(R.id.tvIP);
            nameText = itemView.findViewById(R.id.tvName);
            checkedIcon = itemView.findViewById(R.id.ivChecked);
        }

        public void bind(final ServerIP serverIP, final int position) {
            nameText.setText(serverIP.getServerName());
            ipText.setText(serverIP.getServerAddress() + ":" + serverIP.getServerPort());
            rootView.setOnClickListener(new ServerItemClickListener(IpViewHolder.this, serverIP, position));

            // Any exception while comparing hides the icon instead of failing the bind.
            try {
                if (ScanIPAdaper.getSelectedAddress(ScanIPAdaper.this) != null && ScanIPAdaper.getSelectedAddress(ScanIPAdaper.this).equals(serverIP.getServerAddress() + ":" + serverIP.getServerPort()))
                    checkedIcon.setVisibility(View.VISIBLE);
                else checkedIcon.setVisibility(View.GONE);
            } catch (Exception e) {
                checkedIcon.setVisibility(View.GONE);
            }
        }

    }
}
