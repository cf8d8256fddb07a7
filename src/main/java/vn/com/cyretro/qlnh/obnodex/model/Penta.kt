/*
 * Immutable, serializable holder for five values of independent types, printed as a parenthesised
 * list.
 */
package vn.com.cyretro.qlnh.obnodex.model

import java.io.Serializable

data class Penta<A, B, C, D, E>(val first: A, val second: B, val third: C, val four: D, val five: E) : Serializable {

    override fun toString(): String {
        return "($first, $second, $third, $four,  $five)"
    }
}
