/*
 * Fetches the channel for the view model's channel id through its request use case and returns the
 * channel from that response.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.Channel

class ChannelFetchLambda(private val viewModel: TorviLinViewModel) {
    public suspend operator fun invoke(): Channel {
        return viewModel.channelRequestUseCase.getChannel(channelId = viewModel.channelId)
            .channel
    }
}
