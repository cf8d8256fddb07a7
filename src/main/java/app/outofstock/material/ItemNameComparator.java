/*
 * Orders InventoryItem values by name through Kotlin compareValues, so a null name sorts first. It
 * re-sorts the run-out list after a removal.
 */
package app.outofstock.material;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ItemNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((InventoryItem) first).getInventoryItemName(), ((InventoryItem) second).getInventoryItemName());
    }

}
