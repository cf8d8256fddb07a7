package welrirel.detail;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Rx mapper that turns a CharSequence into its String form.
 */
public final class CharSequenceToStringMapper<T, R> implements Function {
    public static final CharSequenceToStringMapper INSTANCE = new CharSequenceToStringMapper<>();

    @NotNull
    public final String apply(@NotNull CharSequence charSequence) {
        return charSequence.toString();
    }

    @Override
    public Object apply(Object value) {
        return apply((CharSequence) value);
    }
}
