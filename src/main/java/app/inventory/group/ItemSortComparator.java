/*
 * Orders inventory items by one field picked by sortKey: 1 compares display names, 2 compares send
 * dates, and any other value, such as 0 or 3, compares the priority from
 * TotalInventoryItemKt.getPriority; every order is ascending.
 */
package app.inventory.group;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemKt;

public final class ItemSortComparator<T> implements Comparator<TotalInventoryItem> {
    public final int sortKey;

    @Override
    public final int compare(TotalInventoryItem leftObject, TotalInventoryItem rightObject) {
        int result;
        switch (this.sortKey) {
            case 1:
                // CompareToBuilder puts a null before any non-null value and otherwise uses
                // natural order, so names sort case-sensitively by character code.
                result = (new CompareToBuilder()).append(leftObject.getItemNameShowing(), rightObject.getItemNameShowing()).toComparison();
                break;
            case 2:
                result = (new CompareToBuilder()).append(leftObject.getSendKitchenBarDate(), rightObject.getSendKitchenBarDate()).toComparison();
                break;
            default:
                result = (new CompareToBuilder()).append(TotalInventoryItemKt.getPriority(leftObject), TotalInventoryItemKt.getPriority(rightObject)).toComparison();
        }

        return result;
    }

    public ItemSortComparator(int sortKey) {
        this.sortKey = sortKey;
    }
}
