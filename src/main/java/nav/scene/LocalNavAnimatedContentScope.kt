/*
 * Holds a CompositionLocal for an AnimatedContentScope whose default throws. Reading it therefore
 * fails unless an ancestor provides a value, and callers reach the local through the getter both
 * to provide it and to read it.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * 렌더링 된 scene에서 사용될 수 있는 [AnimatedContentScope]를 제공하기 위한
 * CompositionLocal
 */
object LocalNavAnimatedContentScope {
    private val animatedContentScope =
        compositionLocalOf<AnimatedContentScope> { unexpectedAccess() }

    fun getLocalNavAnimatedContentScope(): ProvidableCompositionLocal<AnimatedContentScope> =
        animatedContentScope

    /**
     * The return type exists only for typing, since error always throws an IllegalStateException.
     */
    private fun unexpectedAccess(): AnimatedContentScope {
        error(
            "Unexpected access to LocalNavAnimatedContentScope. " +
                    "You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. " +
                    "AnimatedContentScope in OverlayScenes are no-op.",
        )
    }
}
