/*
 * Error handler that swallows every Throwable, so a failed stream shows nothing.
 */
package inventoryitemlist.impl;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
   @Override
   public final void accept(Throwable it) {
   }

    public static final EmptyErrorConsumer instance = new EmptyErrorConsumer<>();
}
