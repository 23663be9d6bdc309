/*
 * Builds and remembers a NavHostController for Compose that survives configuration changes and
 * saved-state restoration. rememberNavController keys the saved controller on the given
 * navigators, so a different navigator set creates a new one through createNavController.
 * navControllerSaver stores the controller's back stack as a Bundle. On restore it builds a fresh
 * controller and then restores the Bundle into it. Every controller starts with three built-in
 * navigators, and the caller's navigators are added on top.
 */
package app.navhost

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

// 현재 백 스택 엔트리를 State 로 관찰하는 함수
@Composable
public fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> {
    val flow = this.currentBackStackEntryFlow
    // The state is null until the flow first emits, so callers must handle a missing entry on the
    // first composition.
    return flow.collectAsState(null)
}

@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    val navController = rememberSaveable(
        *navigators,
        saver = navControllerSaver(context),
        init = { createNavController(context) }
    )
    // This loop runs on every composition, not only when the controller is created, so a restored
    // controller also gets the caller's navigators.
    for (navigator in navigators) {
        navController.navigatorProvider.addNavigator(navigator)
    }
    
    return navController
}

private fun navControllerSaver(context: Context): Saver<NavHostController, Bundle> {
    // The restore step builds a new controller first so that the built-in navigators are
    // registered before restoreState reads the Bundle.
    return Saver(
        save = { bundle -> BackStackSaver(this, bundle) },
        restore = { bundle ->
            val navController = createNavController(context)
            navController.restoreState(bundle)
            navController
        }
    )
}

fun createNavController(context: Context): NavHostController = context.configureNavController()

private fun Context.configureNavController(): NavHostController {
    return NavHostController(context = this).apply {
        // The first navigator receives the same provider it is being registered into.
        navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
