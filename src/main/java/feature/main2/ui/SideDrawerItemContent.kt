/*
 * Renders a side-drawer item by reading the channel's name, avatar URL, description and operation
 * status from the ExpandableState, then passing them and the five click callbacks unchanged to
 * currentChannelContent.
 */
package feature.main2.ui

import androidx.compose.runtime.Composable

@Composable
internal fun SideDrawerItemContent(
	state: ExpandableState,
	onOpenChannel: () -> Unit,
	onOpenBot: () -> Unit,
	onOpenPlugin: () -> Unit,
	onOpenIntegration: () -> Unit,
	onHelp: () -> Unit
) = currentChannelContent(
	channelName = state.getChannelName(),
	channelAvatarUrl = state.getChannelAvatarUrl(),
	channelDescription = state.getChannelDescription(),
	isInOperation = state.isInOperation(),
	onOpenChannel = onOpenChannel,
	onOpenBot = onOpenBot,
	onOpenPlugin = onOpenPlugin,
	onOpenIntegration = onOpenIntegration,
	onHelp = onHelp
)
