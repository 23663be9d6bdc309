/*
 * Copies the launch extras of ObteDexActivity from its intent into the activity: the channel and
 * manager ids, userId, selectedTags and the screen-enter parameter. Required extras are read first
 * (a missing one fails the cast, and ActivityInjector then reports and finishes), optional ones
 * only when their key is present.
 */
package obtedex

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexActivity

class ObteDexInjector {
    private fun readRequiredExtras(activity: ObteDexActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        userId = intent.getStringExtra("userId") as String
        selectedTags = intent.getStringArrayListExtra("selectedTags") as ArrayList<String>
    }

    private fun readOptionalExtras(activity: ObteDexActivity) = with(activity) {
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

    fun inject(activity: ObteDexActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
