/*
 * Collects the labels for chat actions. Most parameters default to a TextRes built from the
 * matching ResourceIds entry. The exceptions are referrer, state and userChatGoal, which default
 * to new SupportCampaigns, ReminderStates and KeyHolder instances.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * All 21 parameters have defaults, so ChatActionsModel() gives the full default set. A caller can
 * override one parameter by name, for example ChatActionsModel(team = otherRes), and the other
 * twenty keep their defaults. Kotlin evaluates default arguments on each call, so every instance
 * gets its own default objects. Private parameters cannot be read from outside the class.
 */
class ChatActionsModel(val assignee: TextRes = TextRes(ResourceIds.chatActionsAssignee), private val chatDescription: TextRes = TextRes(ResourceIds.chatActionsChatDescription), private val chatState: TextRes = TextRes(ResourceIds.chatActionsChatState), private val chatSummary: TextRes = TextRes(ResourceIds.chatActionsChatSummary), private val chatTag: TextRes = TextRes(ResourceIds.chatActionsChatTag), val closeChat: TextRes = TextRes(ResourceIds.chatActionsCloseChat), val copyLink: TextRes = TextRes(ResourceIds.chatActionsCopyLink), val destoryChat: TextRes = TextRes(ResourceIds.chatActionsDestoryChat), val fileList: TextRes = TextRes(ResourceIds.chatActionsFileList), private val firstContact: TextRes = TextRes(ResourceIds.chatActionsFirstContact), val follower: TextRes = TextRes(ResourceIds.chatActionsFollower), val leaveChat: TextRes = TextRes(ResourceIds.chatActionsLeaveChat), private val notificationSettings: TextRes = TextRes(ResourceIds.chatActionsNotificationSettings), val openChat: TextRes = TextRes(ResourceIds.chatActionsOpenChat), val openNewChat: TextRes = TextRes(ResourceIds.chatActionsOpenNewChat), val referrer: SupportCampaigns = SupportCampaigns(), val snoozeChat: TextRes = TextRes(ResourceIds.chatActionsSnoozeChat), private val snoozed: TextRes = TextRes(ResourceIds.chatActionsSnoozed), val state: ReminderStates = ReminderStates(), val team: TextRes = TextRes(ResourceIds.chatActionsTeam), private val userChatGoal: KeyHolder = KeyHolder())
