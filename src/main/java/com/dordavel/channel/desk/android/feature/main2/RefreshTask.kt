/*
 * Runs controller.n() as a suspend call; ContentComposable launches it for refresh requests.
 */
package com.dordavel.channel.desk.android.feature.main2

import p2.e3_2

class RefreshTask(
    private val controller: e3_2,
) {
    suspend fun run() {
        controller.n()
    }
}
