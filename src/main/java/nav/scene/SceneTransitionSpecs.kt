/*
 * Builds the default transition lambdas. Each one ignores its arguments and returns a new
 * ContentTransform on every call.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.navigation3.scene.Scene

internal object SceneTransitionSpecs {
  /**
   * Fades the new content in and the old content out at the same time, each over 700 ms.
   */
  fun <T : Any> enterSpec(): (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform = { _ ->
    ContentTransform(
      fadeIn(tween(700)),
      fadeOut(tween(700)),
    )
  }

  fun <T : Any> exitSpec(): (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform = { _ ->
    ContentTransform(
      fadeIn(tween(700)),
      fadeOut(tween(700)),
    )
  }

  /**
   * A damping ratio of 1 gives a spring with no overshoot, while the outgoing content shrinks
   * toward 70% of its size without fading.
   */
  fun <T: Any> indexedSpec(): (AnimatedContentTransitionScope<Scene<T>>, Int) -> ContentTransform = { _, _ ->
    ContentTransform(
      fadeIn(spring(dampingRatio = 1f, stiffness = 1600f)),
      scaleOut(targetScale = 0.7f),
    )
  }
}
