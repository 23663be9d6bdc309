/*
 * Returned from a DisposableEffect so that the listener is removed from navController when the
 * effect leaves composition or its keys change.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class ChatObserverDisposable(
    private val navController: NavHostController,
    private val observer: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(observer)
    }
}
