/*
 * Builds a closeable scope on the immediate main dispatcher, or with no dispatcher when Main is
 * unavailable, plus a SupervisorJob so a failing child does not cancel its siblings.
 */
package viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

internal fun createScope(): CloseableScope {
  val context = try {
    Dispatchers.Main.immediate
  } catch (e: NotImplementedError) {
    EmptyCoroutineContext
  } catch (e: IllegalStateException) {
    EmptyCoroutineContext
  }
  return CloseableScope(context + SupervisorJob())
}
