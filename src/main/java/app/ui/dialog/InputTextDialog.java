/*
 * Shows a dialog with a title, an optional message, a labelled text field prefilled with a value,
 * and an accept button. Factory.newInstance puts the four strings into the arguments bundle under
 * fixed keys, and initData reads them back with the same keys. Because the strings live in the
 * arguments, they come back whenever the fragment is re-created from them. The accept button is
 * registered through onClickDisable1s with an InputAcceptAction that receives this dialog, and the
 * optional callback is a plain field set through setCallback.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.ICallBackInputTextDialog;

public final class InputTextDialog extends BaseDialogFragment {

    /**
     * Shared factory instance; callers build dialogs with FACTORY.newInstance.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

    /**
     * Not kept in the arguments, so any new instance of the dialog has no callback until
     * setCallback is called on it.
     */
    @Nullable
    public ICallBackInputTextDialog callback;
    public HashMap viewCache;

    @Override
    public void initData() {
        // With no arguments, all text setup is skipped and only the accept button and the
        // clear-text button are set up.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            CharSequence title = arguments.getString("TITLE");
            CharSequence message = arguments.getString("MESSAGE");
            String titleEditText = arguments.getString("TITLE_EDIT_TEXT");
            // The empty default covers a missing key, so toString below always has a value.
            CharSequence valueText = arguments.getString("VALUE_TEXT", "");
            boolean valueTitle = false;
            boolean textTitle;
            // textTitle is true for a null or empty title, which is then replaced by the app name;
            // for example newInstance("", ...) shows R.string.app_name as the title.
            if (title != null && ((CharSequence) title).length() != 0) {
                textTitle = false;
            } else {
                textTitle = true;
            }

            if (textTitle) {
                title = (CharSequence) this.getString(R.string.app_name);
            }
            TextView textView = (TextView) this.findCachedViewById(Id.tvTitle);
            if (textView != null) {
                textView.setText(title);
            }

            textView = (TextView) this.findCachedViewById(Id.tvTitleEdit);
            if (textView != null) {
                textView.setText((CharSequence) titleEditText);
            }

            ((CCEditText) this.findCachedViewById(Id.edtText)).setText(valueText.toString());
            // A null or empty message hides tvMessage with setGone. Otherwise the text is set and
            // the view is made visible, so the layout's own visibility never decides.
            if (message != null && ((CharSequence) message).length() != 0) {
                valueTitle = false;
            } else {
                valueTitle = true;
            }

            if (valueTitle) {
                textView = (TextView) this.findCachedViewById(Id.tvMessage);
                if (textView != null) {
                    ViewExtensionsKt.setGone(textView);
                }
            } else {
                textView = (TextView) this.findCachedViewById(Id.tvMessage);
                if (textView != null) {
                    textView.setText((CharSequence) message);
                }

                textView = (TextView) this.findCachedViewById(Id.tvMessage);
                if (textView != null) {
                    ViewExtensionsKt.setVisible(textView);
                }
            }
        }

        Button btnAccept = (Button) this.findCachedViewById(Id.btnAccept);
        if (btnAccept != null) {
            ViewExtensionsKt.onClickDisable1s(btnAccept, new InputAcceptAction(this));
        }
        ((CCEditText) this.findCachedViewById(Id.edtText)).setUseClearTextButton(true);

    }

    @Override
    public int getDialogWidth() {
        FragmentActivity it = this.getActivity();
        // Half the screen width, or 200 when no activity is attached; a 1080-wide screen gives
        // 540.
        double d = it != null ? ViewExtensionsKt.getWidthScreen(it) : 400;
        double widthScreen = d;
        d = 0.5;
        Double.isNaN(widthScreen);
        return MathKt.roundToInt(widthScreen * d);
    }

    @Nullable
    public final ICallBackInputTextDialog getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable ICallBackInputTextDialog callback) {
        this.callback = callback;
    }

    /**
     * Caches each looked-up view per id; returns null while there is no root view, and a cached
     * null is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so a re-created view never receives views from the destroyed one.
        this.releaseView();
    }

    @Override
    public void releaseView() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
    @Override
    public void initView(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_text;
    }

    /**
     * Passes the values through the arguments bundle rather than constructor parameters, so the
     * framework can re-create the fragment with its no-argument constructor and still find the
     * texts.
     */
    public static final class Factory {
        @NotNull
        public final InputTextDialog newInstance(@NotNull String title, @NotNull String message, @NotNull String titleEditText, @NotNull String value) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(titleEditText, "titleEditText");
            Intrinsics.checkNotNullParameter(value, "value");
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("MESSAGE", message);
            args.putString("TITLE_EDIT_TEXT", titleEditText);
            args.putString("VALUE_TEXT", value);
            InputTextDialog dialog = new InputTextDialog();
            // The bundle must be attached before the dialog is shown, because initData reads it
            // through getArguments.
            dialog.setArguments(args);
            return dialog;
        }

        public Factory() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
