/*
 * Holds an optional read callback and an optional write callback; either may be null.
 */
package app.snapshot

class ReadWriteObservers(
    val readObserver: ((Any) -> Unit)? = null,
    val writeObserver: ((Any) -> Unit)? = null
)
