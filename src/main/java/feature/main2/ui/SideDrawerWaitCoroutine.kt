package feature.main2.ui

import androidx.compose.material.DrawerState

/**
 * Calls g on the drawer state and completes once that call returns.
 */
internal suspend fun sideDrawerWaitCoroutine(drawerState: DrawerState) {
	drawerState.close()
}
