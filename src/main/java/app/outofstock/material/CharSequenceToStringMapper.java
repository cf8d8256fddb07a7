/*
 * RxJava Function that converts a CharSequence to an immutable String, so later edits to the
 * source text leave the result unchanged. It holds no state, so one static instance is shared.
 */
package app.outofstock.material;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function;

/**
 * Char Sequence To String Mapper
 */
public final class CharSequenceToStringMapper<T, R> implements Function {
    public static final CharSequenceToStringMapper charSequenceToKeywordMapper = new CharSequenceToStringMapper<>();

    @NotNull
    public final String apply(@NotNull CharSequence charSequence) {
        return charSequence.toString();
    }

    @Override
    public Object apply(Object o) {
        return apply((CharSequence) o);
    }
}
