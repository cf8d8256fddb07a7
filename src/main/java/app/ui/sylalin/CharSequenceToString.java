/*
 * RxJava mapping function that turns each emitted CharSequence into a String; one shared instance
 * serves all callers.
 */
package app.ui.sylalin;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class CharSequenceToString<T, R> implements Function {
    @NotNull
    public final String apply(@NotNull final CharSequence charSequence) {
        return charSequence.toString();
    }

    @Override
    public Object apply(Object o) {
        // The untyped entry point RxJava calls; a value that is not a CharSequence throws
        // ClassCastException.
        return apply((CharSequence) o);
    }

    public CharSequenceToString() {
    }

    public static final CharSequenceToString instance;

    static {
        instance = new CharSequenceToString<Object, Object>();
    }
}
