/*
 * Outcome type for the view's onReturnOrderResult: Failure carries nothing, and Requested carries
 * the order the return was asked for.
 */
package app.kds.returnorder.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public abstract class ReturnOrderResult {

    public static final class Failure extends ReturnOrderResult {
        public Failure() {
            super(null);
        }
    }

    public static final class Requested extends ReturnOrderResult {
        /**
         * Never null: the constructor checks it before storing.
         */
        @NotNull
        public final OrderItem order;

        @NotNull
        public final OrderItem getOrder() {
            return this.order;
        }

        public Requested(@NotNull OrderItem order) {
            super(null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }
    }

    public ReturnOrderResult() {
    }

    /**
     * Marker overload that ignores its argument; both subclasses call it with null, and it just
     * runs the no-argument constructor.
     */
    public ReturnOrderResult(DefaultConstructorMarker marker) {
        this();
    }
}
