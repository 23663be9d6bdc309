/*
 * The block-reply time setting as the screen shows it: the amount and unit of time after a chat
 * closes, and whether it differs from the saved value, which enables save.
 */
package uistate

import io.channel.desk.android.domain.enumerate.DormeLorTimeType

data class BlockReplyTimeUiState(
    val duration: Int,
    val type: DormeLorTimeType,
    val canSave: Boolean,
)
