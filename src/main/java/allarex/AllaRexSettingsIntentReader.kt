/*
 * Copies the launch extras from an AllaRexSettingsActivity's intent into its properties. The
 * channel and manager ids are always read, while channelOperationId is assigned only when present.
 */
package allarex

import com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsActivity

class AllaRexSettingsIntentReader {

    private fun AllaRexSettingsActivity.applyChannelAndManagerIds() {
        // Both ids are required, because a missing extra makes the String cast throw.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun AllaRexSettingsActivity.applyChannelOperationId() {
        // Without this extra, the activity keeps its current channelOperationId.
        if (intent.hasExtra("channelOperationId")) {
            channelOperationId = intent.getStringExtra("channelOperationId") as String
        }
    }

    fun apply(activity: AllaRexSettingsActivity) {
        activity.apply {
            applyChannelAndManagerIds()
            applyChannelOperationId()
        }
    }
}
