/*
 * PresenterFactory that reaches the MvpFragment through the owning DialogLoaderCallbacks and
 * returns that fragment's createPresenter result. Presenter construction therefore stays in the
 * fragment subclass.
 */
package app.base;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter;
import vn.com.cyretro.qlnh.obnodex.base.mvp.PresenterFactory;

public final class DialogPresenterFactory implements PresenterFactory {
  public final DialogLoaderCallbacks owner;

  @NotNull @Override public IPresenter create() {
    return this.owner.host.createPresenter();
  }

  public DialogPresenterFactory(DialogLoaderCallbacks owner) {
    this.owner = owner;
  }
}
