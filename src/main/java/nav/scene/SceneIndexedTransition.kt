/*
 * Offers one shared instance, typed by a function that takes the transition scope plus an Int and
 * returns a ContentTransform.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.scene.Scene

internal class SceneIndexedTransition private constructor() : p7.m_2<(AnimatedContentTransitionScope<Scene<*>>, Int) -> ContentTransform> {
    companion object { val instance = SceneIndexedTransition() }
}
