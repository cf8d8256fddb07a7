package app.kds.returnitem;

import g.g.a.Function1;
import g.g.b.Intrinsics;
import g.g.b.Lambda;
import g.l.q;

import org.jetbrains.annotations.NotNull;

/**
 * cắt khoảng trăng ở hai bên chuỗi
 */
public final class TrimString extends Lambda<String> implements Function1<String, String> {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final TrimString INSTANCE = new TrimString();

    /**
     * cắt khoảng trăng ở hai bên chuỗi
     * @param it
     * @return chuỗi mới
     */
    @Override
    @NotNull
    public final String invoke(@NotNull String it) {
        Intrinsics.b(it, "it");
        return q.d(it).toString();
    }

    public TrimString() {
        // 1 is the arity, matching the single parameter of invoke.
        super(1);
    }
}
