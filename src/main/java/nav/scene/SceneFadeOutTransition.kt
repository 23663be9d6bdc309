/*
 * Offers one shared instance through its companion, and the private constructor prevents any other
 * from being made.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.scene.Scene

internal class SceneFadeOutTransition private constructor() : p7.m_2<(AnimatedContentTransitionScope<Scene<*>>) -> ContentTransform> {
    companion object { val instance = SceneFadeOutTransition() }
}
