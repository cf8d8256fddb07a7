package app.inventory.filter;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the error message, or an empty string, to the callback while the presenter still has a
 * view.
 */
public final class LoadErrorMessageConsumer<T> implements Consumer<Throwable> {

  public final OutOfStockDishPresenter owner;

  public final Function1<? super String, Unit> onResult;

  public LoadErrorMessageConsumer(
      OutOfStockDishPresenter owner, Function1<? super String, Unit> onResult) {
    this.owner = owner;
    this.onResult = onResult;
  }

  @Override
  public final void accept(Throwable it) {
    // Errors that arrive after the view detaches are dropped.
    if (OutOfStockDishPresenter.viewOf(this.owner) != null) {
      String message = it.getMessage();
      // A Throwable without a message yields an empty string, so the callback never receives null.
      this.onResult.invoke(message == null ? "" : message);
    }
  }
}
