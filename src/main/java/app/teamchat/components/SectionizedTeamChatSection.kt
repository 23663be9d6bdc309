/*
 * Adds one chat section to a lazy list: a sticky header that toggles the section, the section's
 * chat rows, a footer for some section types, and a closing spacer. The header never changes the
 * expanded flag itself. It reports the current flag through onExpandSectionClick, and the caller
 * is expected to call this again with an updated TeamChatListSectionizedItem. Row keys combine
 * section id, chat type and chat id, so one chat can appear in two sections of the same list
 * without a key clash.
 */
package app.teamchat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.ChevronRight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.bezier.component.SectionLabel2
import app.bezier.component.addListItemPadding
import app.icons.Plus
import app.icons.VoiceWave
import app.res.Drawables
import app.teamchat.model.TeamChatModel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.api.getLocalizedTitle
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import io.channel.desk.android.domain.model.TeamChatSection
import teamchat2.TeamChatItem
import teamchat2.TeamChatListSectionizedItem
import teamchat2.toTeamChatItemState

/**
 * Each chat row forwards its TeamChatModel to the matching callback. Section-level callbacks
 * receive the TeamChatSection instead.
 */
internal fun LazyListScope.sectionizedTeamChatSection(
    sectionizedTeamChat: TeamChatListSectionizedItem,
    onChatClick: (TeamChatModel) -> Unit,
    onChatLongPressed: (TeamChatModel) -> Unit,
    onPlusButtonClick: (TeamChatSection) -> Unit,
    onAvatarClick: (TeamChatModel) -> Unit,
    onExpandSectionClick: (TeamChatSection, Boolean) -> Unit,
    onFindJoinableTeamChatClick: () -> Unit,
    onInviteNewManagerClick: () -> Unit,
) {
    // The header is keyed by section id, so it stays pinned while its own rows scroll beneath it.
    stickyHeader(
        key = sectionizedTeamChat.teamChatSection.id,
        contentType = null,
    ) {
        // The target is 90 degrees when expanded and 0 when collapsed. The animated State, not the
        // raw number, goes to ChevronIcon, so the chevron turns smoothly after each toggle.
        val chevronIconRotateDegree = if (sectionizedTeamChat.isExpanded) 90f else 0f
        val chevronIconRotate = animateFloatAsState(
            targetValue = chevronIconRotateDegree,
            label = "chevronIconRotate"
        )

        SectionLabel2(
            modifier = Modifier
                .background(color = BezierTheme.colorsV3.headerBackground)
                .clickable {
                    // This passes the flag as it was before the click. For example, true means the
                    // section was open when tapped.
                    onExpandSectionClick(
                        sectionizedTeamChat.teamChatSection,
                        sectionizedTeamChat.isExpanded
                    )
                }
                .padding(
                    vertical = 0.dp,
                    horizontal = 10.dp
                ),
            text = sectionizedTeamChat.teamChatSection.getLocalizedTitle(LocalContext.current),
            icon = rememberAsyncImagePainter(model = sectionizedTeamChat.teamChatSection.teamChatSectionIconUrl),
            rightLabel = {
                ChevronIcon(chevronIconRotate)
            },
            leftLabel = {
                if (sectionizedTeamChat.isExpanded.not() && sectionizedTeamChat.hasUnread()) {
                    // The unread mark appears only when the section is collapsed and hasUnread()
                    // is true.
                    Icon(
                        imageVector = ThemeDefaults.VoiceWave.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = BezierTheme.colorsV3.unreadIndicatorTint,
                    )
                }
            },
            rightContent = {
                val plus = rememberVectorPainter(ThemeDefaults.Plus.imageVector)
                Button2(
                    size = ButtonSize.S,
                    type = ButtonType2.Tertiary,
                    color = ButtonColor2.MonochromeLight,
                    onClick = {
                        onPlusButtonClick(sectionizedTeamChat.teamChatSection)
                    },
                    icon = plus,
                )
            }
        )
    }

    // Above 80 chats, rows are emitted only while the section is expanded, so collapsing drops
    // them from the list at once with no per-row animation. At 80 or fewer, every row is always
    // emitted and TeamChatExpandableContainer receives the flag. For example, 81 collapsed chats
    // give zero row items, while 80 collapsed chats give 80 items.
    if (sectionizedTeamChat.zalsaNia.size > 80) {
        if (sectionizedTeamChat.isExpanded) {
            items(
                sectionizedTeamChat.zalsaNia,
                key = { "${sectionizedTeamChat.teamChatSection.id}:${it.chatType}:${it.chatId}" },
            ) {
                // Padding is added after combinedClickable, so the padded area is inside the click
                // and long-press target.
                val modifier = Modifier.combinedClickable(
                    onClick = { onChatClick(it) }, 
                    onLongClick = { onChatLongPressed(it) }
                ).addListItemPadding()

                // Avatar taps go to their own callback and not to onChatClick.
                TeamChatItem(
                    modifier = modifier,
                    state = it.toTeamChatItemState(),
                    onAvatarClick = { onAvatarClick(it) }
                )

            }
        }
    } else {
        // This uses the same key format as the large-section branch, so a chat keeps its key when
        // a section crosses the 80-chat threshold.
        items(
            sectionizedTeamChat.zalsaNia,
            key = { "${sectionizedTeamChat.teamChatSection.id}:${it.chatType}:${it.chatId}" },
            contentType = { null },
        ) {
            // In this branch the container receives isExpanded, while the large-section branch
            // handles collapsing by leaving rows out.
            TeamChatExpandableContainer(
                chat = it,
                isExpanded = sectionizedTeamChat.isExpanded,
                onChatClick = onChatClick,
                onChatLongPressed = onChatLongPressed,
                onAvatarClick = onAvatarClick
            )
        }
    }

    // Only Group and DirectChat sections get a footer. Every other type goes straight to the
    // spacer.
    when (sectionizedTeamChat.teamChatSection.type) {
        TeamChatSectionType.Group -> {
            item {
                // The footer item stays in the list even when the section is collapsed.
                // AnimatedVisibility only shows or hides it with the shared enter and exit
                // transitions.
                AnimatedVisibility(
                    visible = sectionizedTeamChat.isExpanded,
                    enter = rememberTeamChatItemEnterTransition(),
                    exit = rememberTeamChatItemExitTransition(),
                ) {
                    // Tapping this footer calls onFindJoinableTeamChatClick with no section
                    // argument.
                    TeamChatSectionFooter(
                        modifier = Modifier
                            .clickable {
                                onFindJoinableTeamChatClick()
                            }
                            .addListItemPadding(),
                        title = (Defaults.zalsaNia.footer.findJoinableTeamChat).translate(),
                        icon = Drawables.findJoinableTeamChatIcon,
                    )
                }
            }
        }
        TeamChatSectionType.DirectChat -> {
            item {
                AnimatedVisibility(
                    visible = sectionizedTeamChat.isExpanded,
                    enter = rememberTeamChatItemEnterTransition(),
                    exit = rememberTeamChatItemExitTransition(),
                ) {
                    // Tapping this footer calls onInviteNewManagerClick, and the rest of its setup
                    // matches the Group footer.
                    TeamChatSectionFooter(
                        modifier = Modifier
                            .clickable {
                                onInviteNewManagerClick()
                            }
                            .addListItemPadding(),
                        title = (Defaults.zalsaNia.footer.directChat.inviteNewManager).translate(),
                        icon = Drawables.inviteNewManagerIcon,
                    )
                }
            }
        }
        else -> {
            // ignore
        }
    }

    // The spacer is always emitted, whatever the expansion state or section type, so sections stay
    // separated.
    item {
        TeamChatSectionSpacer()
    }
}

/**
 * The section header's chevron, turned by the animated angle it is given.
 */
@Composable
private fun ChevronIcon(rotation: State<Float>) {
    Icon(
        imageVector = ThemeDefaults.ChevronRight.imageVector,
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .rotate(rotation.value),
        tint = BezierTheme.colorsV3.iconNeutral,
    )
}

/**
 * One chat row of a section of up to 80 chats: it stays in the list and shows or hides with the
 * section's expanded flag, using the same transitions as the footers. Clicks and avatar taps go
 * to the section's callbacks as in the large-section branch.
 */
@Composable
fun TeamChatExpandableContainer(
    chat: TeamChatModel,
    isExpanded: Boolean,
    onChatClick: (TeamChatModel) -> Unit,
    onChatLongPressed: (TeamChatModel) -> Unit,
    onAvatarClick: (TeamChatModel) -> Unit,
) {
    AnimatedVisibility(
        visible = isExpanded,
        enter = rememberTeamChatItemEnterTransition(),
        exit = rememberTeamChatItemExitTransition(),
    ) {
        TeamChatItem(
            modifier = Modifier.combinedClickable(
                onClick = { onChatClick(chat) },
                onLongClick = { onChatLongPressed(chat) }
            ).addListItemPadding(),
            state = chat.toTeamChatItemState(),
            onAvatarClick = { onAvatarClick(chat) }
        )
    }
}

@Composable
private fun rememberTeamChatItemEnterTransition(): EnterTransition =
    remember { expandVertically() + fadeIn() }

@Composable
private fun rememberTeamChatItemExitTransition(): ExitTransition =
    remember { shrinkVertically() + fadeOut() }

/**
 * A section's closing row: its drawable icon and title.
 */
@Composable
private fun TeamChatSectionFooter(
    title: String,
    icon: Int,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier,
        leading = {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colorsV3.iconNeutral,
            )
        },
        center = {
            Text(
                text = title,
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
                maxLines = 1,
            )
        },
    )
}

/**
 * The 8dp gap that closes every section.
 */
@Composable
private fun TeamChatSectionSpacer() {
    Spacer(Modifier.height(8.dp))
}
