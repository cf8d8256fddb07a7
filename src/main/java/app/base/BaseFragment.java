/*
 * Base for fragments that inflate getLayoutId into mRootView and spread setup over the lifecycle.
 * onCreateView inflates and stores the root, and onViewCreated passes that stored root to
 * initView. onActivityCreated calls initData, which therefore runs after initView. On resume and
 * on configuration change, the language wrap is applied to the Application context, and failures
 * are logged through DeviceHelper.
 */
package app.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceHelper;
import app.util.LanguageHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment {
    public abstract @LayoutRes int getLayoutId();
    public abstract void initView(@Nullable View rootView);
    public abstract void initData();
    /**
     * Marked NotNull but unset until onCreateView runs, so reading it earlier yields null.
     */
    public @NotNull View mRootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The result of super is ignored, and the layout inflated below becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false since the fragment manager attaches the returned view to the
        // container.
        View view= inflater.inflate(getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(provide\u2026ceId(), container, false)");
        mRootView=view;
        return mRootView;
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        try {
            Activity activity = getActivity();

            if (activity != null) {
                // Skipped when the fragment is detached and getActivity returns null.
                LanguageHandler.LanguageHandlerCompanion.getInstance().wrapContext(activity.getApplication());
            }

        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
        super.onConfigurationChanged(newConfig);
    }



    @Override
    public void onResume() {
        super.onResume();
        try {
            Activity activity = getActivity();
            if (activity != null) {
                LanguageHandler.LanguageHandlerCompanion.getInstance().wrapContext(activity.getApplication());
            }
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Passes mRootView, the view stored in onCreateView, which is the same view the framework
        // hands in as view.
        initView(mRootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseView();
    }

    /** Subclasses that cache views clear them here; onDestroyView calls it. */
    public void releaseView() {
    }

}
