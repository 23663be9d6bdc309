/*
 * Screen state: the shown operation, whether siblings exist, and remove-dialog visibility.
 */
package app.channeloperation2

import io.channel.desk.android.domain.model.ChannelOperation

data class ChannelOperationDetailUiState(
    val channelOperation: ChannelOperation,
    val isMultiOperation: Boolean,
    val isRemoveDialogShowing: Boolean
)
