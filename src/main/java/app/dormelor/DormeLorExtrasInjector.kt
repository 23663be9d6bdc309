/*
 * Copies launch extras from the settings activity's intent into that activity through its own
 * setters. inject reads the required ids first and the optional ones after.
 */
package app.dormelor

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsActivity

class DormeLorExtrasInjector {
    // intent extra 읽어서 activity 필드에 내장 메서드를 이용해서 저장해주기
    private fun readRequiredExtras(activity: DormeLorSettingsActivity) = with(activity) {
        // Both ids must be present: a missing extra yields null, and the cast to String then
        // throws.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: DormeLorSettingsActivity) = with(activity) {
        if (intent.hasExtra("channelOperationId")) {
            channelOperationId = intent.getStringExtra("channelOperationId") as String
        }
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun inject(activity: DormeLorSettingsActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
