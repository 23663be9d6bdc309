/*
 * Restores a SavedActivity's channel and manager ids, then its optional screen-enter parameter,
 * from the intent that launched it, via restoreFromIntent.
 */
package app.saved

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.saved.SavedActivity

class SavedIntentReader {
    private fun readChannelAndManager(activity: SavedActivity) {
        // Both id extras are mandatory, because the non-null assertions throw if either is
        // missing.
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
    }

    private fun readScreenParam(activity: SavedActivity) {
        if (activity.intent.hasExtra("screenEnterParam")) {
            // API 33 and later use the class-typed lookup, and older versions fall back to the
            // untyped form.
            activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            })
        }
    }

    fun restoreFromIntent(activity: SavedActivity) {
        readChannelAndManager(activity)
        readScreenParam(activity)
    }
}
