/*
 * Callback that takes an IP or MAC string and puts it in the edtIP field. It stores the string as
 * the ipMac of the fragment's PrintInfo, focuses the field and has the fragment save it.
 * Exceptions inside the try, including a missing PrintInfo, are logged rather than passed on.
 */
package app.kds.setting.printer;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class IpMacSetAction extends Lambda implements Function1 {
    public final PrintSettingFragment fragment;

    public IpMacSetAction(PrintSettingFragment printSettingFragment) {
        super(1);
        this.fragment = printSettingFragment;
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped entry point casts to String and delegates to the typed overload. The cast
        // happens outside any try, so a wrong type throws to the caller.
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String it) {
        // A null string throws here, before the try, so it is not logged.
        Intrinsics.checkNotNullParameter(it, "it1");
        try {
            MISAAutoCompleteTextView misaAutoCompleteTextView = (MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP);
            Intrinsics.checkNotNullExpressionValue(misaAutoCompleteTextView, "edtIP");
            misaAutoCompleteTextView.setText(it);
            PrintInfo printInfo = this.fragment.getPrintInfo();
            // Focus and save happen only when a PrintInfo exists. Otherwise the field keeps the
            // new text, and throwNpe raises an exception that the catch below logs.
            if (printInfo != null) {
                printInfo.setIpMac(it);
                ((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP)).requestFocus();
                this.fragment.saveIpAddress();
                return;
            }
            Intrinsics.throwNpe();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
