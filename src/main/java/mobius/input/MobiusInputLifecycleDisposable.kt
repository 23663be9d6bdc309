/*
 * Ties an expandable panel's cleanup to Compose disposal. dispose always calls onDispose first,
 * then calls onDisposedWhileStarted only if the lifecycle owner is still at least STARTED at that
 * moment.
 */
package mobius.input

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class MobiusInputLifecycleDisposable(
    private val input: ExpandablePanel,
    private val lifecycle: LifecycleOwner
) : DisposableEffectResult {

    override fun dispose() {
        input.onDispose()
        if (lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            input.onDisposedWhileStarted()
        }
    }
}
