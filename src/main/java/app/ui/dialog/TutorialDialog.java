/*
 * Shows the tutorial layout in a dialog sized by -1 for both width and height. Its start button is
 * wired through onClickDisable1s to a CallbackCoroutine built with this dialog. The caller
 * supplies its action with setCallback, which returns the dialog for chaining, and callbackOf
 * exposes that action to other classes in the package. Cached views are dropped when the view is
 * destroyed.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.R;

public final class TutorialDialog extends BaseDialogFragment {
    /**
     * Null until setCallback is called; setCallback rejects a null argument, so once set it stays
     * non-null.
     */
    public Function1<? super TutorialDialog, Unit> callback;
    public HashMap viewCache;

    public static final Function1 callbackOf(TutorialDialog tutorialDialog) {
        return tutorialDialog.callback;
    }

    /**
     * -1 equals Android's ViewGroup.LayoutParams.MATCH_PARENT; it is returned for both dimensions.
     */
    @Override
    public int getDialogHeight() {
        return -1;
    }

    @Override
    public int getDialogWidth() {
        return -1;
    }

    /**
     * Same memoising lookup as the change-password dialog: null while no view exists, and
     * not-found ids are searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @NotNull
    public final TutorialDialog setCallback(@NotNull Function1<? super TutorialDialog, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "callback");
        this.callback = function1;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tutorial;
    }

    @Override
    public void initData() {
        // If the layout has no start button, the callback is never wired.
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(Id.btnStart);
        if (appCompatButton != null) {
            ViewExtensionsKt.onClickDisable1s(appCompatButton, new CallbackCoroutine(this));
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped here.
        _$_clearFindViewByIdCache();
    }
}
