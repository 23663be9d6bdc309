/*
 * Chains three-way comparisons of two values: each then step runs only while every earlier step
 * returned 0, and result gives the first non-zero value, or 0. When either value is null the
 * steps are skipped and the pair compares equal.
 */
package app.compare

class CompareChain<T : Any> private constructor(
    private val left: T?,
    private val right: T?,
    private val result: Int,
) {
    fun then(comparison: (T, T) -> Int): CompareChain<T> {
        if (result != 0 || left == null || right == null) return this
        return CompareChain(left, right, comparison(left, right))
    }

    fun result(): Int = result

    companion object {
        fun <T : Any> of(left: T?, right: T?): CompareChain<T> = CompareChain(left, right, 0)
    }
}
