/*
 * How the lounge shows an expected response delay: the text key of its short description, and the
 * icon and its colour (instant a green lightning, normal a blue chat, delayed an orange clock).
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import com.dordavel.channel.plugin.android.R
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay

internal fun ExpectedResponseDelay.getShortKey(): String = when (this) {
    ExpectedResponseDelay.Instant -> "ch.chat.expect_response_delay.instant.short_description"
    ExpectedResponseDelay.Normal -> "ch.chat.expect_response_delay.normal.short_description"
    ExpectedResponseDelay.Delayed -> "ch.chat.expect_response_delay.delayed.short_description"
}

internal fun ExpectedResponseDelay.getIconId(): Int = when (this) {
    ExpectedResponseDelay.Instant -> R.drawable.ch_icon_lightning_filled
    ExpectedResponseDelay.Normal -> R.drawable.ch_icon_chat_progress_filled
    ExpectedResponseDelay.Delayed -> R.drawable.ch_icon_clock
}

internal fun ExpectedResponseDelay.getIconColorId(): Int = when (this) {
    ExpectedResponseDelay.Instant -> R.color.ch_bgtxt_green_normal
    ExpectedResponseDelay.Normal -> R.color.ch_bgtxt_blue_normal
    ExpectedResponseDelay.Delayed -> R.color.ch_bgtxt_orange_normal
}
