package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.billing.ChannelBillSetting
import app.chat.history2.CalteVikDetail
import app.chat.history.ChatHistoryPanelState
import io.channel.desk.android.domain.model.Manager
import kotlinx.collections.immutable.toImmutableList

// Only the first four histories are shown; more than four makes "see all" visible.
internal fun panelStateCombiner(
    histories: List<CalteVikDetail>,
    manager: Manager,
    billSetting: ChannelBillSetting
) = ChatHistoryPanelState.Loaded(
    chatHistories = histories.take(4).toImmutableList(),
    manager = manager,
    allowPaid = billSetting.isBillPaid,
    isSeeAllButtonVisible = histories.size > 4
)
