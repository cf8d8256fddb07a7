/*
 * Callback for the appetiser time keyboard opened by ShowAppetiserTimePicker. It truncates the
 * entered number to an int, stores it on the dish display fragment, shows it in the appetiser row,
 * passes it to the presenter and closes the dialog.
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

/**
 * Stores the entered appetiser time, shows it and saves it through the presenter.
 */
public final class SaveAppetiserTimeAction extends Lambda<Unit>
    implements Function2<NumberKeyboardDialog, Double, Unit> {
    public final ShowAppetiserTimePicker owner;

    @Override
    public Unit invoke(NumberKeyboardDialog dialog, Double value) {
        this.saveAppetiserTime(dialog, value);
        return Unit.INSTANCE;
    }

    public final void saveAppetiserTime(@NotNull NumberKeyboardDialog $receiver, double it)
    {
        // The cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0. The label and the
        // presenter then read the value back from the fragment, so all three agree.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver"); this.owner.getOwner().setAppetiserTime((int) it);
        ((ItemSettingOrderTime) this.owner.getOwner().requireView().findViewById(Id.itemSettingTimeAppetiser)).setTimeText(String.valueOf(this.owner.getOwner().getAppetiserTime())); IDishDisplaySettingContract.IPresenter presenter = this.owner.getOwner().getPresenter();
        if (presenter != null) {
            presenter.saveTimeAppetiser(this.owner.getOwner().getAppetiserTime());
        }

        // The dialog is dismissed last. If requireView throws, the fragment field is already set,
        // but nothing is saved and the dialog stays open.
        $receiver.dismiss();
    }

    public SaveAppetiserTimeAction(ShowAppetiserTimePicker owner) {
        super(2);
        this.owner = owner;
    }
}
