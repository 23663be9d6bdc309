package feature.main2.ui

import p2.e3_2

/**
 * Calls g on the drawer state and completes once that call returns.
 */
internal suspend fun sideDrawerWaitCoroutine(drawerState: e3_2) {
	drawerState.g()
}
