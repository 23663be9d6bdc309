/*
 * Data-class event pairing a message action with an operator status, compared field by field.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction

import io.channel.desk.android.domain.model.OperatorStatus

data class OperatorStatusBus(
    val messageAction: MessageAction,
    val operatorStatus: OperatorStatus
)
