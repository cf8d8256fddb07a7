/*
 * Handles a failed unit-conversion lookup by showing the item anyway: the presenter gives the
 * wrapper one fallback unit built from the item's own unit and adds it to the view. The error
 * itself is ignored.
 */
package ui.valvazo.unitselect.logic;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.inventory.binder.actions.InventoryItemWrapper;

public final class OnUnitsLoadError implements Consumer<Throwable> {
   @Override
   public final void accept(Throwable it) {
      InventoryItemSelectedPresenter.addItemToViewFor(this.presenter, this.wrapper);
   }

   public OnUnitsLoadError(InventoryItemSelectedPresenter presenter, Observable observable, InventoryItemWrapper wrapper) {
      this.presenter = presenter;
      this.observable = observable;
      this.wrapper = wrapper;
   }

   public final InventoryItemSelectedPresenter presenter;
   public final Observable observable;
   public final InventoryItemWrapper wrapper;
}
