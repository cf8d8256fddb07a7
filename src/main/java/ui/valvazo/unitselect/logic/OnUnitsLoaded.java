/*
 * Receives, on the main thread, the unit conversions loaded for one wrapper and puts the wrapper
 * on screen. A non-empty list is sorted with sale units first, its first unit becomes the
 * selection, and the wrapper goes to the view; a null or empty list takes the same fallback path
 * as a load error.
 */
package ui.valvazo.unitselect.logic;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.inventory.binder.actions.InventoryItemWrapper;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;

public final class OnUnitsLoaded implements Consumer<List<InventoryItemUnitConvert>> {
   @Override
   public final void accept(List<InventoryItemUnitConvert> it) {
      if (it != null && !it.isEmpty()) {
         // Sorts the loaded list in place and stably, so units A (not for sale), B (for sale), C
         // (for sale) become B, C, A, and B is selected.
         CollectionsKt.sortWith(it, SaleUnitComparator.INSTANCE);
         this.wrapper.setSelectedUnit(it.get(0));
         // The sorted list itself is stored, so the spinner lists units in this same order.
         this.wrapper.setUnitConverts(it);
         IInventoryItemSelectedListContract.IView view = InventoryItemSelectedPresenter.getViewOf(this.presenter);
         if (view != null) {
            view.addInventoryItemSelected(this.wrapper);
         }
      } else {
         InventoryItemSelectedPresenter.addItemToViewFor(this.presenter, this.wrapper);
      }

   }

   public OnUnitsLoaded(InventoryItemSelectedPresenter presenter, Observable observable, InventoryItemWrapper wrapper) {
      this.presenter = presenter;
      this.observable = observable;
      this.wrapper = wrapper;
   }

   public final InventoryItemSelectedPresenter presenter;
   public final Observable observable;
   public final InventoryItemWrapper wrapper;
}
