/*
 * Offers exactly one shared instance, because the constructor is private, typed by a one-argument
 * transition-spec function.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.scene.Scene

internal class SceneFadeInTransition private constructor() : p7.m_2<(AnimatedContentTransitionScope<Scene<*>>) -> ContentTransform> {
    companion object {
        val instance = SceneFadeInTransition()
    }
}
