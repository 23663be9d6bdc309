/*
 * Router whose target is ChatDescriptionEditActivity, built from a given Activity with default
 * RouterOptions and itself as the self type.
 */
package app.chatdescription

import android.app.Activity
import base.BaseRouter
import base.RouterOptions
import com.dordavel.channel.desk.android.feature.chat_description.ChatDescriptionEditActivity

class ChatDescriptionEditRouter constructor(
  activity: Activity
) : BaseRouter<ChatDescriptionEditRouter, RouterOptions>(
  activity, ChatDescriptionEditActivity::class.java, RouterOptions()
)
