/*
 * Converts a CharSequence to a String for RxJava chains, such as text-change streams.
 */
package welrirel.detail;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class CharSequenceToStringMapper implements Function<CharSequence, String> {
    /**
     * The mapper holds no state, so this one shared instance serves all callers.
     */
    public static final CharSequenceToStringMapper INSTANCE = new CharSequenceToStringMapper();

    @Override
    @NotNull
    public String apply(@NotNull CharSequence charSequence) {
        return charSequence.toString();
    }
}
