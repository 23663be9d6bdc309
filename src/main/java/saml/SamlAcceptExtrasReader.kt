/*
 * Copies launch extras from a SamlAcceptActivity's intent back onto that activity's fields, using
 * the same keys SamlAcceptIntentBuilder writes. Each field is set only when its key is present, so
 * a missing extra leaves the field's current value in place.
 */
package saml

import android.os.Build
import com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivity
import app.datadog.ScreenEnterParam

internal class SamlAcceptExtrasReader {

    fun readExtras(activity: SamlAcceptActivity) {
        restoreExtras(activity)
    }

    private fun restoreExtras(activity: SamlAcceptActivity) {
        if (activity.intent.hasExtra("samlAccountToken")) {
            activity.channelName = activity.intent.getStringExtra("samlAccountToken")
        }
        if (activity.intent.hasExtra("samlEmailVerifiedToken")) {
            activity.channelAvatarUrl = activity.intent.getStringExtra("samlEmailVerifiedToken")
        }
        if (activity.intent.hasExtra("email")) {
            // The builder always stores a non-null email, so this cast expects a String; a null
            // stored under this key would throw here.
            activity.email = activity.intent.getStringExtra("email") as String
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            // The typed getParcelableExtra overload exists from API 33; older versions fall back
            // to the deprecated untyped call.
            activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra("screenEnterParam")
            })
        }
    }
}
