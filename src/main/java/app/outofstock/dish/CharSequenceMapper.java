/*
 * An RxJava Function that turns a CharSequence into its String form. The shared instance holds no
 * state, so one object can serve every stream.
 */
package app.outofstock.dish;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class CharSequenceMapper<T, R> implements Function {
    public static final app.outofstock.dish.CharSequenceMapper instance = new app.outofstock.dish.CharSequenceMapper();

    @NotNull
    public final String apply(@NotNull CharSequence charSequence) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
        return charSequence.toString();
    }

    /**
     * This untyped bridge casts its input, so a non-CharSequence throws ClassCastException and a
     * null fails the not-null check.
     */
    @Override
    public Object apply(Object o) {
        return apply((CharSequence) o);
    }
}
