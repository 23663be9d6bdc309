/*
 * Fills an expected-response-delay settings activity from its intent. The channel and manager ids
 * are required. The channel operation id and a screen-entry parameter are read only when their
 * extras exist.
 */
package app.responsedelay

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsActivity

internal class ResponseDelayArgumentBinder {
    fun bindArguments(activity: ExpectedResponseDelaySettingsActivity) {
        restoreChannelArgs(activity)
        restoreOptionalExtras(activity)
    }

    private fun restoreChannelArgs(activity: ExpectedResponseDelaySettingsActivity) {
        // Both ids must be present, because getStringExtra returns null for a missing key and the
        // cast then throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun restoreOptionalExtras(activity: ExpectedResponseDelaySettingsActivity) {
        val intent = activity.intent
        if (intent.hasExtra("channelOperationId")) {
            activity.channelOperationId = intent.getStringExtra("channelOperationId") as String
        }
        if (intent.hasExtra("screenEnterParam")) {
            // API 33 and up use the typed getParcelableExtra, and older versions use the
            // deprecated untyped form. Both results are cast to a nullable ScreenEnterParam, so a
            // stored null reaches router.
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "screenEnterParam", ScreenEnterParam::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("screenEnterParam")
            } as ScreenEnterParam?)
        }
    }
}
