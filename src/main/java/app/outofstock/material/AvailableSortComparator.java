/*
 * Uses the same ordering rule as AvailableNameComparator: compareValues puts null names first,
 * then case-sensitive String order applies, e.g. "Zinc" before "apple".
 */
package app.outofstock.material;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Inventory Item Name Comparator
 */
public final class AvailableSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T firstItem, T secondItem) {
        return ComparisonsKt.compareValues(((InventoryItem) firstItem).getInventoryItemName(), ((InventoryItem) secondItem).getInventoryItemName());
    }
}
