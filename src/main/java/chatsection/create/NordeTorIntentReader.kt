/*
 * Copies launch extras from a NordeTorActivity's intent onto fields of the activity.
 * readIntentExtras reads the two ids first and then the optional flag and screen parameter. Each
 * optional field is assigned only when its key is present, so otherwise the activity keeps the
 * value it already had.
 */
package chatsection.create

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorActivity

class NordeTorIntentReader {

    fun readIntentExtras(activity: NordeTorActivity) {
        readIds(activity)
        readOptions(activity)
    }

    private fun readIds(activity: NordeTorActivity) {
        // Both ids are required: if either extra is absent, getStringExtra returns null and the
        // cast to a non-null String throws.
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId
        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
    }

    private fun readOptions(activity: NordeTorActivity) {
        if (activity.intent.hasExtra("startChatSectionBulkTransferAfterCreation")) {
            activity.startBulkTransferAfterCreation = activity.intent.getBooleanExtra(
                "startChatSectionBulkTransferAfterCreation",
                false,
            )
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            // On API 33 and later the typed getParcelableExtra overload is used; older releases
            // only offer the untyped, deprecated one.
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                )
            })
        }
    }
}
