/*
 * A GridLayout whose lparams overloads each build a new GridLayout.LayoutParams for a child view,
 * set it on that view and return the view so calls chain. The overloads differ only in how the
 * params are seeded: from a context and attribute set, from row and column specs, by copying a
 * ViewGroup.LayoutParams, MarginLayoutParams or GridLayout.LayoutParams, or with defaults. In the
 * variants that take init, the callback edits the new params before setLayoutParams, so the view
 * receives them already adjusted. A null seed argument, though typed nullable, ends in a null
 * pointer exception before any params are built, and the view is left untouched.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class _GridLayout extends android.widget.GridLayout {

    /**
     * Only the context constructor exists, so no attributes are passed on for this layout itself.
     */
    public _GridLayout(@NotNull Context ctx) {
        super(ctx);
    }

    /**
     * The attribute set is resolved against ctx to fill the params, and init then changes that
     * same instance.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable Context ctx, @Nullable AttributeSet attrs, @NotNull Function1<? super android.widget.GridLayout.LayoutParams, Unit> init) {
        if (ctx == null) {
            Intrinsics.throwNpe();
        }
        if (attrs == null) {
            Intrinsics.throwNpe();
        }
        android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams(ctx, attrs);
        init.invoke(layoutParams);
        $receiver.setLayoutParams(layoutParams);
        return $receiver;
    }

    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable Context ctx, @Nullable AttributeSet attrs) {
        if (ctx == null) {
            Intrinsics.throwNpe();
        }
        if (attrs == null) {
            Intrinsics.throwNpe();
        }
        $receiver.setLayoutParams(new android.widget.GridLayout.LayoutParams(ctx, attrs));
        return $receiver;
    }

    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @NotNull Function1<? super android.widget.GridLayout.LayoutParams, Unit> init) {
        // The no-argument constructor gives the GridLayout defaults, and whatever init does not
        // set keeps them.
        android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams();
        init.invoke(layoutParams);
        $receiver.setLayoutParams(layoutParams);
        return $receiver;
    }

    /**
     * Any params the view already had are replaced outright, not merged with the defaults.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver) {
        $receiver.setLayoutParams(new android.widget.GridLayout.LayoutParams());
        return $receiver;
    }

    /**
     * The row and column specs choose the cell, or span of cells, that the child occupies.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable GridLayout.Spec rowSpec, @Nullable GridLayout.Spec columnSpec, @NotNull Function1<? super android.widget.GridLayout.LayoutParams, Unit> init) {
        if (rowSpec == null) {
            Intrinsics.throwNpe();
        }
        if (columnSpec == null) {
            Intrinsics.throwNpe();
        }
        android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams(rowSpec, columnSpec);
        init.invoke(layoutParams);
        $receiver.setLayoutParams(layoutParams);
        return $receiver;
    }

    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable GridLayout.Spec rowSpec, @Nullable GridLayout.Spec columnSpec) {
        if (rowSpec == null) {
            Intrinsics.throwNpe();
        }
        if (columnSpec == null) {
            Intrinsics.throwNpe();
        }
        $receiver.setLayoutParams(new android.widget.GridLayout.LayoutParams(rowSpec, columnSpec));
        return $receiver;
    }

    /**
     * Only width and height come from a plain ViewGroup.LayoutParams; init can add grid settings
     * on top.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable ViewGroup.LayoutParams source, @NotNull Function1<? super android.widget.GridLayout.LayoutParams, Unit> init) {
        if (source == null) {
            Intrinsics.throwNpe();
        }
        android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams(source);
        init.invoke(layoutParams);
        $receiver.setLayoutParams(layoutParams);
        return $receiver;
    }

    /**
     * Java picks this overload only when the declared type of source is plain
     * ViewGroup.LayoutParams; a MarginLayoutParams or GridLayout.LayoutParams argument binds to
     * its more specific overload.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable ViewGroup.LayoutParams source) {
        if (source == null) {
            Intrinsics.throwNpe();
        }
        $receiver.setLayoutParams(new android.widget.GridLayout.LayoutParams(source));
        return $receiver;
    }

    /**
     * Copying from MarginLayoutParams also carries the four margins over.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable ViewGroup.MarginLayoutParams source, @NotNull Function1<? super android.widget.GridLayout.LayoutParams, Unit> init) {
        if (source == null) {
            Intrinsics.throwNpe();
        }
        android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams(source);
        init.invoke(layoutParams);
        $receiver.setLayoutParams(layoutParams);
        return $receiver;
    }

    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable ViewGroup.MarginLayoutParams source) {
        if (source == null) {
            Intrinsics.throwNpe();
        }
        $receiver.setLayoutParams(new android.widget.GridLayout.LayoutParams(source));
        return $receiver;
    }

    /**
     * init edits the new copy, so the source params object itself is left as it was.
     */
    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable android.widget.GridLayout.LayoutParams source, @NotNull Function1<? super android.widget.GridLayout.LayoutParams, Unit> init) {
        if (source == null) {
            Intrinsics.throwNpe();
        }
        android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams(source);
        init.invoke(layoutParams);
        $receiver.setLayoutParams(layoutParams);
        return $receiver;
    }

    @NotNull
    public final <T extends View> T lparams(@NotNull T $receiver, @Nullable android.widget.GridLayout.LayoutParams source) {
        if (source == null) {
            Intrinsics.throwNpe();
        }
        $receiver.setLayoutParams(new android.widget.GridLayout.LayoutParams(source));
        return $receiver;
    }
}
