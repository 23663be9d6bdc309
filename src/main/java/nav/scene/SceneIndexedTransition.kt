/*
 * Offers one shared instance, typed by a function that takes the transition scope plus an Int and
 * returns a ContentTransform.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

internal class SceneIndexedTransition private constructor() : p7.m_2<(AnimatedContentTransitionScope<q7.h_2<*>>, Int) -> ContentTransform> {
    companion object { val instance = SceneIndexedTransition() }
}
