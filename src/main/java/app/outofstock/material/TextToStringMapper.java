/*
 * RxJava Function that converts a CharSequence to its String form. It keeps no state, so the one
 * static instance is shared, and a non-CharSequence argument makes the bridge cast throw
 * ClassCastException.
 */
package app.outofstock.material;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function;

/**
 * Text To String Mapper
 */
public final class TextToStringMapper<T, R> implements Function {
    public static final TextToStringMapper textToKeywordSearchMapper = new TextToStringMapper<>();

    @NotNull
    public final String apply(@NotNull CharSequence charSequence) {
        return charSequence.toString();
    }

    @Override
    public Object apply(Object o) {
        return apply((CharSequence) o);
    }
}
