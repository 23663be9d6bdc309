/*
 * Suspends on controller.g(); run returns when that call returns.
 */
package com.dordavel.channel.desk.android.feature.main2

import p2.e3_2

class FlowWaiter(
    private val controller: e3_2,
) {
    suspend fun run() {
        controller.g()
    }
}
