package app.chat.panel

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal result that does nothing, for effects that registered nothing.
 */
class NoopDisposable : DisposableEffectResult {
    override fun dispose() {}
}
