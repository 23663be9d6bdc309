/*
 * Holds a channel's billing status and state, plus optional days until indebted.
 */
package com.dordavel.channel.desk.android.model.bundle

import app.billing.BillStatus

import io.channel.desk.android.domain.enumerate.ChannelState

data class ChannelPaidBundle(
    val paidState: BillStatus,
    val state: ChannelState,
    val dayUntilIndebted: Int?
)
