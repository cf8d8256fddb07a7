/*
 * Orders order-detail records by modified date, earliest first; elements must be OrderDetailBase
 * whatever T is, or compare throws ClassCastException.
 */
package app.popup.notification;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;

public final class OrderModifiedDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // compareValues ranks a null date before any non-null date, and two nulls as equal.
        return ComparisonsKt.compareValues(((OrderDetailBase)a).getModifiedDate(), ((OrderDetailBase)b).getModifiedDate());
    }
}
