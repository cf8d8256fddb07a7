package app.totalinventory.master;

import org.jetbrains.annotations.NotNull;

/**
 * Accepts a string and does nothing with it. One shared INSTANCE serves every caller.
 */
public final class NoOpStringConsumerA extends g.g.b.Lambda implements g.g.a.Function1 {
	@Override
	public Object invoke(Object value) {
		String it = (String) value;
		this.invoke(it);
		return g.Unit.a;
	}

	public final void invoke(@NotNull String it) {
		g.g.b.Intrinsics.b(it, "it");
	}

	public static final NoOpStringConsumerA INSTANCE = new NoOpStringConsumerA();

	public NoOpStringConsumerA() {
		super(1);
	}
}
