/*
 * Copies the launch extras of CreateUserTagActivity from its intent into the activity: the channel
 * and manager ids, userTag and the screen-enter parameter. Required extras are read first (a
 * missing one fails the cast, and ActivityInjector then reports and finishes), optional ones only
 * when their key is present.
 */
package createusertag

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagActivity

internal class CreateUserTagInjector {
    private fun readRequiredExtras(activity: CreateUserTagActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        userTag = intent.getStringExtra("userTag") as String
    }

    private fun readOptionalExtras(activity: CreateUserTagActivity) = with(activity) {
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

    fun inject(activity: CreateUserTagActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
