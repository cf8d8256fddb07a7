/*
 * Shows a logout confirmation with accept and cancel buttons and forwards each tap to an
 * OnDialogButtonClickListener. initData registers the dialog itself as the click listener of both
 * buttons. onClick then picks the positive or negative callback by the tapped view's id and passes
 * the dialog along. The listener comes from the one-argument constructor or is assigned to the
 * public field after re-creation.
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
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;

public final class LogoutDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Must be set before a button is tapped, because onClick calls it without a null check.
     */
    @NotNull
    public OnDialogButtonClickListener listener;

    public HashMap viewCache;

    @Override
    public void initData() {
        ((TextView) this.findCachedViewById(Id.btnAccept)).setOnClickListener((View.OnClickListener) this);
        ((TextView) this.findCachedViewById(Id.btnCancel)).setOnClickListener((View.OnClickListener) this);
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

    @Override
    public void onClick(@Nullable View view) {
        // A null view, or any id other than the two buttons, does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId == R.id.btnAccept) {
            this.listener.onPositiveClickListener(this);
        } else if (viewId != null && viewId == R.id.btnCancel) {
            this.listener.onNegativeClickListener(this);
        }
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

    /**
     * Used when the framework re-creates the dialog; MainActivity then sets its listener again.
     */
    public LogoutDialog() {
        super();
    }

    public LogoutDialog(@NotNull OnDialogButtonClickListener onClick) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.listener = onClick;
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
        return R.layout.dialog_logout;
    }
}
