/*
 * Turns each CharSequence from an Rx stream into a String through toString; a null input fails the
 * non-null check and throws.
 */
package app.totalinventory.master;

import org.jetbrains.annotations.NotNull;

public final class SearchTextNormalizer<T, R> implements io.reactivex.functions.Function {
	@NotNull
	public final String apply(@NotNull CharSequence charSequence) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
		return charSequence.toString();
	}

	@Override
	public Object apply(Object value) {
		CharSequence text = (CharSequence) value;
		return this.apply(text);
	}

	public static final SearchTextNormalizer INSTANCE = new SearchTextNormalizer<>();
}
