/*
 * Four-value counterpart of Penta: serializable, and printed as a parenthesised, comma-separated
 * list.
 */
package vn.com.cyretro.qlnh.obnodex.model

import java.io.Serializable

data class Quara<A, B, C, D>(val first: A, val second: B, val third: C, val four: D) : Serializable {

    override fun toString(): String {
        return "($first, $second, $third, $four)"
    }
}
