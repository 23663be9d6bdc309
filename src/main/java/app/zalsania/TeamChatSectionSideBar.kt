/*
 * The team chats list of the team space: the header (title, plan and tutorial banners, search),
 * the threads, saved, scheduled and activities rows, the user's personal chat, the unreads section,
 * the onboarding banner and every team chat section in rank order. Taps go to the callbacks the
 * screen gives; long presses, section toggles, section plus buttons and the joinable-chats footer
 * go to the view model. While isRefreshing, a loading bar runs above the list.
 */
package app.zalsania

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.teamchat.components.TeamChatExpandableContainer
import app.teamchat.components.sectionizedTeamChatSection
import app.teamchat.model.TeamChatModel
import app.usecase2.ManagerBadgeBundle
import io.channel.desk.android.domain.enumerate.ChatType
import loading.TopLoadingBar

/**
 * The opt-in is needed for stickyHeader, which LazyColumn marks as experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeamChatSectionSideBar(
    zalsaNia: TeamChatListUiState,
    isLoaded: Boolean,
    progress: Float,
    badges: ManagerBadgeBundle,
    unreadCount: Int,
    listState: LazyListState,
    isEnabled: Boolean,
    isRefreshing: Boolean,
    onChannelClick: (() -> Unit)?,
    goToChat: (ChatType, String, String?) -> Unit,
    onProfileClick: (TeamChatModel) -> Unit,
    onThreadClick: () -> Unit,
    onSavedMessageClick: () -> Unit,
    onScheduledMessageClick: () -> Unit,
    onSearchBarClick: () -> Unit,
    onActivitiesClick: () -> Unit,
    onInviteNewManagerClick: () -> Unit,
    viewModel: ZalsaNiaViewModel,
) {
    // Haptic feedback is used only by the long-press handler below.
    val haptic = LocalHapticFeedback.current
    // collectAsState recomposes the list whenever the banner flow emits, and the banner items are
    // added only while the value is true.
    val showOnboardingBanner = viewModel.getOnboardingBannerFlow().collectAsState()
    // A long press is reported to the view model first, then the device vibrates; the unread rows
    // and every section share this one handler.
    val onChatLongPressed: (TeamChatModel) -> Unit = {
        viewModel.onChatLongPress(it)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // The unread header calls this adapter with a section id directly, while the team chat
    // sections map their section object to its id before calling it.
    val onExpandSectionClick: (String, Boolean) -> Unit = { sectionId, isExpanded ->
        viewModel.onExpandSectionClick(sectionId, isExpanded)
    }

    // The loading bar is placed after the list inside the Box, so it is drawn over the top of the
    // list.
    Box(modifier = Modifier.fillMaxSize()) {
        // userScrollEnabled blocks only the user's scroll gestures; calls made through listState
        // can still scroll the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            userScrollEnabled = isEnabled,
        ) {
            item { with(TutorialBannerItem(isLoaded, progress, onChannelClick, onSearchBarClick)) { Item() } }
            item {
                // When there is no manager badge, the threads row receives 0 for both its alert
                // count and its unread count.
                val managerBadge = badges.managerBadge
                with(
                    ZalsaNiaItemWithIcon(
                        onThreadClick,
                        managerBadge?.teamChatThreadAlert ?: 0,
                        managerBadge?.teamChatThreadUnread ?: 0,
                    )
                ) { renderItem() }
            }
            item { with(ZalsaNiaItemAlternate(onSavedMessageClick)) { renderItem() } }
            // The scheduled-messages row shows the caller's unreadCount as its badge.
            item { with(ZalsaNiaItemWithBadge(onScheduledMessageClick, unreadCount)) { renderItem() } }
            item { with(ZalsaNiaItemPlain(onActivitiesClick)) { renderItem() } }
            // The dividers and spacers reuse fixed lambdas from ZalsaNiaSingletons instead of
            // creating new ones on each composition.
            item(content = ZalsaNiaSingletons.dividerLambda)
            item {
                // The personal chat opens with a null section id, because it belongs to no team
                // chat section.
                with(ChatTypeItem({ chatType, chatId -> goToChat(chatType, chatId, null) }, zalsaNia, onProfileClick)) {
                    Item()
                }
            }
            item(content = ZalsaNiaSingletons.spacerOneLambda)

            // The unread header, its rows and the spacer after them are added only when
            // unreadSectionState is not null.
            zalsaNia.unreadSectionState?.let { unreadSection ->
                stickyHeader(key = "UNREADS_SECTION_TOGGLE_ID") {
                    with(ZalsaNiaStickyHeader(unreadSection, onExpandSectionClick)) { renderHeader(0) }
                }
                // Each row key is the header key plus the chat type and id; LazyColumn throws on
                // duplicate keys, so one chat must not appear twice in the unread section.
                items(unreadSection.zalsaNia, key = { "UNREADS_SECTION_TOGGLE_ID:${it.chatType}:${it.chatId}" }) {
                    // Every row receives the section's isExpanded flag, so collapsing the section
                    // is left to each container rather than to removing the items.
                    TeamChatExpandableContainer(
                        chat = it,
                        isExpanded = unreadSection.isExpanded,
                        onChatClick = { chat -> goToChat(chat.chatType, chat.chatId, null) },
                        onChatLongPressed = onChatLongPressed,
                        onAvatarClick = onProfileClick,
                    )
                }
                item(content = ZalsaNiaSingletons.spacerTwoLambda)
            }

            if (showOnboardingBanner.value) {
                item { with(ZalsaNiaActionButton { viewModel.onTeamChatSectionOnboardingBannerClick() }) { renderItem() } }
                item(content = ZalsaNiaSingletons.spacerThreeLambda)
            }

            // Sections are added in the order of sectionizedItems; a chat opened from a section
            // passes that section's id as the third argument, unlike the personal and unread rows,
            // which pass null.
            zalsaNia.sectionizedItems.forEach { sectionizedItem ->
                sectionizedTeamChatSection(
                    sectionizedTeamChat = sectionizedItem,
                    onChatClick = { goToChat(it.chatType, it.chatId, sectionizedItem.teamChatSection.id) },
                    onChatLongPressed = onChatLongPressed,
                    onPlusButtonClick = { viewModel.onSectionPlusButtonClick(it) },
                    onAvatarClick = onProfileClick,
                    onExpandSectionClick = { section, isExpanded -> onExpandSectionClick(section.id, isExpanded) },
                    onFindJoinableTeamChatClick = { viewModel.fetchJoinableGroups() },
                    onInviteNewManagerClick = onInviteNewManagerClick,
                )
            }
            // A large spacer ends the list.
            item(content = ZalsaNiaSingletons.largeSpacerLambda)
        }
        // TopLoadingBar receives isRefreshing, so the bar runs above the list only while a refresh
        // is in progress.
        TopLoadingBar(isRefreshing)
    }
}
