/*
 * Every screen in a navigation graph built here gets the same horizontal slide transitions. Each
 * slide lasts 250 ms and uses a shared easing. Callers can replace any of the four transition
 * lambdas one by one and keep the rest. The controller, start destination, route and builder go to
 * NavHost unchanged, so routing works exactly as it would without this wrapper.
 */
package app.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * [NavHost] с переходами по умолчанию: новый экран въезжает справа на всю ширину,
 * а экран под ним сдвигается в обратную сторону на 30% своей ширины.
 */
@Composable
fun ChannelNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    route: String? = null,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        { slideInHorizontally(tween(250, easing = FastOutSlowInEasing)) { it } },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        { slideOutHorizontally(tween(250, easing = FastOutSlowInEasing)) { -(it * 0.3).toInt() } },
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        { slideInHorizontally(tween(250, easing = FastOutSlowInEasing)) { -(it * 0.3).toInt() } },
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        { slideOutHorizontally(tween(250, easing = FastOutSlowInEasing)) { it } },
    builder: NavGraphBuilder.() -> Unit
) {
    // Arguments but the builder are passed by position, so their order must match NavHost's. On
    // a 1080 px wide screen, the covered screen slides to -(1080 * 0.3).toInt() = -324 px while
    // the new screen starts at +1080. The fraction is cut off toward zero, so a 1001 px width
    // gives -300.
    NavHost(
        navController,
        startDestination,
        modifier,
        contentAlignment,
        route,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        builder = builder
    )
}
