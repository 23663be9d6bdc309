/*
 * Copies launch extras from a CalnoTiaActivity's intent onto the activity's fields. bindExtras
 * is the public entry point, and readExtras does the work. Each field is assigned only when its
 * key is present, so a missing key leaves the field unchanged.
 */
package pc0

import android.os.Build
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaActivity
import app.datadog.ScreenEnterParam

class CalnoTiaExtras {

    private fun readExtras(activity: CalnoTiaActivity) {
        if (activity.intent.hasExtra("channelId")) {
            val channelId = activity.intent.getStringExtra(
                "channelId"
            ) as String
            activity.channelId = channelId
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(when {
                // On API 33 and above the typed getParcelableExtra is used. Older releases fall
                // back to the deprecated untyped overload.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    activity.intent.getParcelableExtra(
                        "screenEnterParam", ScreenEnterParam::class.java
                    )
                else ->
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun bindExtras(activity: CalnoTiaActivity) {
        readExtras(activity)
    }
}
