/*
 * Error callback for the return-order fragment: it logs the message it receives, shows a generic
 * error toast when the fragment has an activity, and then calls updateEmptyViews(0) whether or not
 * a toast was shown.
 */
package app.kds.returnorder.ui;

import android.app.Activity;
import android.content.Context;

import app.util.DeviceHelper;
import app.util.InfoToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShowErrorAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ReturnOrderFragment fragment;

    @Override
    public Unit invoke(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The incoming text goes only to the log; the toast shows a fixed string resource instead.
        DeviceHelper.logError(it);
        Activity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached, which skips the toast.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            Context context = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.applicationContext");
            String string = fragment.getString(vn.com.cyretro.qlnh.obnodex.R.string.common_msg_something_were_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.commo…msg_something_were_wrong)");
            new InfoToast(context, string).show();

        }
        fragment.updateEmptyViews(0);
        return Unit.INSTANCE;
    }

    public ShowErrorAction(ReturnOrderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
