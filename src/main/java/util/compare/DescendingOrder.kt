/*
 * Compares in descending order by swapping the operands; reversed hands back the AscendingOrder
 * singleton.
 */
package util.compare

/**
 * 내림차순 비교를 위한 클래스.
 */
internal object DescendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingOrder
}
