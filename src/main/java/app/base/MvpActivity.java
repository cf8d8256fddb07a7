/*
 * Adds a loader-held presenter to BaseActivity. onCreate either reuses the presenter from an
 * existing loader with getLoaderId, or starts a loader through ActivityLoaderCallbacks, which
 * later stores the presenter, attaches createView and calls onPresenterLoaded. onDestroy only
 * detaches the view from the presenter, and getLoaderId must return the same id each time for a
 * loader to be found again.
 */
package app.base;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;

public abstract class MvpActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity {
  @Nullable
  public P presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // BaseActivity.onCreate runs initViews and initData before the loader lookup below, so
    // presenter is still null inside those hooks.
    super.onCreate(savedInstanceState);

    // Reuse the presenter kept by an existing loader, otherwise start a new loader
    Loader loader = LoaderManager.getInstance(this)
        .getLoader(getLoaderId());

    if (loader == null) {
      initLoader();
    } else {
      // A loader of another type under the same id gives a null presenter, and onPresenterLoaded
      // is still called with null.
      PresenterLoader presenterLoader = (loader instanceof PresenterLoader ? (PresenterLoader) loader : null);
      this.presenter = presenterLoader == null ? null : (P) presenterLoader.getPresenter();
      if (this.presenter != null) {
        this.presenter.attachView(createView());
      }
      onPresenterLoaded(loader, presenter);
    }
  }

  @Override
  public void onDestroy() {
    if (this.presenter != null) {
      this.presenter.detachView();
    }
    super.onDestroy();
  }

  public abstract int getLoaderId();

  @NotNull
  public abstract V createView();

  @NotNull
  public abstract P createPresenter();

  public final void initLoader() {
    LoaderManager.getInstance(this)
        .initLoader(getLoaderId(), null, new ActivityLoaderCallbacks(this));
  }

  @Nullable
  public final P getPresenter() {
    return presenter;
  }

  public final void setPresenter(@Nullable P p) {
    presenter = p;
  }


  public abstract void onPresenterLoaded(@NotNull Loader<P> loader, @Nullable P data);
}
