/*
 * Groups the text for a chat buttons setting, mixing plain resource texts with nested holders.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so a no-argument call builds the full set.
 */
class ChatButtonsState(
    val description: TextRes = TextRes(ResourceIds.settings_chat_buttons_description),
    val followButton: FollowInfo = FollowInfo(),
    val followChat: DescriptionTitleBlock = DescriptionTitleBlock(),
    val join: TextRes = TextRes(ResourceIds.join),
    val joinButton: AssignToMeLabel = AssignToMeLabel(),
    val joinUnassignedChat: TitledDescription2 = TitledDescription2(),
    val queuedChat: SectionTitle2 = SectionTitle2(),
    val title: TextRes = TextRes(ResourceIds.settings_chat_buttons_title)
)
