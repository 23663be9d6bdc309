/*
 * Listener collection contract whose companion invoke lets callers write ListenerSet<T>() to get
 * the copy-on-write implementation.
 */
package app.util4

internal sealed interface ListenerSet<T : Any> {
  fun add(listener: T)
  fun remove(listener: T)
  fun forEach(block: T.() -> Unit)
  fun size(): Int

  companion object {
    operator fun <T : Any> invoke(): ListenerSet<T> = ListenerSetImpl()
  }
}
