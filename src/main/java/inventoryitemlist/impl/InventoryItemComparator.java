/*
 * Orders inventory items with out-of-stock ones first, then by name in ascending order.
 */
package inventoryitemlist.impl;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class InventoryItemComparator<T> implements Comparator<InventoryItem> {
   @Override
   public final int compare(InventoryItem item, InventoryItem other) {
      // The stock flags are passed in swapped order, and booleans compare false before true, so an
      // out-of-stock item against an in-stock one gives -1.
      return (new CompareToBuilder()).append(other.getIsOutOfStock(), item.getIsOutOfStock()).append(item.getInventoryItemName(), other.getInventoryItemName()).toComparison();
   }

    public static final InventoryItemComparator instance = new InventoryItemComparator<>();
}
