/*
 * Copies an optional parcelable ScreenEnterParam from a MultiChannelSettingActivity's launch
 * intent into the activity's router.
 */
package app.multichannel.setting

import android.os.Build
import com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingActivity
import app.datadog.ScreenEnterParam

class MultiChannelSettingIntentReader {

    fun initialize(activity: MultiChannelSettingActivity) {
        readScreenEnterParam(activity)
    }

    private fun readScreenEnterParam(target: MultiChannelSettingActivity) {
        // Without the extra, router keeps whatever value it already had.
        if (!target.intent.hasExtra("screenEnterParam")) return
        // API 33 and above use the typed getParcelableExtra overload, and older versions use the
        // deprecated untyped one.
        target.setRouter(if (Build.VERSION.SDK_INT >= 33) {
            target.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            target.intent.getParcelableExtra("screenEnterParam")
        })
    }
}
