/*
 * Generic view holder for any layout resource. Factory.create inflates the given layoutRes into
 * the parent without attaching it, wraps the view, and the holder then returns that view as its
 * container view. It adds no binding, so its behaviour comes from ItemViewHolder and the layout.
 */
package ui.viewholder.layout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.ItemViewHolder;

public final class LayoutViewHolder extends ItemViewHolder implements LayoutContainer {
    @Nullable
    public final android.view.View view;
    /**
     * Single shared factory, created through the marker constructor, which forwards to the
     * no-argument one.
     */
    public static final ui.viewholder.layout.LayoutViewHolder.Factory factory = new ui.viewholder.layout.LayoutViewHolder.Factory(null);

    @Override
    @Nullable
    public android.view.View getContainerView() {
        return this.view;
    }

    public LayoutViewHolder(@Nullable android.view.View view) {
        super(view);
        this.view = view;
    }

    public static final class Factory {
        @NotNull
        public final ui.viewholder.layout.LayoutViewHolder create(@NotNull ViewGroup parent, @LayoutRes int layoutRes) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // layoutRes must name a layout resource; the parent provides context and layout params
            // only.
            android.view.View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new ui.viewholder.layout.LayoutViewHolder(view);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
