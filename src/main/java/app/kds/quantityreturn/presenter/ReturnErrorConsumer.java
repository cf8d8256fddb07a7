/*
 * Error path of the main screen's item request: for any Throwable it hides loading, shows the
 * retry prompt with the isFiltering flag given at construction, and clears all totals. Each step
 * runs only when a view is attached.
 */
package app.kds.quantityreturn.presenter;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;

public final class ReturnErrorConsumer implements Consumer<Throwable> {
   public final WelriRelPresenter presenter;
   public final boolean isFiltering;

   public ReturnErrorConsumer(WelriRelPresenter presenter, boolean isFiltering) {
      this.presenter = presenter;
      this.isFiltering = isFiltering;
   }

   @Override
   public final void accept(Throwable error) {
      IWelriRelContract.IView view = this.presenter.getView();
      if (view != null) {
         view.hideLoading();
      }

      view = this.presenter.getView();
      if (view != null) {
         view.showRetryLoadingGetData(this.isFiltering);
      }

      view = this.presenter.getView();
      if (view != null) {
         view.showAllTotalNone();
      }

   }
}
