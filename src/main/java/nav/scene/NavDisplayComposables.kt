/*
 * Exposes composable entry points that pass every argument unchanged, in the same order, to
 * NavDisplayImpl, plus accessors for the default transition factories in SceneTransitionSpecs. The
 * object holds no state. The three display functions differ in their inputs: a back stack paired
 * with entryProvider, a ready scenes list, or a firstOverlay with an entryFor lookup. The default
 * enter and exit accessors can be passed straight to the matching factory parameters.
 */
package nav.scene

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.scene.OverlayScene
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy

object NavDisplayComposables {

  /**
   * onBack comes fourth here but last in scenesDisplay, and entryProvider is last here, so
   * positional calls must follow each signature exactly.
   */
  @Composable
  fun <T> navDisplay(
    backStack: List<T>,
    modifier: Modifier,
    contentAlignment: Alignment,
    onBack: () -> Unit,
    entryDecorators: List<NavEntryDecorator<T>>,
    overlays: List<SceneStrategy<T>>,
    interceptors: List<androidx.navigation3.scene.SceneDecoratorStrategy<T>>,
    effectDismiss: androidx.compose.animation.SharedTransitionScope,
    transitionContainerKey: androidx.compose.animation.SizeTransform,
    enterTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform,
    exitTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform,
    predictivePopTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>, Int) -> ContentTransform,
    entryProvider: (T) -> NavEntry<T>,
  ) = NavDisplayImpl.navDisplay(
    backStack,
    modifier,
    contentAlignment,
    onBack,
    entryDecorators,
    overlays,
    interceptors,
    effectDismiss,
    transitionContainerKey,
    enterTransitionFactory,
    exitTransitionFactory,
    predictivePopTransitionFactory,
    entryProvider
  )

  /**
   * Takes a prebuilt scenes list instead of a back stack and provider, and unlike navDisplay it
   * requires a non-null T.
   */
  @Composable
  fun <T : Any> scenesDisplay(
    scenes: List<NavEntry<T>>,
    modifier: Modifier,
    contentAlignment: Alignment,
    overlays: List<SceneStrategy<T>>,
    interceptors: List<androidx.navigation3.scene.SceneDecoratorStrategy<T>>,
    effectDismiss: androidx.compose.animation.SharedTransitionScope,
    transitionContainerKey: androidx.compose.animation.SizeTransform,
    enterTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform,
    exitTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform,
    predictivePopTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>, Int) -> ContentTransform,
    onBack: () -> Unit,
  ) = NavDisplayImpl.scenesDisplay(
    scenes,
    modifier,
    contentAlignment,
    overlays,
    interceptors,
    effectDismiss,
    transitionContainerKey,
    enterTransitionFactory,
    exitTransitionFactory,
    predictivePopTransitionFactory,
    onBack
  )

  /**
   * Has no overlays, interceptors, effectDismiss or onBack parameters, so only the container key
   * and the three transition factories go along with firstOverlay and entryFor.
   */
  @Composable
  fun <T> singleSceneDisplay(
    firstOverlay: OverlayScene<T>,
    entryFor: androidx.navigationevent.compose.NavigationEventState<androidx.navigation3.scene.SceneInfo<T>>,
    modifier: Modifier,
    contentAlignment: Alignment,
    transitionContainerKey: androidx.compose.animation.SizeTransform,
    enterTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform,
    exitTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform,
    predictivePopTransitionFactory: (AnimatedContentTransitionScope<Scene<T>>, Int) -> ContentTransform
  ) = NavDisplayImpl.singleSceneDisplay(
    firstOverlay,
    entryFor,
    modifier,
    contentAlignment,
    transitionContainerKey,
    enterTransitionFactory,
    exitTransitionFactory,
    predictivePopTransitionFactory
  )

  /**
   * The enter and exit defaults currently build the same 700 ms cross-fade, so swapping them
   * changes nothing visible.
   */
  fun <T : Any> defaultEnterTransition(): (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform =
    SceneTransitionSpecs.enterSpec()

  /**
   * The indexed default ignores both the scope and the Int, so every index gets the same spring
   * fade-in with scale-out.
   */
  fun <T: Any> defaultIndexedTransition(): (AnimatedContentTransitionScope<Scene<T>>, Int) -> ContentTransform =
    SceneTransitionSpecs.indexedSpec()


  fun <T: Any> defaultExitTransition(): (AnimatedContentTransitionScope<Scene<T>>) -> ContentTransform =
    SceneTransitionSpecs.exitSpec()
}
