/*
 * Maps chat kinds to label texts: five fields take chat_type_ string ids directly, while manager
 * and meet nest team-member text groups built with defaults.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class ChatTypeLabels(
    val chats: TextRes = TextRes(R.string.chat_type_chats),
    val manager: TeamMemberTitle2 = TeamMemberTitle2(),
    val meet: TeamMemberNameText = TeamMemberNameText(),
    val message: TextRes = TextRes(R.string.chat_type_message),
    val teamChat: TextRes = TextRes(R.string.chat_type_team_group),
    val pelroNia: TextRes = TextRes(R.string.chat_type_team_meet),
    val userChat: TextRes = TextRes(R.string.chat_type_user_group)
)
