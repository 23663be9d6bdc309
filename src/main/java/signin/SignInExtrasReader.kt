/*
 * Restores SignInActivity fields from its launch intent: the isSamlLogin flag into
 * shouldShowSignIn and the parcelable screenEnterParam into router, each only when its key is
 * present.
 */
package signin

import android.os.Build
import com.dordavel.channel.desk.android.feature.signin.SignInActivity
import app.datadog.ScreenEnterParam

internal class SignInExtrasReader {

    fun readExtras(activity: SignInActivity) {
        restoreExtras(activity)
    }

    private fun restoreExtras(activity: SignInActivity) {
        if (activity.intent.hasExtra("isSamlLogin")) {
            // The key is known to exist here, so the false default applies only to a non-Boolean
            // stored value.
            activity.shouldShowSignIn = activity.intent.getBooleanExtra("isSamlLogin", false)
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra("screenEnterParam")
            })
        }
    }
}
