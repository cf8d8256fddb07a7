/*
 * Function1 adapter: invoke calls addSelectedItems and returns Unit, so it can be used where a
 * Kotlin callback over an item list is expected.
 */
package valvazo.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;

/**
 * Adds each item of the given list to the selected-items presenter of the fragment.
 */
public final class AddSelectedItemsAction extends Lambda<Unit> implements Function1<List<InventoryItem>, Unit> {
   public final void addSelectedItems(@NotNull List<InventoryItem> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!it.isEmpty()) {
          for (InventoryItem item : it) {


              // The presenter is fetched again for each item, and an item is skipped when the
              // fragment has none; the isEmpty check only avoids creating an iterator.
              IInventoryItemSelectedListContract.IPresenter presenter = this.fragment.getPresenter();
              if (presenter != null) {
                  presenter.addInventoryItemSelected(item);
              }
          }

      }

   }

   @Override
   public Unit invoke(List<InventoryItem> items) {
      this.addSelectedItems(items);
      return Unit.INSTANCE;
   }

   public AddSelectedItemsAction(InventoryItemSelectedFragment fragment) {
      // Arity 1 passed to Lambda matches the single Function1 parameter.
      super(1);
      this.fragment = fragment;
   }

  public final InventoryItemSelectedFragment fragment;
}
