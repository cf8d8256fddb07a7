/*
 * Row holder for the settings list. bindData fills the icon and label from a SettingItem and
 * colors them by its selected flag. Views are found through getViewById, which caches each lookup
 * by id in a map. ViewHolderCreator inflates the row layout and wraps it. The container view is
 * the item view passed to the constructor, so a null item view makes lookups return null.
 */
package app.ui.setting.item;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.ui.setting.item.model.SettingItem;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public final class SettingItemViewHolder extends ItemViewHolder implements LayoutContainer {
    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void bindData(@Nullable Object item) {
        super.bindData(item);
        // Anything other than a SettingItem gets no row-specific binding.
        if (item instanceof SettingItem) {
            AppCompatImageView ivIcon = (AppCompatImageView) this.getViewById(Id.ivIcon);
            Intrinsics.checkExpressionValueIsNotNull(ivIcon, "ivIcon");
            SettingItem settingItem = (SettingItem) item;
            Sdk27PropertiesKt.setImageResource(ivIcon, settingItem.getIconRes());
            TextView textView = (TextView) this.getViewById(Id.tvSetting);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvSetting");
            textView.setText((CharSequence) settingItem.getName());
            View containerView = this.getContainerView();
            // A null container throws here, before any color is set.
            if (containerView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((AppCompatImageView) this.getViewById(Id.ivIcon)).setColorFilter(ContextCompat.getColor(containerView.getContext(), settingItem.isSelected() ? R.color.color_light_blue : R.color.color_icon_gray), PorterDuff.Mode.SRC_IN);
            ((TextView) this.getViewById(Id.tvSetting)).setTextColor(ContextCompat.getColor(App.Companion.getAppContext(), !settingItem.isSelected() ? R.color.color_black : R.color.color_light_blue));
        }

    }
    public HashMap _$_findViewCache;

    /**
     * Example: the first lookup of an id runs findViewById and stores the result, and later
     * lookups of that id return the stored view. Without a container, nothing is stored and null
     * is returned.
     */
    public View getViewById(int itemId) {

        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        if ((view = (View) this._$_findViewCache.get(itemId)) == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(itemId);
            this._$_findViewCache.put(itemId, view);
        }

        return view;
    }


    public static final SettingItemViewHolder.ViewHolderCreator CREATOR = new SettingItemViewHolder.ViewHolderCreator();
    @Nullable
    public final View itemView;


    public SettingItemViewHolder(@Nullable View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public static final class ViewHolderCreator {
        @NotNull
        public final SettingItemViewHolder create(@NotNull ViewGroup parent) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // Inflating against parent with attachToRoot false gives the row its layout params
            // without adding it, leaving attachment to the list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_setting_master, parent, false);
            return new SettingItemViewHolder(view);
        }

        public ViewHolderCreator() {
        }
    }
}
