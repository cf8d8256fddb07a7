package app.base;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import g.g.b.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;

/**
 * Links loader events to an MvpActivity: the two-argument a stores and attaches the presenter, the
 * one-argument a detaches it.
 */
public final class ActivityLoaderCallbacks implements b.p.a.a_2.a_3 {
  public final MvpActivity host;

  @Override
  public void a(b.p.b.a_2 loader, Object data) {
    // data must be an IPresenter, otherwise the cast throws ClassCastException.
    a(loader, (IPresenter) data);
  }

  public void a(@NotNull b.p.b.a_2 loader, @NotNull IPresenter data) {
    Intrinsics.b(loader, "loader");
    Intrinsics.b(data, "data");
    this.host.setPresenter(data);
    IPresenter presenter = this.host.getPresenter();
    if (presenter != null) {
      presenter.attachView(this.host.createView());
    }

    // The host is told after attachment, so its presenter already has a view.
    this.host.onPresenterLoaded(loader, data);
  }

  @NotNull
  @Override public PresenterLoader onCreateLoader(int id, @Nullable Bundle args) {
    return new PresenterLoader<>(this.host, new ActivityPresenterFactory(this), "javaClass");
  }

  @Override
  public void a(@NotNull b.p.b.a_2 loader) {
    Intrinsics.b(loader, "loader");
    IPresenter presenter = this.host.getPresenter();
    if (presenter != null) {
      presenter.detachView();
    }
  }

  public ActivityLoaderCallbacks(MvpActivity host) {
    this.host = host;
  }
}
