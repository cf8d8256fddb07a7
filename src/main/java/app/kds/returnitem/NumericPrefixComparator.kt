/*
 * Orders numeric strings by descending value, e.g. "10" before "2"; non-numeric values throw.
 */
package app.kds.returnitem

class NumericPrefixComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val no1 = (o2 as String).trim().toInt()
        val no2 = (o1 as String).trim().toInt()
        return compareValues(no1, no2)
    }
}
