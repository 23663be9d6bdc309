/*
 * Copies the inbox settings launch extras into the activity. applyIntentExtras reads the required
 * channel and manager IDs first, then the optional screen-enter parameter, which is read only when
 * its key is present.
 */
package app.galtanex

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexActivity

class GaltaNexExtrasReader {
    private fun readChannelAndManager(activity: GaltaNexActivity) {
        // These casts throw if either ID is missing; intents from GaltaNexIntentBuilder
        // always carry both.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun readScreenEnterParam(activity: GaltaNexActivity) {
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent: Intent = activity.intent
            // The typed overload is only available from API 33
            val value = (if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                // The cast gives null when nothing parcelable is stored and throws when another
                // Parcelable type is.
                intent.getParcelableExtra<Parcelable>("screenEnterParam")
            }) as ScreenEnterParam?
            activity.setRouter(value)
        }
    }

    fun applyIntentExtras(activity: GaltaNexActivity) {
        readChannelAndManager(activity)
        readScreenEnterParam(activity)
    }
}
