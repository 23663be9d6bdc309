/*
 * Adds static in-place sort extensions for mutable lists, by natural order or a comparator.
 */
package xw0

internal open class b0_2 : a0_2() {

    companion object {
        @JvmStatic
        public fun <T : Comparable<T>> MutableList<T>.B(): Unit {
            // Lists with fewer than two elements skip the sort call.
            if (size > 1) java.util.Collections.sort(this)
        }

        @JvmStatic
        public fun <T> MutableList<T>.C(comparator: Comparator<in T>): Unit {
            if (size > 1) java.util.Collections.sort(this, comparator)
        }
    }
}
