/*
 * An RxJava Function that maps a CharSequence to a String with toString. The single stateless
 * instance can be shared by any number of streams.
 */
package app.outofstock.dish;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class SearchTextMapper<T, R> implements Function {
    public static final app.outofstock.dish.SearchTextMapper instance = new app.outofstock.dish.SearchTextMapper();

    @NotNull
    public final String apply(@NotNull CharSequence charSequence) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
        return charSequence.toString();
    }

    /**
     * This untyped bridge casts to CharSequence, so other types throw ClassCastException and a
     * null fails the not-null check.
     */
    @Override
    public Object apply(Object o) {
        return apply((CharSequence) o);
    }
}
