/*
 * Closes a tutorial dialog after telling the presenter to hide the tutorial. The dialog arrives as
 * the function's single argument.
 */
package app.kds.main.callbacks;

import app.ui.dialog.TutorialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class TutorialDismissAction extends Lambda implements Function1 {
    public final MainActivity activity;
    public TutorialDismissAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void dismissTutorial(@NotNull TutorialDialog $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        IMainContract.IPresenter presenter = activity.getPresenter();
        if (presenter != null) {
            // Runs before the dismiss; without a presenter this is skipped, but the dialog still
            // closes.
            presenter.hideTutorial();
        }

        // dismissAllowingStateLoss still dismisses after the activity's state has been saved,
        // where plain dismiss would throw.
        $receiver.dismissAllowingStateLoss();
    }

    @Override
    public Object invoke(Object p1) {
        dismissTutorial((TutorialDialog)p1);
        return Unit.INSTANCE;
    }
}
