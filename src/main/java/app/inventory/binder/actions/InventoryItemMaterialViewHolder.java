/*
 * Shows one selected inventory item as a list row with its name, a tappable quantity, a close
 * button and a unit spinner. Factory.create inflates the row layout, builds the holder and calls
 * initViews, which stores the listener, finds the spinner and attaches handlers to the close
 * button and quantity view that run on the main dispatcher. bindData stores the
 * InventoryItemWrapper, fills the texts and loads the wrapper's units into the spinner, selecting
 * the one whose id matches the wrapper's selected unit. Handlers read the wrapper through
 * getWrapper, which throws until bindData has stored one. Child views are looked up once by id and
 * kept in viewCache.
 */
package app.inventory.binder.actions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.ItemViewHolder;
import app.format.NumberFormatsKt;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.binder.IInventoryItemSelectedVHListener;

public final class InventoryItemMaterialViewHolder extends ItemViewHolder implements LayoutContainer {
   /**
    * Supplies the root row view that findCachedView searches; it is null only when the holder was
    * built with a null view, and then every cached lookup returns null.
    */
   @Override
   @Nullable
   public View getContainerView() {
      return itemView;
   }

   @Nullable
   public final View itemView;

   public InventoryItemMaterialViewHolder(@Nullable View rootView) {
      super(rootView);
      itemView = rootView;
   }

   /**
    * Static read of the listener, which stays null until initViews has run.
    */
   public static final IInventoryItemSelectedVHListener getListener(InventoryItemMaterialViewHolder holder) {
      return holder.listener;
   }

   /**
    * Throws an uninitialized-property exception naming mWrapper when no wrapper has been bound
    * yet, so callers such as QuantityInputLambda get a non-null wrapper or fail at once.
    */
   public static final InventoryItemWrapper getWrapper(InventoryItemMaterialViewHolder holder) {
      InventoryItemWrapper wrapper = holder.wrapper;
      if (wrapper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mWrapper");
      }
      return wrapper;
   }

   /**
    * The spinner is found directly on rootView while the other views go through findCachedView on
    * itemView; Factory passes the same view for both, so they search one tree.
    */
   public final void initViews(@NotNull final IInventoryItemSelectedVHListener listener, @NotNull final View rootView) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      this.listener = listener;
      this.unitSpinner = (MISASpinner<InventoryItemUnitConvert>) rootView.findViewById(R.id.spnUnit);
      AppCompatImageView closeBtn = (AppCompatImageView) this.findCachedView(Id.btnClose);
      if (closeBtn != null) {
         // Each handler is given this holder so it can reach the wrapper and listener later; a
         // view missing from the layout simply gets no handler.
         ViewExtensionsKt.onClickDisable1s(closeBtn, Dispatchers.getMain(), new CloseItemCoroutine(this));
      }

      TextView quantity = (TextView) this.findCachedView(Id.tvQuantity);
      if (quantity != null) {
         ViewExtensionsKt.onClickDisable1s(quantity, Dispatchers.getMain(), new EnterQuantityCoroutine(this));
      }

   }

   @Override
   public void bindData(@Nullable Object obj) {
      super.bindData(obj);
      if (obj instanceof InventoryItemWrapper) {
         InventoryItemWrapper wrapper = (InventoryItemWrapper) obj;
         this.wrapper = wrapper;
         TextView itemName = (TextView) this.findCachedView(Id.tvItemName);
         if (itemName != null) {
            itemName.setText(wrapper.getInventoryItem().getInventoryItemName());
         }

         TextView quantity = (TextView) this.findCachedView(Id.tvQuantity);
         if (quantity != null) {
            // A freshly built wrapper shows its default quantity of 1.0 here.
            quantity.setText(NumberFormatsKt.formatTrimmed(wrapper.getQuantity()));
         }

         // Copying into a new list turns a null unitConverts into an empty spinner instead of
         // passing null on.
         List<InventoryItemUnitConvert> units = new ArrayList<>();
         List<InventoryItemUnitConvert> unitConverts = wrapper.getUnitConverts();
         if (unitConverts != null) {
            units.addAll(unitConverts);
         }

         // Reset a selection that no longer fits the new unit list
         if ((this.unitSpinner != null ? this.unitSpinner.getPositionSelected() : 0) >= units.size()) {
            // Example: a spinner left at position 2 by a row with three units, now bound to a row
            // with two, gives 2 >= 2, so it returns to 0 before setData.
            if (this.unitSpinner != null) {
               this.unitSpinner.setPositionSelected(0);
            }
         }

         if (this.unitSpinner != null) {
            // The listener receives obj, the same wrapper, so choosing a unit writes it back into
            // this row's wrapper.
            this.unitSpinner.setData(units, new UnitSelectListener(obj));
         }

         // Scans every unit for the selected unit's id; if ids repeat, the last match wins, and
         // with no match the position set above is kept.
         int index = 0;
         for (Object item : units) {
            int position = index++;
            if (position < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            InventoryItemUnitConvert unit = (InventoryItemUnitConvert) item;
            String unitConvertId = unit.getInventoryItemUnitConvertID();
            InventoryItemUnitConvert selectedUnit = wrapper.getSelectedUnit();
            // TextUtils.equals treats two nulls as equal, so a unit with a null id matches when
            // the wrapper has no selected unit.
            if (TextUtils.equals(unitConvertId, selectedUnit != null ? selectedUnit.getInventoryItemUnitConvertID() : null)) {
               if (this.unitSpinner != null) {
                  this.unitSpinner.setPositionSelected(position);
               }

               String unitName = unit.getUnitName();
               // The spinner text changes only for a named match, so a nameless match keeps
               // whatever text the spinner already showed.
               if (unitName != null) {
                  if (this.unitSpinner != null) {
                     this.unitSpinner.setText(unitName);
                  }
               }
            }
         }
      }

   }

   /**
    * Creates the map on first use and caches each lookup by id; a lookup that finds nothing stores
    * null, which reads the same as a missing entry, so it is searched again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View containerView = this.getContainerView();
         if (containerView == null) {
            return null;
         }

         view = containerView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public InventoryItemWrapper wrapper;
   public IInventoryItemSelectedVHListener listener;
   public MISASpinner<InventoryItemUnitConvert> unitSpinner;
   /**
    * Shared factory used to create rows.
    */
   public static final InventoryItemMaterialViewHolder.Factory factory = new Factory();
   public HashMap viewCache;

   public static final class Factory {
      @NotNull
      public final InventoryItemMaterialViewHolder create(@NotNull ViewGroup parent, @NotNull IInventoryItemSelectedVHListener listener) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(listener, "listener");
         // attachToRoot is false so the parent's layout params apply while the list itself decides
         // when to attach the row.
         View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_inventory_item_material_notify, parent, false);
         InventoryItemMaterialViewHolder viewHolder = new InventoryItemMaterialViewHolder(rootView);
         Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
         viewHolder.initViews(listener, rootView);
         return viewHolder;
      }
   }

}
