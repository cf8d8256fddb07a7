/*
 * Builds the view holder for each view type and wires the fragment's collaborators into it. Plain
 * item rows and child rows both get the remove handler, the serve-quantity dialog handler and the
 * fragment's detail store. Parent rows get only the detail store, and header rows get none of
 * these. An unrecognised type yields null.
 */
package app.ui.inventory.detail.dialog;

import android.view.ViewGroup;

import app.adapter.ItemViewHolder;
import app.inventory.detail.InventoryDetailViewHolder;
import app.inventory.detail.TotalInventoryItemDetailViewHolder;
import app.inventory.detail.TotalInventoryItemViewHolder;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class DetailViewHolderFactory implements ViewHolderFactory {
    public final TotalInventoryItemDetailFragment fragment;

    @Override
    public final ItemViewHolder viewHolderForType(ViewGroup viewGroup, int viewType) {
        ItemViewHolder viewHolder;
        // Types are compared one by one against the fragment's constants, so if two constants ever
        // shared a value the first match would win.
        if (viewType == TotalInventoryItemDetailFragment.Companion.getTypeHeader()) {
            TotalInventoryItemDetailViewHolder.Companion companion = TotalInventoryItemDetailViewHolder.Companion;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "parent");
            viewHolder = companion.create(viewGroup);
        } else if (viewType == TotalInventoryItemDetailFragment.Companion.getTypeItem()) {
            TotalInventoryItemViewHolder.Companion companion = TotalInventoryItemViewHolder.Companion;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "parent");
            TotalInventoryItemViewHolder itemHolder = companion.create(viewGroup);
            viewHolder = itemHolder;
            // Taps on these rows are handled by the fragment through the remove and serve-quantity
            // handlers. The detail store is handed over for the holder's last-change information.
            itemHolder.setListener(this.fragment.createDetailRemoveHandler());
            itemHolder.setOpenServeQuantityDialogListener(this.fragment.createDetailEditHandler());
            itemHolder.setLastChangeInfoBusiness(this.fragment.getDetailStore());
        } else if (viewType == TotalInventoryItemDetailFragment.Companion.getTypeChildItem()) {
            app.ui.inventory.detail.ItemViewHolder.Companion companion = app.ui.inventory.detail.ItemViewHolder.Companion;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "parent");
            app.ui.inventory.detail.ItemViewHolder childHolder = companion.create(viewGroup);
            viewHolder = childHolder;
            // Child rows use a different holder class from plain item rows but receive the same
            // three collaborators from the fragment.
            childHolder.setListener(this.fragment.createDetailRemoveHandler());
            childHolder.setOpenServeQuantityDialogListener(this.fragment.createDetailEditHandler());
            childHolder.setLastChangeInfoBusiness(this.fragment.getDetailStore());
        } else if (viewType == TotalInventoryItemDetailFragment.Companion.getTypeParentItem()) {
            InventoryDetailViewHolder.Factory companion = InventoryDetailViewHolder.Factory;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "parent");
            InventoryDetailViewHolder parentHolder = companion.create(viewGroup);
            viewHolder = parentHolder;
            // Parent rows are given only the detail store, with no remove or quantity handler.
            parentHolder.setLastChangeInfoBusiness(this.fragment.getDetailStore());
        } else {
            // When the type matches none of the four constants, the caller receives a null holder.
            viewHolder = null;
        }
        return viewHolder;
    }

    public DetailViewHolderFactory(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        this.fragment = totalInventoryItemDetailFragment;
    }
}
