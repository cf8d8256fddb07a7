/*
 * Compares objects as kitchens by name; Kotlin's compareValues orders a null name before any
 * non-null name.
 */
package app.login.callbacks;

import java.util.Comparator;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

// Orders kitchens by their name
public final class KitchenNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Kitchen) first).getKitchenName(), ((Kitchen) second).getKitchenName());
    }
}
