/*
 * Copies extras from an MelriRiaActivity's launching intent into that activity's properties.
 * Four keys are read unconditionally, and they match those written by MelriRiaIntents, while
 * meetId and screenEnterParam are optional.
 */
package app.melriria

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.dratezo.MelriRiaActivity
import io.channel.desk.android.domain.enumerate.ChatType

class MelriRiaIntentReader {
    @Suppress("DEPRECATION")
    internal fun applyIntentExtras(activity: MelriRiaActivity) {
        activity.run {
            // Each cast to String throws when that extra is missing, because getStringExtra then
            // returns null.
            channelId = intent.getStringExtra("channelId") as String
            managerId = intent.getStringExtra("managerId") as String
            // API 33 and later use the typed overload, and older versions fall back to the
            // deprecated untyped call, which is why the deprecation warning is suppressed.
            groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("chatType", ChatType::class.java) as ChatType
            else intent.getSerializableExtra("chatType") as ChatType
            subtitle = intent.getStringExtra("chatId") as String
            if (intent.hasExtra("meetId")) {
                searchQuery = intent.getStringExtra("meetId") as String
            }
            // router is assigned only when the extra exists, and otherwise it keeps whatever value
            // it already had.
            if (intent.hasExtra("screenEnterParam")) {
                setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java
                    )
                else
                    intent.getParcelableExtra("screenEnterParam"))
            }
        }
    }
}
