/*
 * Handles taps on the settings list. For each setting item type, it logs an analytics event and
 * swaps the matching settings page into the owning activity. Then the tapped row is marked
 * selected.
 */
package app.ui.setting.adapter;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;
import app.ui.setting.dishdisplay.DishDisplaySettingFragment;
import app.setting.action.GeneralSettingFragment;
import app.kds.setting.order.OrderDisplaySettingFragment;
import app.kds.setting.printer.PrintSettingFragment;
import app.ui.setting.item.model.SettingItem;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity;

public final class SettingItemClickListener implements OnItemClickListener {
    @Override
    public final void onItemClick(View view, Object item, int position) {
        // Items of any other class are ignored entirely, with no selection change.
        if (item instanceof SettingItem) {
            SettingItem settingItem = (SettingItem) item;

            // A type outside the four cases replaces no page but still reaches updateSelection
            // below.
            switch (settingItem.getType()) {
                case ORDER_DISPLAY:
                    FireBaseTracker.Companion.getInstance().logEvent("SETTING_Thiet l\u1ea1p hien thi order", new Bundle());
                    this.activity.replaceFragment(new OrderDisplaySettingFragment());
                    break;
                case DISH_DISPLAY:
                    FireBaseTracker.Companion.getInstance().logEvent("SETTING_Thiet lap hien thi mon", new Bundle());
                    this.activity.replaceFragment(new DishDisplaySettingFragment());
                    break;
                case GENERAL:
                    FireBaseTracker.Companion.getInstance().logEvent("SETTING_Thiet lap chung", new Bundle());
                    this.activity.replaceFragment(new GeneralSettingFragment());
                    break;
                case PRINT:
                    FireBaseTracker.Companion.getInstance().logEvent("SETTING_Thiet lap in", new Bundle());
                    this.activity.replaceFragment(new PrintSettingFragment());
                    break;
            }

            // Selection is updated after the page swap for every SettingItem, using the adapter
            // position given to the callback.
            this.activity.updateSelection(position);
        }
    }

    /**
     * Activity whose replaceFragment and updateSelection calls drive the page swap and the
     * highlight.
     */
    public final SettingsActivity activity;

    public SettingItemClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
