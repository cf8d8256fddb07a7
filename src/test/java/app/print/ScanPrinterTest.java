package app.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import app.kds.setting.printer.PrintSettingFragment;
import app.kitchen.dispatch.PrinterHelper;
import app.ui.dialog.ScanPrinterDialog2;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

/**
 * The print settings' search finds the LAN printer stand-in on port 9100 of the /24 subnet. It probes every
 * host of the subnet, so it runs only inside the network namespaces that build/scan-test.sh makes, which passes the
 * printer's address as -Dkds.scan.printer; the default test run excludes it (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPrinterTest {
    @Test
    public void searchFindsThePrinterAndPickingItSetsItUp() throws Exception {
        String printer = System.getProperty("kds.scan.printer");
        // The device's Wi-Fi address: this namespace's own address on the printer's subnet.
        InetAddress own = Collections.list(NetworkInterface.getNetworkInterfaces()).stream()
                .flatMap(i -> Collections.list(i.getInetAddresses()).stream())
                .filter(a -> a instanceof Inet4Address && !a.isLoopbackAddress()).findFirst().get();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(own);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        PrintSettingFragment page = PrinterSetUpTest.openPrintSetting();
        page.requireView().findViewById(R.id.swOnOffPrint).performClick();
        page.requireView().findViewById(R.id.ivSearchIP).performClick();
        idle(100);
        ScanPrinterDialog2 dialog = (ScanPrinterDialog2) page.getChildFragmentManager().findFragmentByTag("ScanLANPrinterDialog");
        // The spinner stops once the last host has answered or timed out; a second search starts it again.
        View spinner = dialog.requireView().findViewById(R.id.process);
        waitFor(() -> spinner.getVisibility() == View.GONE, 100);
        assertEquals(1, dialog.getPrinters().size());
        dialog.requireView().findViewById(R.id.layoutScanIP).performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE, 100);
        RecyclerView found = dialog.requireView().findViewById(R.id.rcvPrinter);
        layout(found);
        found.getChildAt(0).findViewById(R.id.layoutRoot).performClick();
        dialog.requireView().findViewById(R.id.btnAccept).performClick();
        idle(100);
        assertEquals(printer, ((MISAAutoCompleteTextView) page.requireView().findViewById(R.id.edtIP)).getText().toString());
        assertEquals(printer, PrinterHelper.INSTANCE.loadDefaultPrinter().getIpMac());
    }
}
