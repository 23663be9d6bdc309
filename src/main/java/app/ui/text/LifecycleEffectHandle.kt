/*
 * Effect result that undoes a lifecycle registration. Its dispose removes the exact observer that
 * lifecycleEventObserver added, so events stop reaching onEvent.
 */
package app.ui.text

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEffectHandle(
  private val lifecycleOwner: LifecycleOwner,
  private val lifecycleEventObserver: LifecycleEventObserver,
) : DisposableEffectResult {

  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
  }
}
