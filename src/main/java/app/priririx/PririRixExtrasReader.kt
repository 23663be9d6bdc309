/*
 * Hands the optional screenEnterParam extra to PririRixActivity.setRouter; when the extra is
 * missing, setRouter is never called.
 */
package app.priririx

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivity
import app.datadog.ScreenEnterParam

class PririRixExtrasReader {
    fun applyExtras(activity: PririRixActivity) {
        applyOptionalExtras(activity)
    }

    private fun applyOptionalExtras(activity: PririRixActivity) {
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent = activity.intent
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }
}
