/*
 * Subclasses supply matching and removal, and the final overrides make contains and remove always
 * use them.
 */
package app.collections2

/** An entry set whose [contains] and [remove] are forwarded to [matchesEntry] and [removeEntry]. */
internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
  final override operator fun contains(element: E): Boolean =
    matchesEntry(element)

  final override fun remove(element: E): Boolean =
    removeEntry(element)

  abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

  /**
   * Accepts entries of any key and value types, not just E.
   */
  abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}
