/*
 * Pairs a MessageAction with a non-null UserChatGoal; equality is by reference.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.UserChatGoal

class UserChatGoalBus(
    val messageAction: MessageAction,
    val userChatGoal: UserChatGoal
)
