/*
 * View holder for a dashed divider row. The nested Factory inflates view_divider_dash_dot_v2 into
 * the given parent without attaching it, then wraps the view. The holder binds no data of its own:
 * bindData only passes the object to ItemViewHolder, and the inflated view is exposed as the
 * LayoutContainer container view.
 */
package ui.viewholder.divider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.ItemViewHolder;

import vn.com.cyretro.qlnh.obnodex.R;

public final class DividerViewHolder extends ItemViewHolder implements LayoutContainer {
    @Nullable
    public final android.view.View view;
    /**
     * Shared factory, built through the marker constructor, which only forwards to the no-argument
     * one.
     */
    public static final ui.viewholder.divider.DividerViewHolder.Factory factory = new ui.viewholder.divider.DividerViewHolder.Factory(null);

    @Override
    @Nullable
    public android.view.View getContainerView() {
        return this.view;
    }

    @Override
    public void bindData(@Nullable java.lang.Object data) {
        super.bindData(data);
    }

    public DividerViewHolder(@Nullable android.view.View view) {
        super(view);
        this.view = view;
    }

    public static final class Factory {
        @NotNull
        public final ui.viewholder.divider.DividerViewHolder create(@NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // With false, the parent supplies only context and layout params; the caller attaches
            // the view.
            android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_divider_dash_dot_v2, parent, false);
            return new ui.viewholder.divider.DividerViewHolder(view);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
