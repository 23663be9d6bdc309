/*
 * Restores the optional screen-entry parameter from SessionTimeoutActivity's launch intent into
 * the activity.
 */
package app.sessiontimeout.intent

import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutActivity

class SessionTimeoutIntentReader {
    private fun readScreenEnterParam(activity: SessionTimeoutActivity) {
        // If the extra is absent, the setter is never called and the activity keeps whatever value
        // it already had.
        if (activity.getIntent().hasExtra("screenEnterParam")) {
            val intent = activity.getIntent()
            // API 33 and later use the typed overload. Older versions use the untyped call and
            // then cast the result to ScreenEnterParam.
            val parcelableExtra = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java) as Parcelable?
            } else {
                intent.getParcelableExtra<Parcelable>("screenEnterParam")
            }
            activity.setRouter(parcelableExtra as ScreenEnterParam?)
        }
    }
    fun applyIntentExtras(activity: SessionTimeoutActivity) {
        readScreenEnterParam(activity)
    }
}
