/*
 * The block-reply settings screen's state: whether the channel's default operation applies, whether
 * the manager follows the channel setting, whether replies are blocked after closing and after how
 * long (an ISO-8601 duration such as "P1D"), whether anything differs from the loaded values, and
 * whether the default-operation dialog is shown. time splits the duration into a count and a unit.
 */
package uimodel

import app.dormelor.time.converter
import io.channel.desk.android.domain.model.DormeLorTime
import kotlin.time.Duration

data class BlockReplySettingsUiState(
    val isDefaultOperation: Boolean,
    val followingChannelSetting: Boolean,
    val blockReplyingAfterClosed: Boolean,
    val blockReplyingAfterClosedTime: String,
    val isDirty: Boolean,
    val showDefaultOperationDialog: Boolean,
    /**
     * The view model builds this state only once the operation is loaded, so it stays false.
     */
    val isLoading: Boolean = false,
) {
    val time: DormeLorTime
        get() = Duration.parse(blockReplyingAfterClosedTime).converter()
}
