package app.outofstock.dish;

import java.util.Comparator;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Same name comparison as NameSortComparator. SortedRunOutFilterCallback uses it for the run-out
 * list.
 */
public final class AvailableNameSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return g.c.a_2.a(((InventoryItem)o1).getInventoryItemName(), ((InventoryItem)o2).getInventoryItemName());
    }
}
