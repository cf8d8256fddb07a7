/*
 * Binds one fixed value to a click target. Each click sets the MultiStateToggleButton's value to
 * that bound value.
 */
package app.widget.listener;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.customview.MultiStateToggleButton;

public class ToggleButtonClickListener implements View.OnClickListener {
    public final MultiStateToggleButton button;
    public final int value;

    /**
     * Each target gets its own listener instance, holding the value that target selects.
     */
    public ToggleButtonClickListener(MultiStateToggleButton button, int value) {
        this.button = button;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        this.button.setValue(this.value);
    }
}
