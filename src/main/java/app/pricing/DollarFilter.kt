/*
 * Maps a price string to 0 if it contains "$" and to 1 otherwise, as a sort key.
 */
package app.pricing

import kotlin.jvm.internal.Lambda

object DollarFilter : Lambda<Int>(1), (String) -> Int {

    override fun invoke(p1: String): Int {
        return if(p1.contains("$")) 0 else 1
    }

}
