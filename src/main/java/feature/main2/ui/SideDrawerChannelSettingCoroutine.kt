package feature.main2.ui

import p2.e3_2

/**
 * Has the same body as sideDrawerWaitCoroutine: calls g on the drawer state.
 */
internal suspend fun sideDrawerChannelSettingCoroutine(drawerState: e3_2) {
	drawerState.g()
}
