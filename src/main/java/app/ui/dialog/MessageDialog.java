/*
 * Shows a message dialog that cannot be cancelled, with a title, a message and one button.
 * Factory.newInstance stores the texts in the arguments bundle under the static key fields, and
 * initData reads them back through the same fields. The button is registered through
 * onClickDisable1s with a ClosePickerAction that receives this dialog. Views are found through
 * findCachedViewById, whose per-id cache is cleared in onDestroyView.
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

import vn.com.cyretro.qlnh.obnodex.R;

public final class MessageDialog extends BaseDialogFragment {

    public HashMap viewCache;
    public static final Factory FACTORY;

    /**
     * Public and not final, so the factory and initData read whatever value it holds at call time.
     * Both sides must see the same key for the texts to be found.
     */
    @NotNull
    public static String messageKey = "MESSAGE";
    @NotNull
    public static String titleKey = "TITLE";

    /// Factory
    public static final class Factory {
        @NotNull
        public final String getMessageKey() {
            return MessageDialog.messageKey;
        }

        @NotNull
        public final String getTitleKey() {
            return MessageDialog.titleKey;
        }

        @NotNull
        public final MessageDialog newInstance(@NotNull String message, @NotNull String title) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(title, "title");
            Bundle args = new Bundle();
            args.putString(this.getMessageKey(), message);
            args.putString(this.getTitleKey(), title);
            MessageDialog dialog = new MessageDialog();
            dialog.setArguments(args);
            return dialog;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // The static block runs after the field initializers and assigns the same key values
        // again.
        FACTORY = new Factory((DefaultConstructorMarker) null);
        messageKey = "MESSAGE";
        titleKey = "TITLE";
    }

    @Override
    public void initData() {
        // With cancelable false, neither the back key nor a tap outside the dialog closes it.
        this.setCancelable(false);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The title defaults to "" when its key is missing, and an empty title becomes the app
            // name; for example newInstance("Saved", "") shows R.string.app_name as the title.
            CharSequence title = arguments.getString(titleKey, "");
            // There is no default here, so a missing message passes null to tvMessage, which a
            // TextView shows as empty text.
            String message = arguments.getString(messageKey);

            boolean textTitle;
            if (title != null && title.length() != 0) {
                textTitle = false;
            } else {
                textTitle = true;
            }

            if (textTitle) {
                title = (CharSequence) this.getString(R.string.app_name);
            }
            TextView textView = (TextView) this.findCachedViewById(Id.tvTitle);
            if (textView != null) {
                textView.setText((CharSequence) title);
            }

            textView = (TextView) this.findCachedViewById(Id.tvMessage);
            if (textView != null) {
                textView.setText((CharSequence) message);
            }
        }

        Button btnAccept = (Button) this.findCachedViewById(Id.btnAccept);
        if (btnAccept != null) {
            ViewExtensionsKt.onClickDisable1s(btnAccept, new ClosePickerAction(this));
        }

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
        // Clears the cache so views of the destroyed hierarchy are not reused.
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
        return R.layout.dialog_message;
    }
}
