/*
 * Immutable snapshot of the settings UI. It holds the chosen delay, whether the channel setting is
 * followed, whether the selector or update dialog is showing, and whether anything changed.
 */
package settings.responsedelay

import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay

data class ExpectedResponseDelaySettingsUiState(
    val isDefaultOperation: Boolean,
    val isFollowingChannelSetting: Boolean,
    val expectedResponseDelay: ExpectedResponseDelay,
    val isExpectedResponseSelectorShowing: Boolean,
    val isChanged: Boolean,
    val isUpdateDialogShowing: Boolean,
)
