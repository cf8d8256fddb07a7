/*
 * Adapter view-holder factory that builds every row as an InventoryItemMaterialViewHolder bound to
 * the fragment.
 */
package valvazo.adapter;

import android.view.ViewGroup;

import app.inventory.binder.actions.InventoryItemMaterialViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class InventoryItemViewHolderFactory implements ViewHolderFactory {
       /**
        * Despite its name, this field holds the fragment that is passed to each created holder.
        */
       public final InventoryItemSelectedFragment presenter;


     public InventoryItemViewHolderFactory(InventoryItemSelectedFragment presenter) {
            this.presenter = presenter;
        }

        @Override
        @NotNull
        public final InventoryItemMaterialViewHolder viewHolderForType(ViewGroup parent, int type) {
            InventoryItemMaterialViewHolder.Factory factory = InventoryItemMaterialViewHolder.factory;
            Intrinsics.checkNotNullExpressionValue(parent, "parent");
            return factory.create(parent, this.presenter);
        }
    }
