/*
 * Stateless error consumer that only prints the stack trace and notifies no callback; INSTANCE
 * lets every stream share one object.
 */
package app.kds.sync;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
   public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

   @Override
   public final void accept(Throwable it) {
      it.printStackTrace();
   }
}
