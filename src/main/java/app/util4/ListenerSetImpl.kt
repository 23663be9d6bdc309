/*
 * Backs ListenerSet with a CopyOnWriteArraySet, so adding the same listener twice keeps a single
 * copy.
 */
package app.util4

import java.util.concurrent.CopyOnWriteArraySet

internal class ListenerSetImpl<T : Any> : ListenerSet<T> {
  private val listeners = CopyOnWriteArraySet<T>()
  override fun size(): Int = listeners.size
  override fun remove(listener: T) {
    listeners.remove(listener)
  }

  override fun add(listener: T) {
    listeners.add(listener)
  }

  override fun forEach(block: T.() -> Unit) {
    // Loops over a snapshot, so callbacks may add or remove listeners without disturbing this
    // pass.
    for (listener in listeners) {
      listener.block()
    }
  }
}
