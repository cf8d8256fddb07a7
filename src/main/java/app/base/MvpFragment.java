/*
 * Fragment base whose presenter comes from a loader. onViewCreated either takes the presenter from
 * an existing loader with getLoaderId, attaching createView and calling onPresenterLoaded at once,
 * or starts a loader through DialogLoaderCallbacks, which does the same steps when it delivers.
 * onDestroy detaches the presenter, but destroying only the view does not.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;

public abstract class MvpFragment<V extends IView, P extends IPresenter<V>> extends BaseFragment {
    @Nullable public P presenter;

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
    @Nullable
    public final P getPresenter() {
        return presenter;
    }

    public final void setPresenter(@Nullable P p) {
        presenter = p;
    }

 public abstract int getLoaderId() ;

 public final void initLoader() {
  LoaderManager.getInstance(this).initLoader(getLoaderId(), null, new DialogLoaderCallbacks(this));
 }

 public abstract void onPresenterLoaded(@NotNull Loader<P> loader, @Nullable P data);
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs initView before the loader lookup below, so on a first view the presenter is still
        // null inside initView.
        super.onViewCreated(view, savedInstanceState);
        // Reuse the presenter kept by an existing loader, otherwise start a new loader
        Loader loader = LoaderManager.getInstance(this).getLoader(getLoaderId());
        if (loader == null) {
            initLoader();
        } else {
            // A loader of another type under this id yields a null presenter, and
            // onPresenterLoaded still runs with null.
            PresenterLoader presenterLoader = (loader instanceof PresenterLoader ? (PresenterLoader) loader : null);
            presenter = presenterLoader == null ? null : (P) presenterLoader.getPresenter();
            if (presenter != null) {
                presenter.attachView(createView());
            }
            onPresenterLoaded(loader, presenter);
        }
    }
    @NotNull
    public abstract V createView();
    @NotNull
    public abstract P createPresenter();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseView();
    }
}
