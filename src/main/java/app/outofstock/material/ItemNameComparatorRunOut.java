/*
 * Orders InventoryItem values by name through Kotlin compareValues, with null names first. It
 * sorts the run-out list after an item is added to it.
 */
package app.outofstock.material;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ItemNameComparatorRunOut<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((InventoryItem) first).getInventoryItemName(), ((InventoryItem) second).getInventoryItemName());
    }

}
