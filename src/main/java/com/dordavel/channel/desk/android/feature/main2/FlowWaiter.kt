/*
 * Suspends on controller.close(); run returns when that call returns.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.material.DrawerState

class FlowWaiter(
    private val controller: DrawerState,
) {
    suspend fun run() {
        controller.close()
    }
}
