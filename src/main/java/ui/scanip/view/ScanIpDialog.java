/*
 * Dialog that lists cashier server addresses for selection. On creation it shows the addresses
 * cached as JSON in AppCache under cacheKey, then starts a scan as soon as its view exists.
 * CashierFinder reports each address it finds and the final list to a ScanResultListener, whose
 * runnables update the adapter and, when the scan completes, rewrite the cache. keyword and
 * clickListener must be set before onCreateView, because they are copied into the adapter there.
 * The static accessors let those helper classes reach the dialog's adapter and views.
 */
package ui.scanip.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.DeviceHelper;
import app.util.AppCache;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.ServerIP;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.CashierFinder;
import vn.com.cyretro.qlnh.obnodex.ui.scanip.ScanIPAdaper;

public class ScanIpDialog extends DialogFragment {
    public ScanIPAdaper adapter;
    public ScanIPAdaper.IClickItem clickListener;
    public View iconView;
    /**
     * Address handed to the adapter as the selected entry; it is read only in onCreateView.
     */
    public String keyword;
    public View layoutScanIP;
    public RecyclerView recyclerView;
    public ArrayList<ServerIP> serverIps;
    public View processView;
    public TextView statusText;
    /**
     * AppCache key holding the JSON of the last completed scan's list.
     */
    public String cacheKey = "Cached_ServerIP";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(1);
        View view = inflater.inflate(R.layout.dialog_scan_ip, null, false);
        // Any exception during setup is logged, and the view is returned regardless.
        try {
            view.findViewById(R.id.tvOK).setOnClickListener(new DismissClickListener(this));
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            processView = view.findViewById(R.id.process);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            this.adapter = new ScanIPAdaper(getActivity());
            this.adapter.setSelectedAddress(this.keyword);
            this.adapter.setClickListener(this.clickListener);
            this.serverIps = new ArrayList<>();
            // When there is no cache entry, the list stays empty. Gson needs ServerListTypeToken's
            // type to build ServerIP elements rather than generic maps.
            String serverString = AppCache.getInstance().getStringOrNull(cacheKey);
            if (serverString != null) {
                Type t = new ServerListTypeToken(this).getType();
                ArrayList<ServerIP> cacheIps = new Gson().fromJson(serverString, t);
                serverIps.addAll(cacheIps);
            }
            // On the empty adapter, replaceItems inserts each cached address in order.
            this.adapter.replaceItems(this.serverIps);
            this.recyclerView.setAdapter(this.adapter);
            iconView = view.findViewById(R.id.icon);
            statusText = (TextView) view.findViewById(R.id.tvStatus);
            statusText.setText(R.string.login_label_touch_to_search_ip);
            // Idle state: icon shown, progress hidden. startScan swaps these, and
            // UpdateServerListRunnable restores them.
            iconView.setVisibility(View.VISIBLE);
            processView.setVisibility(View.INVISIBLE);
            layoutScanIP = view.findViewById(R.id.layoutScanIP);
            layoutScanIP.setOnClickListener(new ScanClickListener(this));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                // Half the screen width, height wraps the content.
                window.setLayout((int) (((double) metrics.widthPixels) * 0.5d), -2);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scan starts right after onCreateView has found the views that startScan updates.
        startScan();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClickListener(ScanIPAdaper.IClickItem clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each call starts discovery with a new CashierFinder and a new ScanResultListener bound to
     * this dialog.
     */
    public void startScan() {
        try {
            statusText.setText(R.string.login_msg_scanning_ip);
            iconView.setVisibility(View.INVISIBLE);
            processView.setVisibility(View.VISIBLE);
            new CashierFinder().startDiscovery(new ScanResultListener(this));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * Used by AddServerIpRunnable and UpdateServerListRunnable to reach the adapter's item list.
     */
    public static ScanIPAdaper adapterOf(ScanIpDialog dialog) {
        return dialog.adapter;
    }

    public static View iconViewOf(ScanIpDialog dialog) {
        return dialog.iconView;
    }

    public static View processViewOf(ScanIpDialog dialog) {
        return dialog.processView;
    }

    public static TextView statusTextOf(ScanIpDialog dialog) {
        return dialog.statusText;
    }

    public static String cacheKeyOf(ScanIpDialog dialog) {
        return dialog.cacheKey;
    }
}
