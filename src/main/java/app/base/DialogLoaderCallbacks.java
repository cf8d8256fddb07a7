/*
 * Connects LoaderManager callbacks to an MvpFragment. onCreateLoader builds a PresenterLoader
 * whose DialogPresenterFactory calls the fragment's createPresenter. onLoadFinished stores the
 * delivered presenter, attaches the fragment's createView result and then calls onPresenterLoaded.
 * onLoaderReset detaches whatever presenter the fragment holds at that moment.
 */
package app.base;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;

public final class DialogLoaderCallbacks implements LoaderManager.LoaderCallbacks {
  public final MvpFragment host;

  @Override
  public void onLoadFinished(Loader loader, Object data) {
    // A result that is not an IPresenter throws ClassCastException at this cast.
    onLoadFinished(loader, (IPresenter) data);
  }

  public void onLoadFinished(@NotNull Loader loader, @NotNull IPresenter data) {
    Intrinsics.checkNotNullParameter(loader, "loader");
    Intrinsics.checkNotNullParameter(data, "data");
    this.host.setPresenter(data);
    IPresenter presenter = this.host.getPresenter();
    if (presenter != null) {
      presenter.attachView(this.host.createView());
    }

    this.host.onPresenterLoaded(loader, data);
  }

  @NotNull @Override public PresenterLoader onCreateLoader(int id, @Nullable Bundle args) {
    // Uses the fragment's context, which is null while the fragment is not attached.
    return new PresenterLoader<>(this.host.getContext(), new DialogPresenterFactory(this), "javaClass");
  }

  @Override
  public void onLoaderReset(@NotNull Loader loader) {
    Intrinsics.checkNotNullParameter(loader, "loader");
    IPresenter presenter = this.host.getPresenter();
    if (presenter != null) {
      presenter.detachView();
    }
  }

  public DialogLoaderCallbacks(MvpFragment host) {
    this.host = host;
  }
}
