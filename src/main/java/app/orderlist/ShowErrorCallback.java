/*
 * Error handler for a failed order load. It logs the message and shows a generic localized toast
 * when the fragment is attached to an activity. It always sets the empty state with a count of 0.
 */
package app.orderlist;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.util.DeviceHelper;
import app.util.InfoToast;
import vn.com.cyretro.qlnh.obnodex.R;

public final class ShowErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final OrderListFragment fragment;

    public ShowErrorCallback(OrderListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String obj) {
        showError(obj);
        return Unit.INSTANCE;
    }

    public final void showError(@NotNull String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The raw message goes only to the log; the user sees the fixed string instead.
        DeviceHelper.logError(it);
        // getActivity returns null when the fragment is detached; the toast is then skipped, but
        // the empty state still updates.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "it.applicationContext");
            String string = fragment.getString(R.string.common_msg_something_were_wrong);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.commo\u2026msg_something_were_wrong)");
            new InfoToast(applicationContext, string).show();
        }
        // A count of 0 shows the empty state whatever was listed before.
        fragment.updateEmptyState(0);
    }
}
