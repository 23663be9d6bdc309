/*
 * Null-free maximums: the two-value form keeps a on ties, and the Int form folds the extra values
 * into a.
 */
@file:JvmName("MaxUtilsExt")
@file:JvmMultifileClass

package util.compare

/**
 * null 없이 비교합니다
 */
inline fun <T : Comparable<T>> max(a: T, b: T): T {
    return when {
        a.compareTo(b) >= 0 -> a
        else -> b
    }
}

fun max(a: Int, vararg other: Int): Int {
    var maxVal: Int = a
    for (x in other) {
        maxVal = max(maxVal, x)
    }
    return maxVal
}
