/*
 * Binds one row of a sort-option list: the Factory inflates the row layout and builds a holder
 * that remembers the selected sort type, and bindData shows the option's name plus a check mark
 * only when the option's type matches that selection. Child views are found through a lazily built
 * id-to-view cache, so repeated binds skip fresh findViewById searches.
 */
package app.obnodex.ui.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.ItemViewHolder;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.SortItem;

public final class SortTypeViewHolder extends ItemViewHolder implements LayoutContainer {
    /**
     * Static entry point for building holders, used as SortTypeViewHolder.Companion.create(parent,
     * sortType).
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    /**
     * The selected sort type, fixed for this holder; bindData compares each option's type against
     * it.
     */
    public final int sortType;
    /**
     * Created on first lookup and never cleared, so cached views stay tied to this holder's
     * itemView.
     */
    public HashMap viewCache;
    @Nullable
    public final View itemView;
    @NotNull
    public final Context context;

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        // Data of any other type leaves the row's views exactly as they were.
        if (data instanceof SortItem) {
            TextView tvSortName = (TextView) this.findCachedViewById(Id.tvSortName);
            Intrinsics.checkNotNullExpressionValue(tvSortName, "tvSortName");
            tvSortName.setText(CollectionUtilsKt.orEmpty(((SortItem) data).getName()));
            // The check mark is shown only on the currently selected sort type
            if (((SortItem) data).getType() == this.sortType) {
                AppCompatImageView ivSelected = (AppCompatImageView) this.findCachedViewById(Id.ivSelected);
                Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
                ViewExtensionsKt.setVisible(ivSelected);
            } else {
                // Hiding explicitly matters when bindData runs again on this holder, so a check
                // mark shown for an earlier option does not persist.
                AppCompatImageView ivSelected = (AppCompatImageView) this.findCachedViewById(Id.ivSelected);
                Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
                ViewExtensionsKt.setGone(ivSelected);
            }
        }

    }


    // Looks up a child of the container view, caching it by id
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A missing id caches null, which get also returns, so that lookup repeats on every call.
        if (view == null) {
            View itemView = this.getContainerView();
            // With no container view this returns null without caching anything, and the callers'
            // non-null checks then throw.
            if (itemView == null) {
                return null;
            }
            view = itemView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    public SortTypeViewHolder(@Nullable View itemView, @NotNull Context context, int sortType) {
        super(itemView);
        Intrinsics.checkNotNullParameter(context, "context");
        this.itemView = itemView;
        this.context = context;
        this.sortType = sortType;
    }

    public static final class Factory {
        @NotNull
        public final SortTypeViewHolder create(@NotNull ViewGroup parent, int sortType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false: the parent only supplies layout parameters and the row is not
            // added to it here.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_select_sort_type, parent, false);
            Object companion = SortTypeViewHolder.Companion;
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            return new SortTypeViewHolder(itemView, context, sortType);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
