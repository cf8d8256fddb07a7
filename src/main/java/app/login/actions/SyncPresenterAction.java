/*
 * Kotlin one-argument function object that writes the owner runnable's message into the activity's
 * loading progress dialog. It is called through invoke, which returns Unit.
 */
package app.login.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.ui.progress.LoadingProgressDialog;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class SyncPresenterAction extends Lambda implements Function1 {
    public final ShowSyncDialogRunnable owner;

    public SyncPresenterAction(ShowSyncDialogRunnable owner) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.owner = owner;
    }

    public final void runSync(@NotNull LoadingProgressDialog receiver) {
        // The receiver argument is not read; the dialog is fetched again from the activity.
        owner.activity.getMLoadingProgress().updateMessage(owner.message);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a LoadingProgressDialog throws ClassCastException here.
        runSync((LoadingProgressDialog) o);
        return Unit.INSTANCE;
    }
}
