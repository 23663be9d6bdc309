/*
 * The chat screen's title: the avatar of who answers (two avatars when two operators answer
 * together), the title, and a line on when an answer may come. OperationTime.of picks that line:
 * none when the channel has a single operation or a bot handles the chat; while the operation is
 * open, the expected response delay; otherwise that the team is away, with the next opening time
 * when it is known.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.base.ChFrameLayout

class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChFrameLayout(context, attrs) {

    /**
     * Holds the translation key of the line and, only in the away case, the next opening time that
     * set formats and appends in parentheses.
     */
    class OperationTime(val textKey: String, val nextOperatingAt: Long?) {
        companion object {
            /**
             * The branches are checked in order, so hiding wins over the open state. For example,
             * isOpen true with delay Instant gives the instant key and no time. isOpen false with
             * awayOption Disabled gives the disabled key, and no time even when nextOperatingAt is
             * given.
             */
            fun of(
                isVisible: Boolean,
                handlingType: String?,
                isOpen: Boolean,
                delay: ExpectedResponseDelay?,
                awayOption: AwayOption?,
                nextOperatingAt: Long?,
                isBot: Boolean,
            ): OperationTime? = when {
                // Any one of these yields null, which set turns into a hidden line.
                !isVisible || isBot || handlingType == "alf" -> null
                isOpen -> OperationTime(
                    when (delay) {
                        ExpectedResponseDelay.Instant -> "ch_chat_expect_response_delay_instant"
                        ExpectedResponseDelay.Delayed -> "ch_chat_expect_response_delay_delayed"
                        else -> "ch_chat_expect_response_delay_normal"
                    },
                    null,
                )
                // The Disabled option drops nextOperatingAt, so no opening time is shown.
                awayOption == AwayOption.Disabled -> OperationTime("ch_chat_expect_response_delay_out_of_working_disabled", null)
                else -> OperationTime("ch_chat_expect_response_delay_out_of_working", nextOperatingAt)
            }
        }
    }

    /**
     * Either avatarSingle is shown alone, or layoutDouble is shown with avatarTop and avatarBottom
     * inside it; set keeps exactly one of the two visible.
     */
    private val avatarSingle: AvatarLayout
    private val layoutDouble: View
    private val avatarTop: AvatarLayout
    private val avatarBottom: AvatarLayout
    private val textTitle: ChTextView
    private val textOperationTime: ChTextView

    /**
     * The !! calls make construction throw if the inflated layout lacks any of these ids.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ch_view_chat_title, this, true)
        avatarSingle = findViewById<AvatarLayout>(R.id.ch_avatarChatTitleSingleAvatar)!!
        layoutDouble = findViewById<View>(R.id.ch_layoutChatTitleDoubleAvatar)!!
        avatarTop = findViewById<AvatarLayout>(R.id.ch_avatarChatTitleTopAvatar)!!
        avatarBottom = findViewById<AvatarLayout>(R.id.ch_avatarChatTitleBottomAvatar)!!
        textTitle = findViewById<ChTextView>(R.id.ch_textChatTitleTitle)!!
        textOperationTime = findViewById<ChTextView>(R.id.ch_textChatTitleOperationTime)!!
    }

    /**
     * The profiles may contain null entries, which are passed on to AvatarLayout.set as they are.
     */
    fun set(profiles: List<ProfileEntity?>, title: String?, operationTime: OperationTime?) {
        // Two or more profiles pick the double layout, and only the first two are shown. An empty
        // list takes the single avatar and passes it null from firstOrNull.
        val double = profiles.size >= 2
        avatarSingle.visibility = if (double) View.GONE else View.VISIBLE
        layoutDouble.visibility = if (double) View.VISIBLE else View.GONE
        if (double) {
            avatarTop.set(profiles[0])
            avatarBottom.set(profiles[1])
        } else {
            avatarSingle.set(profiles.firstOrNull())
        }
        // A null title shows as empty text.
        textTitle.text = title.orEmpty()

        textOperationTime.visibility = if (operationTime == null) View.GONE else View.VISIBLE
        if (operationTime != null) {
            val text = ResUtils.getString(context, operationTime.textKey)
            // The time is formatted in the language from SettingsStore and by the device's 24-hour
            // setting. For example, the away key's text becomes "text (formatted time)"; with a
            // null nextOperatingAt the text stays bare.
            textOperationTime.text = operationTime.nextOperatingAt?.let {
                "$text (${TimeUtils.formatDatetime(context, it, SettingsStore.get().language.get(), DateFormat.is24HourFormat(context))})"
            } ?: text
        }
    }
}
