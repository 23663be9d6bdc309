/*
 * Runs controller.open() as a suspend call; ContentComposable launches it for refresh requests.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.material3.DrawerState

class RefreshTask(
    private val controller: DrawerState,
) {
    suspend fun run() {
        controller.open()
    }
}
