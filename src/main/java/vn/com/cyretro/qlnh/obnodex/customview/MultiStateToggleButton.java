/*
 * Builds a horizontal row of equally wide buttons from android:entries and keeps the selected
 * button in step with the value held by ToggleButton. Each button's click listener is given this
 * view and the button's index.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import app.widget.listener.ToggleButtonClickListener;

/**
 * One button per entry of android:entries; the selected button is the value.
 */
public class MultiStateToggleButton extends ToggleButton {
    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only one attribute is requested, so index 0 of the typed array is entries. The array is
        // recycled as soon as the texts are read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            for (int i = 0; i < entries.length; i++) {
                Button button = new Button(context);
                button.setText(entries[i]);
                button.setOnClickListener(new ToggleButtonClickListener(this, i));
                // Width 0 with weight 1 makes every button take an equal share of the row.
                addView(button, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }

    @Override
    public void setValue(int value) {
        for (int i = 0; i < getChildCount(); i++) {
            // A value outside 0..count-1, such as the initial -1, leaves every button unselected.
            getChildAt(i).setSelected(i == value);
        }
        // Selection is updated before the base class notifies the listener, so a listener that
        // reads the buttons sees them already matching the value.
        super.setValue(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
