/*
 * Copies launch extras from a MicroAppActivity's intent into the activity through its setters.
 * readIntentExtras runs the required step before the optional one. Each optional extra is read
 * only when hasExtra reports it, so a missing extra leaves the activity's value unchanged.
 * Parcelable extras use the typed getParcelableExtra on API 33 and newer, and the untyped form on
 * older versions.
 */
package microapp.launch

import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import app.webrequest.MicroAppRequest
import com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppActivity

class MicroAppIntentReader {
    fun readIntentExtras(activity: MicroAppActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }

    private fun readRequiredExtras(activity: MicroAppActivity) {
        // Both keys must be present. getStringExtra returns null for a missing key, and the cast
        // to String then throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: MicroAppActivity) {
        if (activity.intent.hasExtra("title")) {
            activity.setTitle(activity.intent.getStringExtra("title") as String)
        }
        if (activity.intent.hasExtra("microAppRequest")) {
            // On older versions the untyped result is cast to MicroAppRequest, which throws if
            // another Parcelable type is stored under this key.
            activity.microAppRequest = (
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.intent.getParcelableExtra("microAppRequest", MicroAppRequest::class.java)
                else
                    activity.intent.getParcelableExtra<Parcelable>("microAppRequest")) as MicroAppRequest
            )
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            // There is no cast here, so whatever getParcelableExtra returns is passed to setRouter
            // as it is.
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                else
                    activity.intent.getParcelableExtra("screenEnterParam")
            )
        }
    }
}
