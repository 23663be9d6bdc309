/*
 * Holds the chat message edit action text as its single default field.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class EditActionText(
    val doEdit: TextRes = TextRes(R.string.chat_message_edit_action)
)
