/*
 * Mutable counter; add adds a possibly negative delta to count.
 */
package counter

public data class DeltaCounter(var count: Int = 0) {
    public fun add(that: Int) {
        count += that
    }
}
