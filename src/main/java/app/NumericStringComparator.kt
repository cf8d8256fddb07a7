package app

import java.util.Comparator

// Orders numeric strings from the largest value to the smallest.
class NumericStringComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped so larger numbers sort first: "10" comes before " 3".
     */
    override fun compare(left: T, right: T): Int {
        return compareValues((right as String).trim().toIntOrNull(), (left as String).trim().toIntOrNull())
    }
}
