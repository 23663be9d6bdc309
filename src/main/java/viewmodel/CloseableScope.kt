/*
 * Wraps a coroutine context as a scope that cancels that context when closed, so it can be
 * registered wherever an AutoCloseable is expected.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
  override fun close() {
    coroutineContext.cancel()
  }
}
