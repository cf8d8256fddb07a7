/*
 * Shows a confirmation dialog with a caller-given title and message and an accept and a cancel
 * button. Each button is registered through onClickDisable1s with an action object that receives
 * this dialog. The base fragment inflates the layout named by getLayoutId, and initData fills the
 * views it finds through findCachedViewById. That method caches views per id until onDestroyView
 * clears the cache.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;

import java.util.HashMap;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;

public final class ConfirmDialog extends BaseDialogFragment {

    /**
     * Set only by the constructor; the static getListener reads it for code that holds the dialog.
     */
    public OnDialogButtonClickListener listener;
    public String title;
    @NotNull
    public String message;
    public HashMap viewCache;
    /**
     * All three arguments are checked for null here, so a null fails at construction rather than
     * when the views are filled.
     */
    public ConfirmDialog(@NotNull String message, @NotNull String titleDialog, @NotNull OnDialogButtonClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(titleDialog, "titleDialog");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.message = message;
        this.title  = titleDialog;
        this.listener = onClickListener;

    }
    @Override
    public void initData() {
        // Every lookup is null-checked because findCachedViewById returns null before the fragment
        // has a root view or when the layout has no view with that id.
        TextView tvMessage = (TextView) findCachedViewById(Id.tvMessage);
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        TextView tvTitle = (TextView) findCachedViewById(Id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        TextView btnAccept = (TextView) findCachedViewById(Id.btnAccept);
        if (btnAccept != null) {
            ViewExtensionsKt.onClickDisable1s(btnAccept, new PositiveClickCoroutine(this));
        }
        TextView btnCancel = (TextView) findCachedViewById(Id.btnCancel);
        if (btnCancel != null) {
            ViewExtensionsKt.onClickDisable1s(btnCancel, new OnNegativeClickAction(this));
        }

    }

    @Override
    public int getDialogWidth() {
        FragmentActivity it = this.getActivity();
        // Half the screen width, or half of 400 when detached; for example a 1080-wide screen
        // gives roundToInt(540.0) = 540, and no activity gives 200.
        double d = it != null ? ViewExtensionsKt.getWidthScreen(it) : 400;
        double widthScreen = d;
        d = 0.5;
        Double.isNaN(widthScreen);
        return MathKt.roundToInt(widthScreen * d);
    }

    /**
     * A cache hit returns at once; a miss searches the root view and stores the result, even null,
     * so a missing id is searched again on the next call. Returns null without caching while
     * getView is null.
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

    /**
     * Clearing the cache once the view is destroyed keeps a later view hierarchy from being served
     * views from the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        return R.layout.dialog_confirm;
    }

    public static final OnDialogButtonClickListener getListener(ConfirmDialog dialog) {
        return dialog.listener;
    }
}
