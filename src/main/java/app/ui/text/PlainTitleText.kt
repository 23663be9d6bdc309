/*
 * Holds one title text that defaults to the chat_select_title string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class PlainTitleText(
    val title: TextRes = TextRes(R.string.chat_select_title)
)
