/*
 * Wraps a ScatterSet in ReadOnlyScatterSet so callers see a plain Set.
 */
package compose.scatter

import androidx.collection.ScatterSet

public fun <T : Any?> ScatterSet<T>.asReadOnlySet(): Set<T> =
  ReadOnlyScatterSet(this)
