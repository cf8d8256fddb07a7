package app.kds.returnitem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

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
        Intrinsics.checkNotNullParameter(it, "it");
        return StringsKt.trim((CharSequence) it).toString();
    }

    public TrimString() {
        // 1 is the arity, matching the single parameter of invoke.
        super(1);
    }
}
