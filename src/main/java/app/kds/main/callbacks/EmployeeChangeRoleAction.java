/*
 * Handles an employee role change by clearing the saved login flag, resetting the exit-pending
 * flag and showing a concurrency dialog whose buttons log out. Exposed as a no-argument function
 * whose invoke runs changeRole.
 */
package app.kds.main.callbacks;

import app.kitchen.enums.NotificationEvent;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class EmployeeChangeRoleAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public EmployeeChangeRoleAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void changeRole() {
        try {
            IMainContract.IPresenter p = activity.getPresenter();
            if (p != null) {
                // The flag is already false by the time the dialog appears, even if the user never
                // answers it.
                p.saveLoginFlag(false);
            }
            // A pending exit is dropped so the dialog's logout path is the one that ends the
            // session.
            MainActivity.setExitPending(activity, false);
            (new ConcurrencyDialog(activity, null, NotificationEvent.EMPLOYEE_CHANGE_ROLE, new EmployeeChangeDialogListener(this))).show();
        } catch (Exception ex) {
            // If the presenter call or the dialog creation throws, the error is only logged and no
            // logout happens.
            DeviceHelper.logException(ex);
        }
    }

    @Override
    public Object invoke() {
        changeRole();
        return Unit.INSTANCE;
    }
}
