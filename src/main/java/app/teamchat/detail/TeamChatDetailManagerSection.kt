/*
 * Adds a team chat's manager section to a lazy list. It emits a card header with the manager count
 * and an optional invite row, then one row per manager, and for more than ten managers a footer
 * button that expands or collapses the list. Header, rows and footer are separate lazy items, so
 * each one draws its own slice of the card outline through managerSectionCardSurface. The first
 * row takes the top edge, and the bottom edge goes to either the last row or the footer. The
 * caller owns the expansion state and flips it in onExpandToggleClick.
 */
package app.teamchat.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupStyle
import app.bezier.component.SectionLabel as SectionLabel3
import app.icons.GroupFilled
import app.manager.list.ManagerOnlineItem
import app.manager2.isCurrentAccount
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import feature.main2.ui.ManagerWithOnlineListItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/**
 * Full-width, fixed-height box that shows the text in the theme's secondary text colour, placed by
 * the given alignment.
 */
@Composable
private fun SectionShadowPreviewItem(
    text: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterStart
) {
    Box(modifier = modifier.fillMaxWidth().height(64.dp), contentAlignment = alignment) {
        Text(text = text, color = BezierTheme.getColorsV3().textSecondary)
    }
}

/**
 * Card header; the count fills the translated title's format slot, and the clickable invite row
 * appears only when showInvite is true.
 */
@Composable
private fun TeamChatDetailManagerHeader(count: Int, showInvite: Boolean, onInviteClick: () -> Unit) {
    SectionGroup(
        type = SectionGroupStyle.Card,
        header = {
            val painter = rememberVectorPainter(ThemeDefaults.GroupFilled.imageVector)
            SectionLabel3(
                translateFormatted(Defaults.getTeamChatDetail().getManager().getHeader().getTitle(), count),
                icon = painter
            )
        },
        content = {
            if (showInvite) {
                ListItemContainer(
                    modifier = Modifier.clickable(onClick = onInviteClick),
                    leading = GaltaNexComposables.c(),
                    trailing = GaltaNexComposables.d(),
                )
            }
        }
    )
}

/**
 * Items are emitted in a fixed order: the header, then an extra item only when managers is
 * non-empty, then the manager rows. An empty list yields just the header. By default isMine marks
 * the manager who is the signed-in account.
 */
fun LazyListScope.teamChatDetailManagerSection(
    managers: List<ManagerOnlineItem>,
    showInvite: Boolean,
    isExpanded: Boolean,
    onInviteClick: () -> Unit,
    onManagerClick: (ManagerOnlineItem) -> Unit,
    onExpandToggleClick: () -> Unit,
    isMine: (ManagerOnlineItem) -> Boolean = { it.manager.isCurrentAccount },
) {
    item { TeamChatDetailManagerHeader(managers.size, showInvite, onInviteClick) }
    if (managers.isNotEmpty()) item(content = GaltaNexComposables.h())

    teamChatDetailManagerItems(managers, isExpanded, onManagerClick, onExpandToggleClick, isMine)
}

private fun LazyListScope.teamChatDetailManagerItems(
    managers: List<ManagerOnlineItem>,
    isExpanded: Boolean,
    onManagerClick: (ManagerOnlineItem) -> Unit,
    onExpandToggleClick: () -> Unit,
    isMine: (ManagerOnlineItem) -> Boolean,
) {
    // Example: 25 managers while collapsed shows indices 0..9 plus an Expand footer. Expanded, it
    // shows 0..24 plus a Collapse footer. Seven managers show 0..6 and no footer.
    val shouldCollapse = managers.size > TeamChatManagerVisibleLimit
    // Index of the last shown manager; a collapsed list stops early and gets a toggle footer.
    val lastIndex = if (!isExpanded && shouldCollapse) TeamChatCollapsedLastIndex else managers.lastIndex

    // Keys come from manager ids, so duplicate ids in managers would break the lazy list, which
    // requires unique keys.
    items(
        count = lastIndex + 1,
        key = { index -> managers[index].manager.id },
    ) { index ->
        val item = managers[index]
        val isMe = isMine(item)

        // When the list can collapse, no row is marked last, because the footer closes the card.
        // Otherwise the final shown row draws the bottom edge.
        ManagerWithOnlineListItem(
            item = item,
            modifier = Modifier
                .clickable { onManagerClick(item) }
                .managerSectionCardSurface(
                    isFirst = index == 0,
                    isLast = !shouldCollapse && index == lastIndex,
                    borderColor = BezierTheme.getColorsV3().border,
                ),
            isMine = isMe,
            isLeader = true,
        )
    }

    // The footer stays whenever the list is over the limit, even when expanded, so the user can
    // collapse it again.
    if (shouldCollapse) {
        // A fixed key keeps the footer's identity stable across toggles; it must not equal any
        // manager id.
        item(key = TeamChatDetailManagerFooterItemKey) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .managerSectionCardSurface(
                        isLast = true,
                        borderColor = BezierTheme.getColorsV3().border,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The label reads Collapse while expanded and Expand otherwise, naming the action
                // a click will request.
                Button2(
                    text = translate(
                        if (isExpanded) {
                            Defaults.getDefaultV702().getButton().getCollapse()
                        } else {
                            Defaults.getDefaultV702().getButton().getExpand()
                        },
                    ),
                    onClick = onExpandToggleClick,
                    type = ButtonType2.Secondary,
                    color = ButtonColor2.MonochromeDark,
                    size = ButtonSize.S,
                )
            }
        }
    }
}

private const val TeamChatManagerVisibleLimit = 10
/**
 * This must stay one below TeamChatManagerVisibleLimit, so a collapsed list shows exactly that
 * many rows and the item count never exceeds managers.size.
 */
private const val TeamChatCollapsedLastIndex = 9
private const val TeamChatDetailManagerFooterItemKey = "team-chat-detail-manager-footer"
