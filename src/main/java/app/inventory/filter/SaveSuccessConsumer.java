package app.inventory.filter;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the boolean result to the callback while the presenter still has a view.
 */
public final class SaveSuccessConsumer<T> implements Consumer<Boolean> {

  public final OutOfStockDishPresenter owner;

  public final Function1<? super Boolean, Unit> onResult;

  public SaveSuccessConsumer(
      OutOfStockDishPresenter owner, Function1<? super Boolean, Unit> onResult) {
    this.owner = owner;
    this.onResult = onResult;
  }

  @Override
  public final void accept(Boolean it) {
    // Once the view is gone, the result is dropped, so the callback never runs against a detached
    // screen.
    if (OutOfStockDishPresenter.viewOf(this.owner) != null) {
      this.onResult.invoke(it);
    }
  }
}
