/*
 * Button built from an inflated layout in which a root view holds an icon and a text label, styled
 * from XML attributes. initView looks up the children and can put the text before the icon. It
 * then builds a state-based background and text colors, and shows the icon and the text only when
 * their attributes are present. Clicks and the enabled and clickable states are forwarded to the
 * root view, so the root, not this outer layout, reacts to touch and shows the disabled look.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public class CCIconButton extends LinearLayout {
    /**
     * Child views are looked up once in initView and hold no value until it runs.
     */
    public AppCompatImageView iconView;
    public TextView textView;
    public View rootView;
    public LinearLayout buttonContainer;

    public CCIconButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CCIconButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.view_cc_icon_button, this);
        rootView = findViewById(R.id.root);
        iconView = findViewById(R.id.ivIcon);
        textView = findViewById(R.id.tvText);
        buttonContainer = findViewById(R.id.lnButtonContainer);
        TypedArray array = null;
        try {
            array = getContext()
                    .obtainStyledAttributes(attrs, R.styleable
                            .CCIconButton, 0, 0);
            // When index 11 is true, the container is emptied and refilled with the text first and
            // the icon second; otherwise the layout's own order is kept.
            boolean textFirst = array.getBoolean(11, false);
            if (textFirst) {
                buttonContainer.removeAllViews();
                buttonContainer.addView(textView);
                buttonContainer.addView(iconView);
            }
            // A StateListDrawable picks the first entry whose states match. Pressed is therefore
            // added before enabled: a pressed enabled button shows drawable 2, a released enabled
            // one drawable 1, and a disabled one drawable 0. A missing drawable leaves its state
            // without an entry.
            StateListDrawable stateListDrawable =
                    new StateListDrawable();

            Drawable pressedDrawable =
                    array.getDrawable(2);
            if (pressedDrawable != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                        pressedDrawable);
            }
            Drawable pushDrawable =
                    array.getDrawable(1);
            if (pushDrawable != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_enabled},
                        pushDrawable);
            }

            Drawable enableDrawable =
                    array.getDrawable(0);
            if (enableDrawable != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                        enableDrawable);
            }

            rootView.setBackgroundDrawable(stateListDrawable);

            int selectedTextColor = array.getInt(9, Color.BLACK);
            int normalTextColor = array.getInt(7, Color.BLACK);
            // Selected is listed first, so a selected enabled label uses the color at index 9 and
            // an unselected enabled one uses the color at index 7; both default to black.
            int[][] colorStates = new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{android.R.attr.state_enabled}};
            int[] colors = new int[]{selectedTextColor, normalTextColor};
            ColorStateList colorStateList = new ColorStateList(colorStates, colors);
            textView.setTextColor(colorStateList);
            if (array.hasValue(3)) {
                iconView.setImageResource(array
                        .getResourceId(3, 0));
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
            if (array.hasValue(10)) {
                // getDimensionPixelSize already yields pixels, so the size is applied in px, with
                // font_button as the fallback.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        array.getDimensionPixelSize(10,
                                getResources().getDimensionPixelSize(R.dimen.font_button)));
            }

            if (array.hasValue(4)) {
                int color = array.getResourceId(4, R.color
                                .color_black);
                // The attribute is a color resource id, which is resolved before tinting the icon
                // with SRC_IN.
                iconView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
            }

            if (array.hasValue(5)) {
                String title = array.getString(5);
                // The label is visible only when index 5 supplies a title; otherwise it is gone.
                textView.setVisibility(VISIBLE);
                textView.setText(title);
            } else {
                textView.setVisibility(GONE);
            }
            if (array.hasValue(8)) {
                int maxlines = array
                        .getInteger(8, 1);
                textView.setMaxLines(maxlines);
            }

            if (array.hasValue(6)) {
                boolean allCaps = array
                        .getBoolean(6, false);
                textView.setAllCaps(allCaps);
            }
        } catch (Exception e) {
            // Errors during attribute parsing are logged and ignored; the finally block still
            // recycles the array.
            e.printStackTrace();
        } finally {
            if(array!=null) {
                array.recycle();
            }
        }
    }



    public void setImageIconDrawable(int drawableId) {
        iconView.setImageResource(drawableId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Clicks are registered on the inner root view, which also carries the state background,
        // rather than on this outer layout.
        rootView.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The root is also enabled or disabled, which switches its background to the disabled
        // drawable. When disabled it is dimmed to half alpha and made non-clickable; when enabled
        // it is restored to full alpha.
        super.setEnabled(enabled);
        rootView.setEnabled(enabled);
        if (enabled) {
            rootView.setAlpha(1);
        } else {
            rootView.setAlpha(0.5f);
        }
        rootView.setClickable(enabled);
    }


    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Mirrors clickability onto the root view, which holds the click listener.
        rootView.setClickable(clickable);
    }

    public void setTextColor(int normalTextColor) {
        // Takes a color resource id and resolves it with the application context; this replaces
        // the selected/enabled ColorStateList from initView with one fixed color.
        textView.setTextColor(ContextCompat.getColor(App.getAppContext(),
                normalTextColor));
    }
}
