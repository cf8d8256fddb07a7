/*
 * Callback for the main course time keyboard opened by ShowMainTimePicker. It truncates the
 * entered number to an int, stores it on the dish display fragment, shows it in the main course
 * row, passes it to the presenter and closes the dialog.
 */
package app.ui.setting.dishdisplay;

import app.dorviza.input.NumberKeyboardDialog;
import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime;
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.dishsetting.IDishDisplaySettingContract;

// Stores the entered main course time, shows it and saves it through the presenter.
public final class SaveMainCourseTimeAction extends Lambda<Unit>
    implements Function2<NumberKeyboardDialog, Double, Unit> {
    public final ShowMainTimePicker owner;

    @Override
    public Unit invoke(NumberKeyboardDialog dialog, Double value) {
        this.saveMainCourseTime(dialog, value);
        return Unit.INSTANCE;
    }

    public final void saveMainCourseTime(@NotNull NumberKeyboardDialog $receiver, double it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The cast truncates toward zero, so 15.9 becomes 15 and -0.5 becomes 0. The label and the
        // presenter then read the value back from the fragment, so all three agree.
        this.owner.getOwner().setMainCourseTime((int) it);
        ((ItemSettingOrderTime) this.owner.getOwner().requireView().findViewById(Id.itemSettingTimeMainCourse)).setTimeText(String.valueOf(this.owner.getOwner().getMainCourseTime()));
        IDishDisplaySettingContract.IPresenter presenter = this.owner.getOwner().getPresenter();
        if (presenter != null) {
            presenter.saveTimeMainCourse(this.owner.getOwner().getMainCourseTime());
        }
        // The dialog is dismissed last. If requireView throws, the fragment field is already set,
        // but nothing is saved and the dialog stays open.
        $receiver.dismiss();
    }

    public SaveMainCourseTimeAction(ShowMainTimePicker owner) {
        super(2);
        this.owner = owner;
    }
}
