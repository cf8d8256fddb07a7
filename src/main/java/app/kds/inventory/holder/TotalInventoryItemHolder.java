/*
 * Fills one inventory-total row from a TotalInventoryItem: the total with an optional unit name,
 * the display name, a cyan or white background for selection, a new badge, and an enabled or
 * disabled serve button. Every view is reached through findCachedView, which looks an id up inside
 * itemView once and keeps the result in the lazily created viewCache map. The constructor attaches
 * the serve-area click handler through onClickDisable1s with an ItemClickCoroutine on the main
 * dispatcher, and listener holds a callback that takes the item. Factory inflates the row layout
 * into a new holder.
 */
package app.kds.inventory.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.kds.setting.SettingManager;
import app.format.CollectionUtilsKt;
import app.format.GroupedNumberFormatKt;
import app.format.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.android.extensions.LayoutContainer;
import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class TotalInventoryItemHolder extends ItemViewHolder implements LayoutContainer {
    @org.jetbrains.annotations.Nullable
    @Override public View getContainerView() {return itemView;}

    @NotNull
        public final Function1<TotalInventoryItem, Unit> getListener() {
        // The stored field accepts functions over any supertype of TotalInventoryItem; this
        // unchecked cast narrows it to the exact item type for callers.
        return (Function1<TotalInventoryItem, Unit>) this.listener;
    }

    public final void setListener(@NotNull Function1<? super TotalInventoryItem, Unit> listener) {
        this.listener = listener;
    }

    @Nullable
    public final View itemView;

    public TotalInventoryItemHolder( @Nullable View itemView) {
        super(itemView);
        this.itemView =  itemView;
        // Runs after itemView is assigned, because findCachedView reads it through
        // getContainerView and would return null before that.
        LinearLayout lnServe = (LinearLayout) findCachedView(Id.lnServe);
        ViewExtensionsKt.onClickDisable1s(lnServe, Dispatchers.getMain(), new ItemClickCoroutine(this, null));
    }

    @Override
    public void bindData(@org.jetbrains.annotations.Nullable Object data) {
        super.bindData(data);
        if (data instanceof TotalInventoryItem) {
            LinearLayout llItem = (LinearLayout) findCachedView(Id.llItem);
            // The bound item is kept as the row's tag, so code holding only the view can get back
            // to the data it shows.
            llItem.setTag(data);
            TextView textView = (TextView) findCachedView(Id.tvQuantity);
            Object[] args = new Object[2];
            TotalInventoryItem item = (TotalInventoryItem) data;
            args[0] = GroupedNumberFormatKt.format(item.getTotal());
            // With unit names turned off the second slot is an empty string, so the text becomes
            // the formatted total followed by one trailing space.
            args[1] = SettingManager.Companion.getInstance().isDisplayUnitName() ? CollectionUtilsKt.orEmpty(item.getUnitName()) : "";
            String format = String.format("%s %s", Arrays.copyOf(args, args.length));
            textView.setText(format);
            TextView itemNameView = (TextView) findCachedView(Id.tvItemName);
            itemNameView.setText(CollectionUtilsKt.orEmpty(item.getItemNameShowing()));
            ((LinearLayout) findCachedView(Id.llItem)).setBackgroundColor(ContextCompat.getColor(App.Companion.getInstance(), (item.isSelected())? R.color.color_cyan: R.color.color_white));
            // Both branches set visibility because a holder is reused for other items, so a badge
            // left visible by an earlier item must be hidden here.
            if (item.isNew()) {
                AppCompatImageView ivNew = (AppCompatImageView) findCachedView(Id.ivNew);
                ViewExtensionsKt.setVisible(ivNew);
            } else {
                AppCompatImageView ivNew = (AppCompatImageView) findCachedView(Id.ivNew);
                ViewExtensionsKt.setGone(ivNew);
            }
            // Phục vụ
            if (item.getTotal() == 0.0d) {
                // The total is compared exactly to zero: only 0.0 greys out the ring icon and
                // stops the serve area taking clicks, while any other value, even a fraction,
                // enables it.
                AppCompatImageView ivServe = (AppCompatImageView) findCachedView(Id.ivServe);
                Sdk27PropertiesKt.setImageResource(ivServe, R.drawable.ic_ring_disable);
                LinearLayout lnServe = (LinearLayout) findCachedView(Id.lnServe);
                lnServe.setClickable(false);
            } else {
                AppCompatImageView ivServe = (AppCompatImageView) findCachedView(Id.ivServe);
                Sdk27PropertiesKt.setImageResource(ivServe, R.drawable.ic_ring);
                LinearLayout lnServe = (LinearLayout) findCachedView(Id.lnServe);
                lnServe.setClickable(true);
            }
        }
    }

    @NotNull
    public Function1<? super TotalInventoryItem, Unit> listener;
    /**
     * Raw map from boxed view id to view, created on the first lookup rather than in the
     * constructor.
     */
    public HashMap viewCache;

    // Looks up a view by id inside the item view, caching the result
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(viewId);
        // A null from findViewById is stored too, but since get then also returns null, that id is
        // searched again on every later call.
        if (cachedView == null) {
            View itemView = getContainerView();
            // Without a container view nothing is cached and null is returned, so the casts in
            // bindData receive null views.
            if (itemView == null) {
                return null;
            }
            cachedView = itemView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }

    public static final class Factory {
        public Factory() {}

        /**
         * Inflates with attachToRoot false so parent only supplies layout parameters and the list
         * adapter attaches the row itself.
         */
        @NotNull
        public final TotalInventoryItemHolder create(@NotNull ViewGroup parent) {
            return new TotalInventoryItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_item_total_inventory_item_master, parent, false)
            );
        }
    }

    public static final Factory factory = new Factory();
}
