/*
 * Immutable data holder wrapping one VelviFenPushMessage, with value equality.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.model.push.VelviFenPushMessage

data class VelviFenPushBus(
    val velviFenPushMessage: VelviFenPushMessage,
)
