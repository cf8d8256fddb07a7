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
public final class SaveDessertTimeAction extends Lambda implements
                                                       Function2 {
    public final ShowDessertTimePicker owner;

    @Override
    public Object invoke(Object dialog, Object value) {
        this.saveDessertTime((NumberKeyboardDialog) dialog, ((Number) value).doubleValue());
        return Unit.INSTANCE;
    }

    public final void saveDessertTime(@NotNull NumberKeyboardDialog $receiver, double it)
    {
        // The int cast truncates toward zero, so 5.5 becomes 5. The field must be set before the
        // label and presenter read it back.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver"); DishDisplaySettingFragment.setDessertTime(this.owner.owner, (int) it);
        ((ItemSettingOrderTime) this.owner.owner._$_findCachedViewById(Id.itemSettingTimeDessert)).setTimeText(String.valueOf(DishDisplaySettingFragment.getDessertTime(this.owner.owner))); IDishDisplaySettingContract.IPresenter presenter = DishDisplaySettingFragment.getPresenter(this.owner.owner);
        // With no presenter, the label shows the new time but nothing is persisted.
        if (presenter != null) {
            presenter.saveTimeDessert(DishDisplaySettingFragment.getDessertTime(this.owner.owner));
        }

        // The dialog closes last, and it closes even when the save was skipped.
        $receiver.dismiss();
    }

    public SaveDessertTimeAction(ShowDessertTimePicker owner) {
        super(2);
        this.owner = owner;
    }
}
