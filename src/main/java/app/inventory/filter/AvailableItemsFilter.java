/*
 * Narrows an inventory item list to the kitchen choice cached in the presenter's model, acting as
 * an RxJava mapping step between loading and delivery. The selected kitchen and the kitchen list
 * are read once per call. Each item is then tested in input order and either kept or skipped.
 */
package app.inventory.filter;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.kitchen.enums.Station;
import app.kitchen.enums.StationFilter;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish.IOutOfStockDishContract;

/**
 * Keeps only the items that belong to the selected kitchen, when filtering is on.
 */
public final class AvailableItemsFilter<T, R>
    implements Function<List<InventoryItem>, List<InventoryItem>> {

  public final OutOfStockDishPresenter owner;

  /**
   * When false, apply returns the very list it received, without copying it or reading the model.
   */
  public final boolean filterSelected;

  public AvailableItemsFilter(OutOfStockDishPresenter owner, boolean filterSelected) {
    this.owner = owner;
    this.filterSelected = filterSelected;
  }

  @NotNull
  @Override
  public final List<InventoryItem> apply(@NotNull List<InventoryItem> it) {
    if (this.filterSelected) {
      IOutOfStockDishContract.IModel model = this.owner.getModel();
      // A null model leaves both the selection and the kitchen list null. A null selection still
      // takes the type-matching branch, where only kitchens of the ALL station type could match.
      Kitchen kitchenSelected = model != null ? model.getKitchenSelected() : null;
      model = this.owner.getModel();
      List<Kitchen> kitchenList = model != null ? model.getKitchenList() : null;
      List<InventoryItem> result = new ArrayList<>();
      Iterator<InventoryItem> iterator = it.iterator();

      while (iterator.hasNext()) {
        InventoryItem item = iterator.next();
        boolean matched;
        // A selection whose all-type is NONE is matched by its own kitchen ID. Any other case,
        // including a missing selection or a null all-type, compares types against the branch's
        // kitchens.
        if ((kitchenSelected != null ? kitchenSelected.getKitchenAllType()
            : null) != StationFilter.NONE) {
          String listKitchenID = item.getListKitchenID();
          Collection<Kitchen> matchedKitchens;
          if (kitchenList != null) {
            matchedKitchens = new ArrayList<>();
            // contains is a case-sensitive substring test on the item's kitchen ID string.
            // Example: with selected all-type X and kitchens A (type X), B (ALL) and C (another
            // type), an item listing only C is dropped, while one listing A or B is kept.
            for (Kitchen kitchen : kitchenList) {
              StationFilter kitchenAllType;
              // The item lists this kitchen, and the kitchen has the selected type or serves all types.
              if (listKitchenID != null && kotlin.text.StringsKt.contains((CharSequence) listKitchenID,
                  (CharSequence) kitchen.getKitchenID(), false)
                  && (kitchenSelected != null
                      && (kitchenAllType = kitchenSelected.getKitchenAllType()) != null
                      && kitchenAllType.getType() == kitchen.getKitchenType()
                      || kitchen.getKitchenType() == Station.ALL.getType())) {
                matchedKitchens.add(kitchen);
              }
            }
          } else {
            matchedKitchens = null;
          }

          // Without a kitchen list no kitchen can match, so every item is dropped; one matching
          // kitchen is enough to keep an item.
          matched = !(matchedKitchens == null || matchedKitchens.isEmpty());
        } else {
          String listKitchenID = item.getListKitchenID();
          // This branch is reached only when the all-type equals NONE, so kitchenSelected is
          // non-null here. An item with no kitchen ID string is dropped.
          matched = listKitchenID != null && kotlin.text.StringsKt.contains((CharSequence) listKitchenID,
              (CharSequence) kitchenSelected.getKitchenID(), false);
        }

        if (matched) {
          result.add(item);
        }
      }

      // A new list, so the input list stays unchanged.
      return result;
    }
    return it;
  }
}
