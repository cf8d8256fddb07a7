/*
 * Transform for joinToString that maps each OrderItem to its order ID, with "" given to orDefault
 * as the fallback.
 */
package app.kds.returnorder.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderIdMapper extends Lambda implements Function1 {
    @Override
    @NotNull
    public final String invoke(@NotNull Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast throws ClassCastException if anything other than an OrderItem is passed in.
        return CollectionUtilsKt.orDefault(((OrderItem) item).getOrderID(),
                "");
    }

    public OrderIdMapper() {
        super(1);
    }

}
