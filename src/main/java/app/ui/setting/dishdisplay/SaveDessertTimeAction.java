/*
 * Callback for the dessert time keyboard opened by ShowDessertTimePicker. It truncates the entered
 * number to an int, stores it on the dish display fragment, shows it in the dessert row, passes it
 * to the presenter and closes the dialog.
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

// Stores the entered dessert time, shows it and saves it through the presenter.
public final class SaveDessertTimeAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    public final ShowDessertTimePicker owner;

    @Override
    public Unit invoke(NumberKeyboardDialog dialog, Double value) {
        this.saveDessertTime(dialog, value);
        return Unit.INSTANCE;
    }

    public final void saveDessertTime(@NotNull NumberKeyboardDialog $receiver, double it)
    {
        // The cast truncates toward zero, so 20.7 becomes 20 and -0.5 becomes 0. The label and the
        // presenter then read the value back from the fragment, so all three agree.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver"); this.owner.getOwner().setDessertTime((int) it);
        ((ItemSettingOrderTime) this.owner.getOwner().requireView().findViewById(Id.itemSettingTimeDessert)).setTimeText(String.valueOf(this.owner.getOwner().getDessertTime())); IDishDisplaySettingContract.IPresenter presenter = this.owner.getOwner().getPresenter();
        if (presenter != null) {
            presenter.saveTimeDessert(this.owner.getOwner().getDessertTime());
        }

        // The dialog is dismissed last. If requireView throws, the fragment field is already set,
        // but nothing is saved and the dialog stays open.
        $receiver.dismiss();
    }

    public SaveDessertTimeAction(ShowDessertTimePicker owner) {
        super(2);
        this.owner = owner;
    }
}
