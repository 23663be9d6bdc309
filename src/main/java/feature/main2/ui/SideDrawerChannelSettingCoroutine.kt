package feature.main2.ui

import androidx.compose.material.DrawerState

/**
 * Has the same body as sideDrawerWaitCoroutine: calls close on the drawer state.
 */
internal suspend fun sideDrawerChannelSettingCoroutine(drawerState: DrawerState) {
	drawerState.close()
}
