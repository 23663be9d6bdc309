/*
 * Holds private short and long texts for swiping to chat or to message.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

/**
 * Each of the four texts defaults to its own string resource.
 */
class SwipeSettings(
    private val chatShort: TextRes = TextRes(R.string.chat_short),
    private val messageShort: TextRes = TextRes(R.string.message_short),
    private val swipeToChat: TextRes = TextRes(R.string.swipe_to_chat),
    private val swipeToMessage: TextRes = TextRes(R.string.swipe_to_message)
)
