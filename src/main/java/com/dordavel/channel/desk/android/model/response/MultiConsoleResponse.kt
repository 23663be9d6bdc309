/*
 * Bundles one decoded payload: an account plus its channels, managers, badge lists and operator
 * statuses, so a single response can fill a multi-console view.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ManagerBadge
import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails unless all six keys are present.
 */
@Serializable
data class MultiConsoleResponse(
    val account: Account,
    val channels: List<Channel>,
    val managerBadges: List<ManagerBadge>,
    val managers: List<Manager>,
    val openedBadges: List<OpenedBadge>,
    val operatorStatuses: List<OperatorStatus>
)
