/*
 * Turns each CharSequence from the text-change stream into a String. The untyped apply casts its
 * input and calls the typed one, so input that is not a CharSequence throws ClassCastException.
 */
package app.inventory.list;

import org.jetbrains.annotations.NotNull;

public final class ToStringMapper<T, R> implements io.reactivex.functions.Function {
	public static final ToStringMapper INSTANCE = new ToStringMapper();

	@NotNull
	public final String apply(@NotNull CharSequence charSequence) {
		return charSequence.toString();
	}

	@Override
	public Object apply(Object value) {
		return this.apply((CharSequence)value);
	}
}
