/*
 * PresenterFactory whose create goes through the given ActivityLoaderCallbacks to its MvpActivity
 * host and returns that activity's createPresenter result. Each activity subclass therefore
 * decides which presenter is built.
 */
package app.base;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.PresenterFactory;

public final class ActivityPresenterFactory implements PresenterFactory {
  public final ActivityLoaderCallbacks callbacks;

  @NotNull
  @Override
  public IPresenter create() {
    return this.callbacks.host.createPresenter();
  }

  public ActivityPresenterFactory(ActivityLoaderCallbacks callbacks) {
    this.callbacks = callbacks;
  }
}
