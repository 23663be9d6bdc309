/*
 * Used as the body of a transform. It collects the upstream UserChat flow and emits one
 * MarketingInfo or null per chat into this collector through ProfileContentCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import marketing.MarketingInfo

internal suspend fun FlowCollector<MarketingInfo?>.transformProfileContent(
    upstream: Flow<UserChat>,
    viewModel: TorviLinViewModel,
) {
    upstream.collect(ProfileContentCollector(viewModel, this))
}
