/*
 * Holds one int value for a row of choices and reports each setValue to an optional listener.
 * Subclasses extend setValue and the views to show the choice.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of choices holding one selected value; every setValue is reported to the listener.
 */
public abstract class ToggleButton extends LinearLayout {
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private OnValueChangedListener listener;
    /**
     * -1 means nothing is selected until setValue is first called.
     */
    private int value = -1;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // The listener is called even when the value is unchanged, and only if one has been set.
        this.value = value;
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }
}
