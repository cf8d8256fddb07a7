/*
 * Callback run when a Bluetooth device is picked. It writes the device name into the edtIP field,
 * copies the name and address into the fragment's PrintInfo, then calls postDelayedInit on the
 * fragment. Its untyped Function1 argument is cast, so it must be given a BluetoothDevice.
 */
package app.kds.setting.printer;

import android.bluetooth.BluetoothDevice;

import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class BluetoothDeviceSelectAction extends Lambda implements Function1 {
    public final PrintSettingFragment fragment;

    public BluetoothDeviceSelectAction(PrintSettingFragment printSettingFragment) {
        super(1);
        this.fragment = printSettingFragment;
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a BluetoothDevice throws ClassCastException here.
        selectBluetoothDevice((BluetoothDevice) p1);
        return Unit.INSTANCE;
    }

    public final void selectBluetoothDevice(@NotNull BluetoothDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MISAAutoCompleteTextView misaAutoCompleteTextView = (MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP);
        Intrinsics.checkNotNullExpressionValue(misaAutoCompleteTextView, "edtIP");
        // The field shows the device name, while PrintInfo receives the address as its ipMac.
        misaAutoCompleteTextView.setText(it.getName());
        PrintInfo printInfo = this.fragment.getPrintInfo();
        // Without a PrintInfo, a NullPointerException is thrown after the field text is already
        // set, and nothing here catches it.
        if (printInfo != null) {
            printInfo.setPrinterName(it.getName());
            // PrintInfo is fetched again rather than reused, so the null check repeats on the
            // second read.
            PrintInfo printInfo2 = this.fragment.getPrintInfo();
            if (printInfo2 != null) {
                printInfo2.setIpMac(it.getAddress());
                // This runs only once both the name and the address have been stored.
                this.fragment.postDelayedInit();
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
