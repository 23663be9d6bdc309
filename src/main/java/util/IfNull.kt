/*
 * Runs block when the receiver is null, for the end of a `?.let`/`?.also` chain.
 */
package util

inline fun <T> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}
