/*
 * Row holder that shows an inventory item's name in red when the item is out of stock and in the
 * main black otherwise. The nested Creator inflates the row layout, bindData fills it, and
 * findCachedView looks up each child view once by id and keeps it in a map created on first use.
 */
package valvazo.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ValvaZoViewHolder extends ItemViewHolder implements LayoutContainer {

    /**
     * A single Creator is shared through the class; the marker constructor only delegates to the
     * plain one.
     */
    public static final Creator creator;

    /**
     * Giu tham chieu den attr creator
     */
    static {
        creator = new Creator(null);
    }

    public HashMap viewCache;
    @Nullable
    public final View itemView;

    public static final class Creator {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Khoi tao view holder
         */
        @NotNull
        public final ValvaZoViewHolder create(@NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false, so the RecyclerView adds the row to the parent, not the
            // inflater.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_inventory_item_notify, parent, false);
            return new ValvaZoViewHolder(view);
        }
    }

    public ValvaZoViewHolder(@Nullable View view) {
        super(view);
        this.itemView = view;
    }

    @Override
    @Nullable public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        // Data that is not an InventoryItem leaves the row as the superclass bound it.
        if (data instanceof InventoryItem) {
            TextView textView = (TextView) this.findCachedView(Id.tvItemName);
            if (textView != null) {
                textView.setText(((InventoryItem) data).getInventoryItemName());
            }
            // The color is set on every bind, in both branches, so a recycled row never keeps the
            // previous item's red.
            if (((InventoryItem) data).getIsOutOfStock()) {
                ((TextView) this.findCachedView(Id.tvItemName)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_red));
            } else {
                ((TextView) this.findCachedView(Id.tvItemName)).setTextColor(ContextCompat.getColor(App.Companion.getInstance(), R.color.color_black_main));
            }
        }

    }

    public View findCachedView(int id) {
        // The map is created on the first lookup, not at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            // Without a container view the lookup returns null and caches nothing.
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);

            // A missing id is stored as null, and the next get cannot tell that from an absent
            // entry, so such ids are looked up again each time.
            this.viewCache.put(id, view);
        }

        return view;
    }

}
