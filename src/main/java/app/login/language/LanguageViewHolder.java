/*
 * Displays one language in a list: its icon and name. The name is colored with the primary color
 * when the language's code matches the selected code given at creation, and black otherwise. Child
 * views are found by id once and then served from a map cache. The static Companion inflates the
 * row layout from a parent ViewGroup and builds the holder with that parent's context.
 */
package app.login.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.Language;

public final class LanguageViewHolder extends ItemViewHolder implements LayoutContainer {

    /**
     * Maps view id to found view. It is created lazily on the first lookup and lives as long as
     * this holder.
     */
    public HashMap _$_findViewCache;

    @Nullable
    public final View containerView;

    @NotNull
    public final Context context;

    /**
     * The selected language's code, compared against each bound item's code.
     */
    @NotNull
    public final String languageCode;

    public LanguageViewHolder(@Nullable final View view, @NotNull Context context, @NotNull String selectedLanguageCode) {
        super(view);
        this.containerView = view;
        this.context = context;
        this.languageCode = selectedLanguageCode;
    }

    @Nullable
    @Override
    public View getContainerView() {
        return this.containerView;
    }

    @Override
    public void bindData(@Nullable Object data) {
        // Data that is not a Language gets only the base binding and leaves the row's views
        // untouched.
        super.bindData(data);
        if (data instanceof Language) {
            AppCompatImageView tvIcon = (AppCompatImageView) findCachedView(Id.tvIcon);
            tvIcon.setImageResource(((Language) data).getLanguageResourceIcon());

            TextView tvName = (TextView) findCachedView(Id.tvName);
            tvName.setText(((Language) data).getName());

            // The selected language is highlighted
            if (StringsKt.equals(((Language) data).getLanguageCode(), languageCode, false)) {
                TextView tvName1 = (TextView) findCachedView(Id.tvName);
                Sdk27PropertiesKt.setTextColor(tvName1, ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                TextView tvName1 = (TextView) findCachedView(Id.tvName);
                Sdk27PropertiesKt.setTextColor(tvName1, ContextCompat.getColor(context, R.color.color_black));
            }
        }
    }

    /**
     * The int id is boxed into the map key. The method returns null without caching when there is
     * no container view.
     */
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View container = getContainerView();
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            // A view that is not found is stored as null, and because a null entry reads like a
            // miss, the next call searches the container again.
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        @NotNull
        public final LanguageViewHolder create(@NotNull ViewGroup parent, @NotNull String selectedLanguageCode) {
            // Passing false for attachToRoot returns the inflated row without adding it to parent,
            // while parent still supplies the layout parameters.
            return new LanguageViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.view_item_language, parent, false),
                    parent.getContext(),
                    selectedLanguageCode
            );
        }
    }

    /**
     * Single shared factory instance, used as LanguageViewHolder.companion.create(parent, code).
     */
    public static final Companion companion = new Companion();
}
