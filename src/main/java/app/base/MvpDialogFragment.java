/*
 * Dialog base whose presenter is created each time the view is created, without a loader.
 * onCreateView calls createPresenter and attaches createView to it. Only then does it run the
 * inflation and initView of BaseDialogFragment, so initView, initData and initListeners can all
 * use the presenter.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.IView;

public abstract class MvpDialogFragment<V extends IView, P extends IPresenter<V>>
    extends BaseDialogFragment {

  /**
   * Null until onCreateView first runs.
   */
  @Nullable public P presenter;

  @Nullable
  public final P getPresenter() {
    return this.presenter;
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.presenter = this.createPresenter();
    P presenter = this.presenter;
    if (presenter != null) {
      presenter.attachView(this.createView());
    }

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @NotNull
  public abstract V createView();

  @NotNull
  public abstract P createPresenter();

  @Override public void onDestroyView() {
    super.onDestroyView();
    releaseView();
  }
}
