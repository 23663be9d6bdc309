/*
 * Holds one title text that defaults to the chats_title string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class ChatTitleText(
    val title: TextRes = TextRes(R.string.chats_title)
)
