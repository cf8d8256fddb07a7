package app.base;

import android.content.Context;

import androidx.loader.content.Loader;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.PresenterFactory;

/**
 * Keeps one presenter across configuration changes: the factory makes it on the first load, and
 * later loads deliver the same one until the loader is reset.
 */
public final class PresenterLoader<P extends IPresenter<?>> extends Loader<P> {
  public final PresenterFactory<P> factory;
  public final String tag;
  public P presenter;

  public PresenterLoader(Context context, PresenterFactory<P> factory, String tag) {
    super(context);
    this.factory = factory;
    this.tag = tag;
  }

  public final P getPresenter() {
    return presenter;
  }

  @Override
  protected void onStartLoading() {
    if (presenter != null) {
      deliverResult(presenter);
    } else {
      forceLoad();
    }
  }

  @Override
  protected void onForceLoad() {
    presenter = factory.create();
    deliverResult(presenter);
  }

  @Override
  protected void onReset() {
    presenter = null;
  }
}
