/*
 * Handles the dialog that EmployeeChangeRoleAction shows, and reaches the activity through that
 * owning action. OK and Cancel both lead to the same logout, so neither choice keeps the session.
 */
package app.kds.main.callbacks;

import app.kitchen.enums.NotificationEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class EmployeeChangeDialogListener implements ConcurrencyDialog.IConcurrencyDialogListener {
    public final EmployeeChangeRoleAction owner;
    public EmployeeChangeDialogListener(EmployeeChangeRoleAction owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(@NotNull NotificationEvent type) {
        // A null event throws here, before logout runs.
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.owner.activity.logout();
    }

    @Override
    public void onOK(@NotNull NotificationEvent type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.owner.activity.logout();
    }
}
