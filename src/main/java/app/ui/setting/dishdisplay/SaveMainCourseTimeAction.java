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
public final class SaveMainCourseTimeAction extends Lambda
    implements Function2 {
    public final ShowMainTimePicker owner;

    @Override
    public Object invoke(Object dialog, Object value) {
        this.saveMainCourseTime((NumberKeyboardDialog) dialog, ((Number) value).doubleValue());
        return Unit.INSTANCE;
    }

    public final void saveMainCourseTime(@NotNull NumberKeyboardDialog $receiver, double it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The int cast truncates toward zero, so 7.8 becomes 7. The field is set before the label
        // and presenter read it back.
        DishDisplaySettingFragment.setMainCourseTime(this.owner.owner, (int) it);
        ((ItemSettingOrderTime) this.owner.owner._$_findCachedViewById(Id.itemSettingTimeMainCourse)).setTimeText(String.valueOf(DishDisplaySettingFragment.getMainCourseTime(this.owner.owner)));
        IDishDisplaySettingContract.IPresenter presenter = DishDisplaySettingFragment.getPresenter(this.owner.owner);
        // With no presenter, the label changes but the time is not persisted.
        if (presenter != null) {
            presenter.saveTimeMainCourse(DishDisplaySettingFragment.getMainCourseTime(this.owner.owner));
        }
        // The dialog closes only after display and save, and it closes even if the save was
        // skipped.
        $receiver.dismiss();
    }

    public SaveMainCourseTimeAction(ShowMainTimePicker owner) {
        super(2);
        this.owner = owner;
    }
}
