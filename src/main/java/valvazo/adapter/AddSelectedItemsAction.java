package valvazo.adapter;

import g.Unit;
import g.g.a.Function1;
import g.g.b.Intrinsics;
import g.g.b.Lambda;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.IInventoryItemSelectedListContract;

/**
 * Adds each item of the given list to the selected-items presenter of the owner's fragment.
 */
public final class AddSelectedItemsAction extends Lambda implements Function1 {
   public final void addSelectedItems(@NotNull List<InventoryItem> it) {
      Intrinsics.b(it, "it");
      if (!it.isEmpty()) {
          for (InventoryItem item : it) {


              // The presenter is fetched again for every item. When it is null, only that item is
              // skipped. Duplicates are passed on as they are.
              IInventoryItemSelectedListContract.IPresenter presenter = InventoryItemSelectedFragment.getPresenter(this.owner.fragment);
              if (presenter != null) {
                  presenter.addInventoryItemSelected(item);
              }
          }

      }

   }

   @Override
   public Object invoke(Object items) {
      this.addSelectedItems((List)items);
      return Unit.a;
   }

   public AddSelectedItemsAction(OutOfStockCoroutine owner) {
      super(1);
      this.owner = owner;
   }

  public final OutOfStockCoroutine owner;
}
