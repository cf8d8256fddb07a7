package app.inventory.filter;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports false to the callback on error while the presenter still has a view.
 */
public final class DeleteFailureConsumer<T> implements Consumer<Throwable> {

  public final OutOfStockDishPresenter owner;

  public final Function1<? super Boolean, Unit> onResult;

  public DeleteFailureConsumer(
      OutOfStockDishPresenter owner, Function1<? super Boolean, Unit> onResult) {
    this.owner = owner;
    this.onResult = onResult;
  }

  @Override
  public final void accept(Throwable it) {
    // Skipped after the view detaches; otherwise any error is reported as plain false and the
    // Throwable is discarded.
    if (OutOfStockDishPresenter.viewOf(this.owner) != null) {
      this.onResult.invoke(false);
    }
  }
}
