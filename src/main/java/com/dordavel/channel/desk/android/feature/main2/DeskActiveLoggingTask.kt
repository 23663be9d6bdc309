/*
 * Waits one second, then logs DeskActive to Mixpanel; if the coroutine is cancelled during the
 * delay, nothing is logged.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.util.mixpanel.DeskActive
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import kotlinx.coroutines.delay

internal class DeskActiveLoggingTask {
    suspend operator fun invoke() {
        delay(1000L)
        logMixpanel(DeskActive)
    }
}
