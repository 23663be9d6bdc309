/*
 * Turns each UserChat into its marketing info. When both the chat's marketing type and id are set,
 * it looks up the marketing name through the view model's marketing use case and emits the result;
 * otherwise it emits null.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector
import marketing.MarketingInfo

internal class ProfileContentCollector(
    private val viewModel: TorviLinViewModel,
    private val collector: FlowCollector<MarketingInfo?>,
) : FlowCollector<UserChat> {

    /**
     * Exactly one value is emitted per chat, in order. The suspending lookup finishes before the
     * next chat is handled.
     */
    override suspend fun emit(value: UserChat) {
        val marketingUseCase = viewModel.getMarketingUseCase
        val channelId = value.channelId
        val marketingType = value.marketingType
        val info = if (marketingType != null) {
            val marketingId = value.marketingId
            if (marketingId != null) {
                marketingUseCase(
                    channelId,
                    marketingType,
                    marketingId
                )
            } else {
                null
            }
        } else {
            null
        }
        collector.emit(info)
    }
}
