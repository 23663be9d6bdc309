/*
 * Lists the launcher button icons, each mapping a gradient flag to a drawable resource id.
 */
package io.channel.plugin.android.open.enumerate

import com.dordavel.channel.plugin.android.R

/**
 * drawableResId takes whether the gradient look is wanted and returns the resource to show.
 */
enum class ChannelButtonIcon (val drawableResId: (Boolean) -> Int) {
    /**
     * Only this entry honours the flag: true picks ch_icon_channel and false picks the filled
     * variant.
     */
    Channel({ gradient -> if (gradient) R.drawable.ch_icon_channel else R.drawable.ch_icon_channel_filled }),

    /**
     * This entry and those below ignore the argument and always return their gradient drawable, so
     * passing false changes nothing.
     */
    ChatBubbleFilled({ R.drawable.ch_icon_chat_bubble_filled_gradient}),
    ChatProgressFilled({ R.drawable.ch_icon_chat_progress_filled_gradient}),
    ChatQuestionFilled({ R.drawable.ch_icon_chat_question_filled_gradient}),
    ChatLightningFilled({ R.drawable.ch_icon_chat_lightning_filled_gradient}),
    ChatBubbleAltFilled({ R.drawable.ch_icon_chat_bubble_alt_filled_gradient}),
    SmsFilled({ R.drawable.ch_icon_sms_filled_gradient}),
    CommentFilled({ R.drawable.ch_icon_comment_filled_gradient}),
    SendForwardFilled({ R.drawable.ch_icon_send_forward_filled_gradient}),
    HelpFilled({ R.drawable.ch_icon_help_filled_gradient}),

    ChatProgress({ R.drawable.ch_icon_chat_progress_gradient}),
    ChatQuestion({ R.drawable.ch_icon_chat_question_gradient}),
    ChatBubbleAlt({ R.drawable.ch_icon_chat_bubble_alt_gradient}),
    Sms({ R.drawable.ch_icon_sms_gradient}),
    Comment({ R.drawable.ch_icon_comment_gradient}),
    SendForward({ R.drawable.ch_icon_send_forward_gradient}),
    Communication({ R.drawable.ch_icon_communication_gradient}),
    Headset({ R.drawable.ch_icon_headset_gradient}),
}
