/*
 * Binds the header of a kitchen group, writing the kitchen name and its item count into one text
 * view as name (count). Views are found through findCachedView, which fills the lazily created
 * viewCache on the first lookup of each id, and Factory inflates the header layout into a new
 * holder.
 */
package app.kds.inventory.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.format.CollectionUtilsKt;

import kotlinx.android.extensions.LayoutContainer;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class TotalInventoryMasterHeaderHolder extends ItemViewHolder implements LayoutContainer {
    @Nullable @Override public View getContainerView() {return itemView;}

    @Nullable
    public final View itemView;

    public TotalInventoryMasterHeaderHolder(@Nullable View itemView) {
        super(itemView);
        this.itemView =  itemView;
    }

    @Override public void bindData(@Nullable  Object data){
        super.bindData(data);
        // Data of any other type leaves the text view as it was, which for a reused holder is the
        // previous group's header.
        if (data instanceof TotalInventoryItem) {
            TextView textView = (TextView) findCachedView(Id.tvKitchenName);
        
            Object[] args = new Object[2];
            TotalInventoryItem item = (TotalInventoryItem) data;
            DetailGroupByKitchen detailGroupByKitchen = item.getDetailGroupByKitchen();
            args[0] = CollectionUtilsKt.orEmpty(detailGroupByKitchen != null ? detailGroupByKitchen.getKitchenName() : null);
            DetailGroupByKitchen kitchenDetail = item.getDetailGroupByKitchen();
            // With no kitchen detail the count slot is null, which %s prints as the word null; a
            // kitchen named Bar holding 3 items gives Bar (3).
            args[1] = kitchenDetail != null ? Integer.valueOf(kitchenDetail.getItemCount()) : null;
            String format = String.format("%s (%s)", Arrays.copyOf(args, args.length));
            textView.setText(format);
        }
    }

    public HashMap viewCache;

    // Looks up a view by id inside the item view, caching the result
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(viewId);
        // Same lookup as the item row: an id found once is served from the map, while a null
        // result is searched again on the next call.
        if (cachedView == null) {
            View itemView = getContainerView();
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

        @NotNull
        public final TotalInventoryMasterHeaderHolder create(@NotNull ViewGroup parent) {
            // attachToRoot is false so parent only supplies layout parameters and the adapter
            // attaches the header itself.
            return new TotalInventoryMasterHeaderHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_item_total_inventory_item_master_header, parent, false)
            );
        }
    }

    public static final Factory factory = new Factory();
}
