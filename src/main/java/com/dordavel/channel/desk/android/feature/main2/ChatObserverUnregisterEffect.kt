/*
 * Removes the given destination-changed listener from navController when Compose disposes the
 * effect that returned this object, so it stops getting navigation events.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class ChatObserverUnregisterEffect(
    private val navController: NavHostController,
    private val observer: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(observer)
    }
}
