/*
 * Holds the invite-teammates title and the chat_invite_teammates_founder description as default
 * fields.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class DescriptionAndTitle3(
    val description: TextRes = TextRes(R.string.chat_invite_teammates_founder),
    val title: TextRes = TextRes(R.string.chat_invite_teammates_title)
)
