/*
 * Maps the modifier display radio choice to a boolean setting for the dish display fragment's
 * presenter. It then posts OnReloadOrderDataList on RxBus so listeners reload the order data.
 */
package app.ui.setting.dishdisplay;

import android.widget.RadioGroup;

import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.event.OnReloadOrderDataList;
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.dishsetting.IDishDisplaySettingContract;

/**
 * Saves whether modifiers are shown in one line or in several lines and reloads the order list.
 */
public final class DisplayModifierRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the DishDisplaySettingFragment passed to the constructor, which supplies the
     * presenter.
     */
    public final DishDisplaySettingFragment dialog;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id rather than the checkedId argument. A null group
        // yields null, which matches neither branch, so nothing happens.
        Integer checkedButtonId = group != null ? group.getCheckedRadioButtonId() : null;
        // The inline button saves false and the multiline button saves true. Any other id saves
        // nothing and posts no reload. The reload is posted even when the presenter is null.
        if (checkedButtonId == null || checkedButtonId != R.id.rbDisplayModifierInLine) {
            if (checkedButtonId != null && checkedButtonId == R.id.rbDisplayModifierInMultiline) {
                IDishDisplaySettingContract.IPresenter presenter =
                        this.dialog.getPresenter();
                if (presenter != null) {
                    presenter.saveDisplayModifierType(true);
                }
                RxBus.get().post(new OnReloadOrderDataList());
            }
        } else {
            IDishDisplaySettingContract.IPresenter presenter =
                    this.dialog.getPresenter();
            if (presenter != null) {
                presenter.saveDisplayModifierType(false);
            }
            RxBus.get().post(new OnReloadOrderDataList());
        }
    }

    public DisplayModifierRadioListener(DishDisplaySettingFragment fragment) {
        super();
        this.dialog = fragment;
    }
}
