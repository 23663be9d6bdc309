/*
 * Compares in natural ascending order; reversed hands back the DescendingOrder singleton.
 */
package util.compare

/**
 * 오름차순 비교를 위한 클래스.
 */
internal object AscendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingOrder
}
