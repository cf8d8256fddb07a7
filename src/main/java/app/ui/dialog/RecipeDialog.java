/*
 * Shows one order line's display name and recipe text in a dialog with a close icon. initData
 * fills both text views through the cached view lookup and then wires the icon to a
 * DismissDialogJob for this dialog. The width is 60 percent of the screen. The view cache is
 * cleared when the view is destroyed.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class RecipeDialog extends BaseDialogFragment {
    public final OrderDetailItem orderDetailItem;
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recipe;
    }

    public RecipeDialog(@NotNull OrderDetailItem orderDetailItem) {
        super();
        final OrderDetailItem orderDetailItem2 = orderDetailItem;
        this.orderDetailItem = orderDetailItem2;
    }

    @Override
    public void initView(@NotNull View rootView) {
    }

    @Override
    public void initData() {
        ((TextView)this._$_findCachedViewById(Id.tvItemName)).setText(this.orderDetailItem.getItemNameShowing());
        ((TextView)this._$_findCachedViewById(Id.tvContent)).setText(this.orderDetailItem.getRecipe());
        // Runs after the texts are set, so the close icon is wired only once the view has been
        // filled.
        this.setupCloseButton();
    }

    @Override
    public int getDialogWidth() {
        final FragmentActivity activity = this.getActivity();
        double n = activity != null ? ViewExtensionsKt.getWidthScreen(activity) : 400;
        // For example, a 1000 px screen gives 600 px, and with no activity the width falls back to
        // 400 × 0.6 = 240 px.
        return MathKt.roundToInt(n * 0.60d);
    }

    @Override
    public void initListeners() {
    }

    public final void setupCloseButton() {
        AppCompatImageView closeView = (AppCompatImageView)this._$_findCachedViewById(Id.ivClose);
        // The lookup yields null when the layout has no such id or the root view is gone, and then
        // no listener is set.
        if (closeView != null) {
            ViewExtensionsKt.onClickDisable1s(closeView, new DismissDialogJob(this));
        }
    }

    @Override
    public void releaseView() {
        // Cleared on view destruction so a recreated view does not reuse views found before.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseView();
    }

    /**
     * A null lookup result is cached but counts as a miss on the next call, so it is searched
     * again.
     */
    public View _$_findCachedViewById(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        final View value = (View)this._$_findViewCache.get(n);
        if (value == null) {
            final View view = this.getView();
            if (view == null) {
                return null;
            }
            final View viewById = view.findViewById(n);
            this._$_findViewCache.put(n, viewById);
            return viewById;
        }
        return value;
    }
}
