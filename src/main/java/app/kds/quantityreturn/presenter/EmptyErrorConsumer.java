/*
 * Error consumer that ignores every Throwable, shared through its single INSTANCE.
 */
package app.kds.quantityreturn.presenter;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer implements Consumer<Throwable> {
   public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

   @Override
   public final void accept(Throwable error) {
   }
}
