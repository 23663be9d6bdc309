/*
 * Holds a serializable pairing of an integer time with the DormeLorTimeType that qualifies it.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import kotlinx.serialization.Serializable

@Serializable
data class DormeLorTime(
    val time: Int,
    val dormeLorTimeType: DormeLorTimeType,
)
