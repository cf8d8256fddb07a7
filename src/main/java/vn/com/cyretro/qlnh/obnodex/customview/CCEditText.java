/*
 * Composite text input that inflates its own layout and configures it from styled XML attributes
 * when it is constructed. The layout holds an inner EditText, an optional leading icon, submit and
 * clear image buttons, a title row and an error row. loadAttributes reads the flags and drawables.
 * The shared useSubmitButton, useClearTextButton and hasIcon fields then set both the submit
 * button's visibility and the EditText's start and end padding, and refreshLayout recomputes the
 * same two things after those flags change in code. Child views are fetched through
 * findCachedViewById, which memoizes lookups in viewCache, and the clear button starts hidden and
 * is handed to watcher, focus and click listener objects that receive this view.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import app.format.ViewExtensionsKt;
import app.widget.listener.ClearButtonFocusListener;
import app.widget.listener.ClearButtonTextWatcher;
import app.widget.listener.ClearTextClickListener;
import app.widget.listener.FunctionClickListener;

/**
 * Custom edit text
 **/

public final class CCEditText extends RelativeLayout {
    /**
     * Only stored and returned by its accessors; setMFocusChangeListener does not attach it to the
     * inner EditText, whose focus listener is the ClearButtonFocusListener set in loadAttributes.
     */
    public @Nullable
    View.OnFocusChangeListener focusChangeListener;
    /**
     * Passed to the inner EditText both in loadAttributes and in setMEditorActionListener; during
     * construction the field has no value yet, so a listener reaches the EditText through the
     * setter.
     */
    public @Nullable
    TextView.OnEditorActionListener editorActionListener;
    /**
     * Together with useSubmitButton, decides the EditText end padding in getEditTextPaddingEnd;
     * starts false and is set from attribute index 18 when that attribute is present.
     */
    public boolean useClearTextButton;
    /**
     * Controls imgSubmit visibility and end padding; set from attribute index 19 when present,
     * otherwise it stays false and the submit button is gone.
     */
    public boolean useSubmitButton;
    /**
     * True when attribute index 5 supplies a leading icon; it selects default_height_input instead
     * of margin_small as the EditText start padding, both at load time and in refreshLayout.
     */
    public boolean hasIcon;
    /**
     * Only stored and returned by its accessors; the watcher actually added to the inner EditText
     * in loadAttributes is a ClearButtonTextWatcher.
     */
    public @Nullable
    TextWatcher textWatcher;
    /**
     * Written and read through the static set__OnTextChanged__ and get__OnTextChanged__ helpers.
     */
    public boolean onTextChanged;
    // cache of child views looked up by id
    public HashMap<Integer, View> viewCache;

    /**
     * Inflation and attribute parsing run inside the constructor, so every child view exists
     * before any setter is called.
     */
    public CCEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);

    }

    public CCEditText(@NotNull Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public boolean getUseClearTextButton() {
        return useClearTextButton;
    }

    /**
     * End padding grows with the number of enabled button flags: both true gives 2 ×
     * default_height_button, exactly one true gives a single default_height_button, and neither
     * gives margin_small.
     */
    private int getEditTextPaddingEnd() {
        int paddingEnd = getResources().getDimensionPixelOffset(
                R.dimen.margin_small);
        if (useSubmitButton && useClearTextButton) {
            paddingEnd = getResources().getDimensionPixelOffset(
                    R.dimen.default_height_button) * 2;
        } else if (!useClearTextButton && !useSubmitButton) {
            paddingEnd = getResources().getDimensionPixelOffset(
                    R.dimen.margin_small);
        } else {
            paddingEnd = getResources().getDimensionPixelOffset(
                    R.dimen.default_height_button);
        }
        return paddingEnd;
    }

    /**
     * Refresh UI sau khi set thuoc tinh
     */
    public final void refreshLayout() {
        // Reapplies only submit visibility and EditText padding from the current flags;
        // setUseSubmitButton and setUseClearTextButton just store their field, so this must be
        // called afterwards for the change to show.
        AppCompatImageView imgSubmit = (AppCompatImageView) findCachedViewById(R.id.imgSubmit);
        EditText edContent = (EditText) findCachedViewById(R.id.edContent);
        // set visibile useSubmitButton
        if (useSubmitButton) {
            ViewExtensionsKt.setVisible(imgSubmit);
        } else {
            ViewExtensionsKt.setGone(imgSubmit);
        }
        // Set padding cho edit text
        if (hasIcon) {
            // Example: with an icon and both buttons enabled, the start padding is
            // default_height_input and the end padding is 2 × default_height_button; top and
            // bottom padding are reset to 0.
            edContent.setPadding(getResources().getDimensionPixelOffset(
                    R.dimen.default_height_input), 0, getEditTextPaddingEnd(), 0);
        } else {
            edContent.setPadding(getResources().getDimensionPixelOffset(
                    R.dimen.margin_small), 0, getEditTextPaddingEnd(), 0);
        }
    }


    public final void loadAttributes(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Inflation must come first, because every findCachedViewById below resolves ids inside
        // the layout just added to this view.
        inflate(context, R.layout.view_cc_edit_text, this);
        EditText edContent = (EditText) findCachedViewById(R.id.edContent);
        AppCompatImageView imgSubmit = (AppCompatImageView) findCachedViewById(R.id.imgSubmit);
        AppCompatImageView imgIcon = (AppCompatImageView) findCachedViewById(R.id.imgIcon);
        AppCompatImageView imgClear = (AppCompatImageView) findCachedViewById(R.id.imgClear);
        LinearLayout lnMessageError = (LinearLayout) findCachedViewById(R.id.lnMessageError);
        TextView tvMessageError = (TextView) findCachedViewById(R.id.tvMessageError);
        LinearLayout lnTitle = (LinearLayout) findCachedViewById(R.id.lnTitle);
        TextView tvLabel = (TextView) findCachedViewById(R.id.tvLabel);
        TextView tvRedAsterisk = (TextView) findCachedViewById(R.id.tvRedAsterisk);
        // Default input type, replaced later when attribute index 0 is present.
        edContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edContent.setOnEditorActionListener(editorActionListener);
        TypedArray typedArray = null;
        try {
            // The indices passed to hasValue and to the getters below are positions within the
            // CCEditText styleable array.
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CCEditText, 0, 0);
            if (typedArray != null) {

                if (typedArray.hasValue(1)) {
                    Drawable drawable = typedArray.getDrawable(1);
                    if (drawable != null) {
                        edContent.setBackgroundDrawable(drawable);
                    }
                }

                // Both flags are read before the submit visibility and padding steps below because
                // getEditTextPaddingEnd depends on them; the true defaults never apply, since
                // hasValue is checked first.
                if (typedArray.hasValue(18)) {
                    useClearTextButton = typedArray.getBoolean(18, true);
                }
                if (typedArray.hasValue(19)) {
                    useSubmitButton = typedArray.getBoolean(19, true);
                }
                // hiện hoặc ẩn submit button
                if (useSubmitButton) {
                    ViewExtensionsKt.setVisible(imgSubmit);
                } else {
                    ViewExtensionsKt.setGone(imgSubmit);
                }
                // icon list action
                if (typedArray.hasValue(7)) {
                    imgSubmit.setImageResource(typedArray
                            .getResourceId(7, 0));
                }
                // Icon trai cua textbox
                if (typedArray.hasValue(5)) {
                    // hasIcon is set here so that later refreshLayout calls reproduce the same
                    // start padding.
                    hasIcon = true;
                    imgIcon.setImageResource(typedArray
                            .getResourceId(5, 0));
                    imgIcon.setVisibility(VISIBLE);
                    edContent.setPadding(getResources().getDimensionPixelOffset(
                            R.dimen.default_height_input), 0, getEditTextPaddingEnd(), 0);
                } else {
                    hasIcon = false;
                    imgIcon.setVisibility(GONE);
                    edContent.setPadding(getResources().getDimensionPixelOffset(
                            R.dimen.margin_small), 0, getEditTextPaddingEnd(), 0);
                }
                if (typedArray.hasValue(16)) {
                    // The dimension is already in pixels, hence COMPLEX_UNIT_PX; font_body_2 is
                    // only the fallback.
                    edContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(16,
                            getResources().getDimension(R.dimen.font_body_2)));
                }


                if (typedArray.hasValue(9)) {
                    // The attribute holds a color resource id that ContextCompat resolves before
                    // tinting; SRC_IN keeps the icon's shape and replaces its colors.
                    int color = typedArray.getResourceId(9, R.color.color_black);
                    imgIcon.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
                }
                if (typedArray.hasValue(8)) {
                    int color = typedArray.getResourceId(8, R.color.color_black);
                    imgSubmit.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
                }
                if (typedArray.hasValue(13)) {
                    String content = typedArray.getString(13);
                    edContent.setText(content);
                }
                if (typedArray.hasValue(0)) {
                    edContent.setInputType(typedArray.getInt(0, 0));
                }

                if (typedArray.hasValue(4)) {
                    String hint = typedArray.getString(4);
                    edContent.setHint(hint);
                }
                // màu text content
                if (typedArray.hasValue(14)) {
                    // Unlike the tint attributes at indices 9 and 8, this one is read as a raw
                    // color int rather than as a resource id.
                    int content = typedArray.getInt(14,
                            context.getResources().getColor(R.color.color_black));
                    edContent.setTextColor(content);
                }

                if (typedArray.hasValue(15)) {
                    int hint = typedArray.getInt(15,
                            context.getResources().getColor(R.color.color_gray));
                    edContent.setHintTextColor(hint);
                }
                // Tùy chỉnh clear button
                if (typedArray.hasValue(6)) {
                    imgClear.setImageResource(typedArray
                            .getResourceId(6,
                                    R.drawable.ic_cancel_circle_red));
                }
                if (typedArray.hasValue(10)) {
                    edContent.setImeOptions(typedArray.getInt(10, EditorInfo.IME_ACTION_NONE));
                }
                if (typedArray.hasValue(3)) {
                    // Vertical centering is OR-ed in, so an attribute value of Gravity.RIGHT
                    // becomes RIGHT | CENTER_VERTICAL.
                    edContent.setGravity(typedArray.
                            getInt(3, Gravity.LEFT)
                            | Gravity.CENTER_VERTICAL);
                }
                // tắt cursor hay ko
                if (typedArray.hasValue(2)) {
                    edContent.setCursorVisible(typedArray.getBoolean(2, true));
                }


                if (typedArray.hasValue(11)) {
                    // The error row is only shown here, never hidden; when the attribute is absent
                    // its visibility is left unchanged.
                    lnMessageError.setVisibility(VISIBLE);
                    String error = typedArray.getString(11);
                    tvMessageError.setText(error);
                }

                if (typedArray.hasValue(12)) {
                    boolean drawable = typedArray.
                            getBoolean(12, false);
                    if (drawable) {
                        // When index 12 is absent, tvRedAsterisk keeps the visibility it was
                        // inflated with.
                        tvRedAsterisk.setVisibility(VISIBLE);
                    } else {
                        tvRedAsterisk.setVisibility(GONE);
                    }
                }

                // hiện title và set text title
                if (typedArray.hasValue(17)) {
                    lnTitle.setVisibility(VISIBLE);
                    String label = typedArray.getString(17);
                    tvLabel.setText(label);
                }

                // The clear button starts hidden. Its watcher, focus and click listeners all
                // receive this view and are attached only after the flags above are set.
                imgClear.setVisibility(GONE);
                edContent.addTextChangedListener(new ClearButtonTextWatcher(this));
                edContent.setOnFocusChangeListener(new ClearButtonFocusListener(this));
                imgClear.setOnClickListener(new ClearTextClickListener(this));
            }

        } catch (Exception e) {
            // Any failure while applying attributes is logged and swallowed, which leaves the view
            // only partly configured.
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                // Styled attribute arrays must be recycled after use; the finally block makes that
                // happen even after an exception.
                typedArray.recycle();
            }
        }


    }

    /**
     * Creates viewCache on first use; the first lookup of an id calls findViewById and stores the
     * result, and later lookups return the stored view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void setSelection(int start) {
        ((EditText) findCachedViewById(R.id.edContent)).setSelection(start);
    }

    /**
     * Moves the cursor to the end of the new text, so "abc" puts it at 3; null text places it at
     * 0.
     */
    public void setText(@Nullable String text) {
        ((EditText) findCachedViewById(R.id.edContent)).setText(text);
        ((EditText) findCachedViewById(R.id.edContent)).setSelection(text != null ? text.length() : 0);
    }

    public void setHintText(@NotNull String text) {
        EditText edContent = (EditText) findCachedViewById(R.id.edContent);
        // Guards against edContent being absent from the inflated layout.
        if (edContent != null) {
            edContent.setHint(text);
        }
    }

    @Nullable
    public String getText() {
        return ((EditText) findCachedViewById(R.id.edContent)).getText().toString();
    }


    /**
     * Wraps the Kotlin function in a FunctionClickListener and sets it on imgSubmit, replacing any
     * earlier click listener.
     */
    public void setSubmitOnClickListener(@NotNull Function1<? super View, Unit> listener) {
        ((AppCompatImageView) findCachedViewById(R.id.imgSubmit))
                .setOnClickListener(new FunctionClickListener(listener));
    }

    public void setUseClearTextButton(boolean useClearTextButton) {
        this.useClearTextButton = useClearTextButton;
    }

    public void setUseSubmitButton(boolean useSubmitButton) {
        this.useSubmitButton = useSubmitButton;
    }

    /**
     * Static helpers that set and read the onTextChanged flag of the given instance.
     */
    public static final void set__OnTextChanged__(CCEditText layEditText, boolean b) {
        layEditText.onTextChanged = b;
    }

    public static final boolean get__OnTextChanged__(CCEditText layEditText) {
        return layEditText.onTextChanged;
    }

    @Nullable
    public final TextView.OnEditorActionListener getMEditorActionListener() {
        return this.editorActionListener;
    }

    /**
     * Unlike the focus and watcher setters, this one both stores the listener and attaches it to
     * the inner EditText, replacing the previous one.
     */
    public final void setMEditorActionListener(@Nullable TextView.OnEditorActionListener listener) {
        this.editorActionListener = listener;
        ((EditText) findCachedViewById(R.id.edContent)).setOnEditorActionListener(listener);
    }

    @Nullable
    public final View.OnFocusChangeListener getMFocusChangeListener() {
        return this.focusChangeListener;
    }

    public final void setMFocusChangeListener(@Nullable View.OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    @Nullable
    public final TextWatcher getMTextWatcher() {
        return this.textWatcher;
    }

    public final void setMTextWatcher(@Nullable TextWatcher watcher) {
        this.textWatcher = watcher;
    }
}
