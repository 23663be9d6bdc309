/*
 * Restores a TorviLinActivity's arguments from its launch intent. restoreChatArgs reads the
 * required channel, manager, chat type and chat ID. restoreUserAndScreenParam then sets the user
 * ID and screen-enter parameter only when their keys exist.
 */
package app.torvilin

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinActivity
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Intent extras 를 액티비티에 주입하는 Injector
 */
class TorviLinExtrasInjector {

    fun injectExtras(activity: TorviLinActivity) = with(activity) {
        restoreChatArgs(this)
        restoreUserAndScreenParam(this)
    }

    private fun restoreChatArgs(activity: TorviLinActivity) = with(activity.intent) {
        activity.channelId = getStringExtra("channelId") as String
        activity.managerId = getStringExtra("managerId") as String
        // The chat type is read as a Serializable through the typed lookup on API 33+ and the
        // deprecated one below it. Either result is cast to ChatType, so a missing value or one of
        // another type throws.
        activity.groupType = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra("chatType", ChatType::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra("chatType")
        }) as ChatType)
        // The "chatId" extra goes to setSubtitle rather than to an ID setter.
        activity.subtitle = getStringExtra("chatId") as String
    }

    private fun restoreUserAndScreenParam(activity: TorviLinActivity) = with(activity.intent) {
        // userId is optional: without the key, setUserId is skipped. If the key is present but
        // holds null, the cast still throws.
        if (hasExtra("userId")) {
            activity.userId = getStringExtra("userId") as String
        }
        if (hasExtra("screenEnterParam")) {
            // API 33 이상은 타입 지정 조회, 그 미만은 deprecated 조회 사용 (둘 다 null 가능)
            val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            }
            activity.setRouter(param)
        }
    }
}
