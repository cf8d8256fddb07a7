/*
 * Orders inventory items by name with Kotlin compareValues, so a null name sorts before any
 * non-null name.
 */
package app.outofstock.dish;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class AvailableNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((InventoryItem) t).getInventoryItemName(), ((InventoryItem) t2).getInventoryItemName());
    }
}
