/*
 * Entry activity that turns push notification data into a launch of the main screen. onCreate
 * picks one launch action from the chat fields: a thread when chatType and rootMessageId are both
 * set, a chat when only chatType is set, and otherwise a team action built from chatId and
 * chatName. MainLauncher then starts for channelId with root intent flags and the default
 * animation.
 */
package com.dordavel.channel.desk.android.feature.push_router

import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.launch.action.LaunchVelviFenExtraAction as LaunchVelviFenAction
import app.launch.action.LaunchThreadExtraAction as LaunchThreadAction
import android.content.Intent
import app.activity.base.BaseActivity2
import com.dordavel.channel.desk.android.databinding.ActivityEmptyBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import io.channel.desk.android.domain.enumerate.ChatType
import app.main.MainLauncher
import app.splash.SplashIntentFactory
import app.util2.IntentBuilder

class PushRouterActivity : BaseActivity2<ActivityEmptyBinding>() {

    /**
     * channelId and chatId must be assigned before onCreate runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelId: String
    lateinit var chatId: String
    /**
     * A null chatType selects LaunchVelviFenAction, and both message ids are then ignored.
     */
    var chatType: ChatType? = null
    var rootMessageId: String? = null
    var pivotMessageId: String? = null
    var chatName: String? = null

    override fun onCreate(): Boolean {
        // Route to the chat only when not relaunched from recents and a session token exists
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
            && ChannelDeskPreferences.getAccountId() != null) {
            val type = chatType
            val action = if (type != null) {
                val root = rootMessageId
                if (root != null) {
                    LaunchThreadAction(type, chatId, root, pivotMessageId)
                } else {
                    LaunchChatAction(type, chatId, pivotMessageId)
                }
            } else {
                LaunchVelviFenAction(chatId, chatName)
            }

            MainLauncher
                .create(this)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .withAnimation(Animation.Default)
                .startWithOptional(channelId) { optionalExtra -> optionalExtra.setAction(action) }
        } else {
            val splash = SplashIntentFactory
                .create(this)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .withAnimation(Animation.Default)
            splash.start()
        }
        return true
    }
}
