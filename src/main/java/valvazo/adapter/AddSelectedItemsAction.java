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
 * Adds each item of the given list to the selected-items presenter of the owner's fragment.
 */
public final class AddSelectedItemsAction extends Lambda implements Function1 {
   public final void addSelectedItems(@NotNull List<InventoryItem> it) {
      Intrinsics.checkNotNullParameter(it, "it");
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
      return Unit.INSTANCE;
   }

   public AddSelectedItemsAction(OutOfStockCoroutine owner) {
      super(1);
      this.owner = owner;
   }

  public final OutOfStockCoroutine owner;
}
