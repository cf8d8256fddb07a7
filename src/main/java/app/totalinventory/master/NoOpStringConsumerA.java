/*
 * A string callback that checks its argument is non-null and then discards it; the single INSTANCE
 * is shared because it holds no state.
 */
package app.totalinventory.master;

import org.jetbrains.annotations.NotNull;

public final class NoOpStringConsumerA extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	@Override
	public Object invoke(Object value) {
		String it = (String) value;
		this.invoke(it);
		return kotlin.Unit.INSTANCE;
	}

	public final void invoke(@NotNull String it) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
	}

	public static final NoOpStringConsumerA INSTANCE = new NoOpStringConsumerA();

	public NoOpStringConsumerA() {
		super(1);
	}
}
