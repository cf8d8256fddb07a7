/*
 * Error path of the detail request: for any Throwable it hides the loading indicator and then
 * shows the retry prompt, each on the presenter's current view only when one is attached.
 */
package app.kds.quantityreturn.presenter;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelDetailContract;

public final class DetailErrorConsumer<T> implements Consumer<Throwable> {
   public final DetailPresenter presenter;

   public DetailErrorConsumer(DetailPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Throwable it) {
      IWelriRelDetailContract.IView view = DetailPresenter.currentView(this.presenter);
      if (view != null) {
         view.hideLoading();
      }

      view = DetailPresenter.currentView(this.presenter);
      if (view != null) {
         view.showRetryLoadingGetData();
      }

   }
}
