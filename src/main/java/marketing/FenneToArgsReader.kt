/*
 * Reads an optional parcelable enter parameter from a marketing settings activity's launch intent
 * and stores it in the activity's router property. applyEnterParam is the only public entry point
 * and just delegates to the private reader.
 */
package marketing

import android.os.Build
import com.dordavel.channel.desk.android.feature.marketing_settings.FenneToActivity
import app.datadog.ScreenEnterParam

class FenneToArgsReader {

    private fun readEnterParam(activity: FenneToActivity) {
        // Without the extra, router keeps whatever value it already held.
        if (!activity.intent.hasExtra("screenEnterParam")) return
        val intent = activity.intent
        // API 33 and later use the typed getParcelableExtra overload; older levels fall back to
        // the deprecated untyped one.
        val param: ScreenEnterParam? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("screenEnterParam")
        }
        activity.setRouter(param)
    }

    fun applyEnterParam(activity: FenneToActivity) {
        readEnterParam(activity)
    }
}
