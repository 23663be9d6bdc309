/*
 * Copies the launch intent's extras into a CreateChatTagActivity through its setters.
 * bindArguments binds the required channel and manager ids first. It then binds the optional tag
 * name and screen-enter param, and calls each of their setters only when its key exists in the
 * intent.
 */
package chattag.create

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagActivity

class CreateChatTagArgumentBinder {

    private fun bindChannelAndManager(activity: CreateChatTagActivity) {
        // The cast to String throws when the extra is missing, so the intent must carry both ids,
        // as CreateChatTagNavigator.buildIntent puts them.
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId
        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
    }

    private fun bindOptionalExtras(activity: CreateChatTagActivity) {
        // A key that is present with a null value still passes the check, so null reaches
        // setTagName.
        if (activity.intent.hasExtra("chatTag")) {
            val tagName = activity.intent.getStringExtra("chatTag")
            activity.tagName = tagName
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            val screenEnterParam = when {
                // API 33 and up uses the typed getParcelableExtra overload, and older releases
                // fall back to the deprecated untyped one.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            }
            activity.setRouter(screenEnterParam)
        }
    }

    internal fun bindArguments(activity: CreateChatTagActivity) {
        bindChannelAndManager(activity)
        bindOptionalExtras(activity)
    }
}
