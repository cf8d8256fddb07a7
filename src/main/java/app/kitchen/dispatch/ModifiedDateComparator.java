/*
 * Orders entries by modified date after casting each one to OrderDetailBase. Kotlin's
 * compareValues sorts null dates before non-null ones, and entries of any other type throw
 * ClassCastException.
 */
package app.kitchen.dispatch;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;

public final class ModifiedDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((OrderDetailBase) t).getModifiedDate(), ((OrderDetailBase) t2).getModifiedDate());
    }
}
