/*
 * Compares two possibly null values. Nulls are ordered first, and then the added comparators run
 * in order until one returns a nonzero result. Callers chain addComparator calls before calling
 * compare.
 */
package app.util2

class ChainedComparator<E> private constructor(
    private val data1: E?,
    private val data2: E?,
    private val nullToFront: Boolean
) {

    companion object {
        fun <E> of(data1: E?, data2: E?, nullToFront: Boolean = false): ChainedComparator<E> {
            return ChainedComparator(data1, data2, nullToFront)
        }
    }

    private val comparators: ArrayList<(data1: E, data2: E) -> Int> = ArrayList()

    private fun compareWithComparators(
        data1: E,
        data2: E
    ): Int =
        comparators.fold(0) { value, comparator ->
            when (value) {
                0 -> comparator.invoke(data1, data2)
                else -> value
            }
        }

    fun compare(): Int =
        when {
            // Two nulls are equal and no comparator runs. When nullToFront is false, a null sorts
            // after a non-null value.
            data1 == null && data2 == null -> 0
            data1 == null -> if (nullToFront) -1 else 1
            data2 == null -> if (nullToFront) 1 else -1
            else -> compareWithComparators(data1, data2)
        }

    fun addComparator(comparator: (data1: E, data2: E) -> Int): ChainedComparator<E> {
        comparators.add(comparator)

        return this
    }
}
