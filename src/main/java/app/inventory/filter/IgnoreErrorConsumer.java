/*
 * Accepts any Throwable and discards it, so the error has no effect.
 */
package app.inventory.filter;

import io.reactivex.functions.Consumer;

/**
 * Ignores errors.
 */
public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

  /**
   * The consumer is stateless, so one shared instance suffices.
   */
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

  @Override
  public final void accept(Throwable it) {
  }
}
