/*
 * Orders InventoryItems by name via compareValues. Null names sort first and others use
 * case-sensitive String.compareTo. Any other element type throws ClassCastException.
 */
package app.outofstock.dish;

import java.util.Comparator;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import kotlin.comparisons.ComparisonsKt;

public final class RunOutNameSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((InventoryItem)o1).getInventoryItemName(), ((InventoryItem)o2).getInventoryItemName());
    }
}
