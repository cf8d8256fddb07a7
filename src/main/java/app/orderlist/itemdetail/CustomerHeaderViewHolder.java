/*
 * Binds a customer header row for an OrderDetailItem, showing a numbered guest label when the
 * item's guest index is positive and a shared-for-all label otherwise. The Factory inflates the
 * header layout and builds the holder. bindData stores the item as the header's tag and sets its
 * text, reading views through findView, which caches lookups per holder in viewCache.
 */
package app.orderlist.itemdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import app.res.ids.Id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

public final class CustomerHeaderViewHolder extends ItemDetailBaseViewHolder implements LayoutContainer {

    /**
     * Shared Factory instance that callers use to create header holders.
     */
    public static final Factory factory = new Factory(null);

    @Nullable
    public final View itemView;
    @NotNull
    public final ItemDetailBaseViewHolder.IDataProvider dataProvider;

    /**
     * Both providers are null-checked and throw if missing; only dataProvider is kept.
     */
    public CustomerHeaderViewHolder(@Nullable View view, @NotNull ItemDetailBaseViewHolder.IDataProvider dataProvider,
                                     @NotNull IItemDetailActionHandler actionHandler) {
        super(view);
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(actionHandler, "actionHandler");
        this.itemView = view;
        this.dataProvider = dataProvider;
    }


    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void bindData(@Nullable Object obj) {
        super.bindData(obj);
        // Objects that are not OrderDetailItem are passed only to the base class, and the header
        // keeps its old tag and text.
        if (obj instanceof OrderDetailItem) {
            TextView tvCustomerHeader = (TextView) findView(Id.tvCustomerHeader);
            Intrinsics.checkNotNullExpressionValue((Object) tvCustomerHeader, "tvCustomerHeader");
            tvCustomerHeader.setTag(obj);

            TextView tvCustomerHeader2 = (TextView) findView(Id.tvCustomerHeader);
            Intrinsics.checkNotNullExpressionValue((Object) tvCustomerHeader2, "tvCustomerHeader");
            // A guest index above 0, such as 2, formats the guest-number string with that index; 0
            // or below uses the share-all string. With no container view or context, the text is
            // set to null.
            tvCustomerHeader2.setText((((OrderDetailItem) obj)).getGuestIndex() > 0 ? (getContainerView() == null || getContainerView().getContext() == null)
                    ? null : getContainerView().getContext().getString(R.string.text_format_guest_number) == null
                    ? null : String.format(getContainerView().getContext().getString(R.string.text_format_guest_number),
                    (((OrderDetailItem) obj)).getGuestIndex()) : getContainerView() == null || getContainerView().getContext() == null ?
                    null : getContainerView().getContext().getString(R.string.inventoryItem_share_all));
        }
    }


    /**
     * Per-holder cache from view id to view, created on the first lookup.
     */
    public HashMap viewCache;

    // Looks up a child view by id, caching the result.
    public View findView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id missing from the layout is searched again each
        // time.
        View view = (View) viewCache.get(i);
        if (view != null) {
            return view;
        }
        // Without a container view the result is null and nothing is cached.
        View itemView = getContainerView();
        if (itemView == null) {
            return null;
        }
        view = itemView.findViewById(i);
        viewCache.put(i, view);
        return view;
    }

    public final static class Factory {
        public Factory() {

        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final CustomerHeaderViewHolder create(@NotNull ItemDetailBaseViewHolder.IDataProvider dataProvider, @NotNull IItemDetailActionHandler actionHandler, @NotNull ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
            Intrinsics.checkNotNullParameter(actionHandler, "actionHandler");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated against the parent for layout params but not attached to it here.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_item_customer_header_items, viewGroup, false);
            return new CustomerHeaderViewHolder(view, dataProvider, actionHandler);
        }
    }
}
