/*
 * Copies a RingActivity's launch extras into the activity through its setters, and handleIntent
 * just runs that step on the given activity. Each extra is applied only when its key is present,
 * so a missing key leaves the activity's current value as it was.
 */
package app.ring

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.ring.RingActivity

class RingExtrasReader {

    private fun RingActivity.readIntentExtras() {
        if (intent.hasExtra("meetRingJsonString")) {
            meetRingJsonString = intent.getStringExtra("meetRingJsonString") as String
        }

        if (intent.hasExtra("accept")) {
            accepted = intent.getBooleanExtra("accept", false)
        }

        if (intent.hasExtra("screenEnterParam")) {
            // The typed getParcelableExtra overload exists only from API 33, so older releases
            // fall back to the deprecated generic form.
            setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    internal fun handleIntent(activity: RingActivity) {
        activity.readIntentExtras()
    }
}
