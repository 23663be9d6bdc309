/*
 * Builds the chat lounge as one lazy column. It collects the view model's flows as Compose state
 * and combines seven load states, so the body is drawn only from the values they yield. The body
 * lays out, in order: the top banner, the filter menu rows, the optional Alf rows, the opened and
 * queued team lists, managers, medium items, tags and the footers. Small wrappers read `.value`
 * from each State during composition, so any emission recomposes the reader. Three saveable flags
 * hold the expand state of the opened, queued and manager lists, which are cut to 20, 6 and 10
 * entries while collapsed.
 */
package app.chat.lounge

import androidx.compose.foundation.clickable
import app.icons.Schedule
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.billing.ChannelBillSetting
import app.chat.state2.ChatTagNode
import app.chat.state2.chatTagList
import app.chat.ui.MediumItem
import app.chat.ui.UserChatsChatState
import dialog.LocalDialogController
import app.component.LoadingBox as LoadStateContent
import app.component.mergeLoadStates as combineLoadStates
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate as rememberTranslation
import app.ui.text.translate
import feature.main2.ui.rememberOnClickTutorialBannerLambda
import app.ui.theme.AppIcons
import app.icons.Ai
import app.icons.All
import app.icons.createNotificationIcon
import app.icons.PersonRemove
import app.icons.StarFilled
import app.icons.View
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.ListItemSize
import app.bezier.component.addListItemPadding as listItemPadding
import app.extensions.findActivity
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.model.loading.LoadState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.vector.ImageVector
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as LabelButton
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.SectionLabel
import app.chat.ui.DummyChatTagItems
import app.chat.ui.mediumItemList
import app.icons.section
import app.ui.text.resolveString
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.nameTranslateKey
import dialog.DialogController
import dialog.OpenedSimpleDialogInfo
import dialog.SimpleDialogActionKind
import dialog.SimpleDialogButton
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the medium-items load state, which is the fifth argument to combineLoadStates. Reading
 * it here, inside composition, makes the screen recompose when the flow emits.
 */
private fun unwrapFirstSectionState(state: State<LoadState<List<MediumItem>>>): LoadState<List<MediumItem>> {
    return state.value
}

/**
 * Returns the managers load state, which is the sixth argument to combineLoadStates and the sixth
 * value in the content lambda.
 */
private fun unwrapSecondSectionState(state: State<LoadState<List<UserChatsChatState>>>): LoadState<List<UserChatsChatState>> {
    return state.value
}

/**
 * The screen calls this up to twice per composition to choose zero, one or two Ai menu rows.
 */
fun getFrontAlfMode(state: State<UserChatsLoungeViewModel.FrontAlfVersion>): UserChatsLoungeViewModel.FrontAlfVersion {
    return unwrapFrontAlfMode(state)
}

/**
 * Returns the current value of any Boolean state. The screen passes the footer-visibility state
 * here, so true adds the lounge banner row near the end of the list.
 */
fun isUpgradeEntPlanRequired(state: State<Boolean>): Boolean {
    return unwrapBooleanFlag(state)
}

/**
 * Reads the manager-list flag that decides whether all managers or only the first 10 are shown.
 */
fun isManagerListExpanded(expanded: MutableState<Boolean>): Boolean {
    return readManagerListExpanded(expanded)
}

/**
 * The Show more toggle writes the negation of the current read, which flips the flag and
 * recomposes the list.
 */
fun setManagerListExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    writeManagerListExpanded(expanded, value)
}

/**
 * Reads the opened-teams flag that decides whether all teams or only the first 20 are shown.
 */
fun isOpenedListExpanded(expanded: MutableState<Boolean>): Boolean {
    return readOpenedListExpanded(expanded)
}

/**
 * Returns the bill setting, or null. The tag list is shown only for a non-null, paid setting;
 * otherwise a single upgrade item takes its place.
 */
fun getTagsState(state: State<ChannelBillSetting?>): ChannelBillSetting? {
    return unwrapTagsState(state)
}

/**
 * Toggled by the opened-teams Show more item, which passes the negation of isOpenedListExpanded.
 */
fun setOpenedListExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    writeOpenedListExpanded(expanded, value)
}

/**
 * Reads the queued-teams flag that decides whether all queued teams or only the first 6 are shown.
 */
fun isQueuedListExpanded(expanded: MutableState<Boolean>): Boolean {
    return readQueuedListExpanded(expanded)
}

/**
 * Toggled by the queued-teams Show more item, which passes the negation of isQueuedListExpanded.
 */
fun setQueuedListExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    writeQueuedListExpanded(expanded, value)
}

/**
 * Returns the badge snapshot; the screen reads allCount for the All row and unassignedCount for
 * the Unassigned row.
 */
fun getSortState(state: State<UserChatsLoungeViewModel.UserChatBadges>): UserChatsLoungeViewModel.UserChatBadges {
    return unwrapSortState(state)
}

/**
 * Adds one lounge menu row: icon, label and the counters shown beside it.
 */
private fun LazyListScope.userChatMenu(
    icon: ImageVector,
    label: @Composable () -> String,
    modifier: Modifier = Modifier,
    badgeCount: Int = 0,
    primaryCount: Int = 0,
    secondaryCount: Int = 0,
) {
    // Each call adds exactly one lazy item with no key, so its identity follows its position in
    // the column. The same counts feed both the title and the trailing badge.
    item {
        ListItemContainer(
            modifier = modifier,
            buttonStyle = ButtonStyle.S,
            leading = { MenuIconContent(icon)() },
            center = { MenuTextContent(label, primaryCount, secondaryCount)() },
            trailing = { MenuBadgeContent(primaryCount, secondaryCount, badgeCount)() },
        )
    }
}

/**
 * Hosts the lounge list. The caller owns the scroll state, the tutorial progress, the upgrade flag
 * and the scheduled-message count. The view model defaults to the one scoped to the current owner.
 */
@Composable
fun UserChatsLoungeScreen(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    rootNavController: NavHostController,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    scheduledMessageCount: State<Int>,
    viewModel: UserChatsLoungeViewModel = viewModel(),
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    // The activity is handed to the banner, the tags header and the footer.
    val activity = context.findActivity()
    val scope = rememberCoroutineScope()
    // produceState starts at null and loads the channel and manager once for the life of this
    // composition, because it has no keys. Until loading returns, onTutorialBannerClick stays null.
    // After that, the two ids are turned into a click handler.
    val onTutorialBannerClick = produceState<ChannelIdState?>(null) {
        value = viewModel.getCurrentManager()
    }.value?.let { (channelId, managerId) -> rememberOnClickTutorialBannerLambda(channelId, managerId) }
    val channelBillSettingState = viewModel.managerStateFlow.collectAsState()
    val userChatBadgesState = viewModel.userChatBadges.collectAsState()
    val meState = viewModel.meItem.collectAsState()
    val unreadCountsState = viewModel.badgeCountsState.collectAsState()
    val openedTeamsState = viewModel.teamItems.collectAsState()
    val queuedTeamsState = viewModel.queuedItems.collectAsState()
    val mediumItemsState = viewModel.mediumItems.collectAsState()
    val managersState = viewModel.assigneeItems.collectAsState()
    val frontAlfVersionState = viewModel.frontAlfStateFlow.collectAsState()
    // This state is destructured at once rather than kept as State, so any change to the flags
    // recomposes the whole screen.
    val (managerMenuFirstFlag, managerMenuSecondFlag) = viewModel.toggleStates.collectAsState().value
    val tagsState = viewModel.tagItems.collectAsState()
    val footerVisibleState = viewModel.tagBannerVisibilityState.collectAsState()
    // rememberSaveable keeps these flags across configuration changes. All three start collapsed.
    val managerListExpanded = rememberSaveable { mutableStateOf(false) }
    val openedListExpanded = rememberSaveable { mutableStateOf(false) }
    val queuedListExpanded = rememberSaveable { mutableStateOf(false) }

    // The seven states are combined in this order and destructured in the same order below, so
    // adding or moving one means changing both lists. The third argument calls viewModel.fetchChats().
    LoadStateContent(
        combineLoadStates(
            unwrapUserState(meState),
            unwrapBadgeCountState(unreadCountsState),
            unwrapThirdSectionState(openedTeamsState),
            unwrapFourthSectionState(queuedTeamsState),
            unwrapFirstSectionState(mediumItemsState),
            unwrapSecondSectionState(managersState),
            unwrapTagListState(tagsState),
        ),
        Modifier.fillMaxWidth(),
        { viewModel.fetchChats() },
    ) { (me, unreadCounts, openedTeams, queuedTeams, mediumItems, managers, tags) ->
        val allTitle = rememberTranslation(Defaults.userChatList.filter.all)
        // Translated titles are captured here for the click lambdas that build route titles, while
        // the row labels translate again inside their own composables.
        val unreadTitle = rememberTranslation(Defaults.userChatList.filter.unread)
        val bookmarkTitle = rememberTranslation(Defaults.bookmark.title)
        val followingTitle = rememberTranslation(Defaults.userChatList.filter.following)
        val unassignedTitle = rememberTranslation(Defaults.userChatList.filter.unassigned)

        // Using the caller's lazyListState lets the caller read or restore the scroll position.
        LazyColumn(modifier = modifier, state = lazyListState) {
            item {
                LoungeTopItemContent(
                    shouldUpgradeEntPlanState,
                    tutorialProgress,
                    onTutorialBannerClick,
                    scope,
                    activity,
                    viewModel,
                )
            }
            // The All row carries no userChatListId in its route, and its badge is allCount.
            userChatMenu(
                icon = AppIcons.All.imageVector,
                label = { rememberTranslation(Defaults.userChatList.filter.all) },
                modifier = Modifier.clickable {
                    // URLEncoder uses form encoding, so a title such as "All chats" becomes
                    // "All+chats" in the route.
                    rootNavController.navigate(
                        "userChatList?userChatListQuery=All&title="
                            + URLEncoder.encode(allTitle, StandardCharsets.UTF_8.name())
                    )
                }.listItemPadding(),
                badgeCount = getSortState(userChatBadgesState).allUserChatCount,
            )
            item(content = LoungeComposables.headerDividerLambda)
            item { UserChatsLoungeItemContent(me, rootNavController)(this) }
            // primaryCount and secondaryCount come from the first and second values of the
            // unread-count pair.
            userChatMenu(
                icon = AppIcons.createNotificationIcon().imageVector,
                label = { rememberTranslation(Defaults.userChatList.filter.unread) },
                modifier = Modifier.clickable {
                    // me.chatId is added to the route as it is; only the title is encoded.
                    val encodedTitle = URLEncoder.encode(unreadTitle, StandardCharsets.UTF_8.name())
                    rootNavController.navigate(
                        "userChatList?userChatListQuery=Unread&userChatListId=" + me.chatId + "&title=" + encodedTitle
                    )
                }.listItemPadding(),
                primaryCount = unreadCounts.first,
                secondaryCount = unreadCounts.second,
            )
            // Bookmark and Following pass no counts, so all three counters stay at their default
            // of 0.
            userChatMenu(
                icon = AppIcons.StarFilled.imageVector,
                label = { rememberTranslation(Defaults.bookmark.title) },
                modifier = Modifier.clickable {
                    val encodedTitle = URLEncoder.encode(bookmarkTitle, StandardCharsets.UTF_8.name())
                    rootNavController.navigate(
                        "userChatList?userChatListQuery=Bookmark&userChatListId=" + me.chatId + "&title=" + encodedTitle
                    )
                }.listItemPadding(),
            )
            userChatMenu(
                icon = AppIcons.View.imageVector,
                label = { rememberTranslation(Defaults.userChatList.filter.following) },
                modifier = Modifier.clickable {
                    val encodedTitle = URLEncoder.encode(followingTitle, StandardCharsets.UTF_8.name())
                    rootNavController.navigate(
                        "userChatList?userChatListQuery=Following&userChatListId=" + me.chatId + "&title=" + encodedTitle
                    )
                }.listItemPadding(),
            )
            // The click launches in the remembered scope, which is cancelled when the screen
            // leaves composition. The badge reads scheduledMessageCount each time the items are
            // rebuilt.
            userChatMenu(
                icon = AppIcons.Schedule.imageVector,
                label = { rememberTranslation(Defaults.scheduledMessage.title) },
                modifier = Modifier.clickable {
                    scope.launch { ScheduledMessageListContinuation(viewModel, context)() }
                }.listItemPadding(),
                badgeCount = scheduledMessageCount.value,
            )
            item(content = LoungeComposables.itemDividerLambda)
            // EnableFrontAlfV2 adds one AlfV2 row, and EnableFrontAlfV1V2 adds an AlfV1 row
            // followed by an AlfV2 row. Any other version adds no Ai row. The title is translated
            // with the context at click time.
            if (getFrontAlfMode(frontAlfVersionState) == UserChatsLoungeViewModel.FrontAlfVersion.EnableFrontAlfV2) {
                userChatMenu(
                    icon = AppIcons.Ai.imageVector,
                    label = { rememberTranslation(Defaults.alf.userChatList.title.v2) },
                    modifier = Modifier.clickable {
                        rootNavController.navigate(
                            "userChatList?userChatListQuery=AlfV2&title=" + URLEncoder.encode(
                                translate(Defaults.alf.userChatList.title.v2, context),
                                StandardCharsets.UTF_8.name()
                            )
                        )
                    }.listItemPadding(),
                    badgeCount = 0,
                )
            } else if (getFrontAlfMode(frontAlfVersionState) == UserChatsLoungeViewModel.FrontAlfVersion.EnableFrontAlfV1V2) {
                userChatMenu(
                    icon = AppIcons.Ai.imageVector,
                    label = { rememberTranslation(Defaults.alf.userChatList.title.v1) },
                    modifier = Modifier.clickable {
                        rootNavController.navigate(
                            "userChatList?userChatListQuery=AlfV1&title=" + URLEncoder.encode(
                                translate(Defaults.alf.userChatList.title.v1, context),
                                StandardCharsets.UTF_8.name()
                            )
                        )
                    }.listItemPadding(),
                    badgeCount = 0,
                )
                userChatMenu(
                    icon = AppIcons.Ai.imageVector,
                    label = { rememberTranslation(Defaults.alf.userChatList.title.v2) },
                    modifier = Modifier.clickable {
                        rootNavController.navigate(
                            "userChatList?userChatListQuery=AlfV2&title=" + URLEncoder.encode(
                                translate(Defaults.alf.userChatList.title.v2, context),
                                StandardCharsets.UTF_8.name()
                            )
                        )
                    }.listItemPadding(),
                    badgeCount = 0,
                )
            }
            item { LoungeDividerItemContent(openedTeams) }
            // Sits after the opened-teams header and before the opened team entries, with the
            // unassignedCount badge.
            userChatMenu(
                icon = AppIcons.PersonRemove.imageVector,
                label = { rememberTranslation(Defaults.userChatList.filter.unassigned) },
                modifier = Modifier.clickable {
                    rootNavController.navigate(
                        "userChatList?userChatListQuery=Unassigned&title="
                            + URLEncoder.encode(unassignedTitle, StandardCharsets.UTF_8.name())
                    )
                }.listItemPadding(),
                badgeCount = getSortState(userChatBadgesState).unassignedUserChatCount,
            )
            // Collapsed sections show only the first entries until expanded.
            val shownOpenedTeams = openedTeams.take(
                if (!isOpenedListExpanded(openedListExpanded)) 20 else openedTeams.size
            )
            // Keys must be unique in a lazy list, and the "openedBadge" tag keeps these apart from
            // queued entries with the same id. Example: with 25 teams collapsed, 20 are shown and
            // the toggle appears; expanded, all 25 are shown.
            items(shownOpenedTeams.size, key = { index -> Triple(shownOpenedTeams[index].chatId, "openedBadge", "team") }) { index ->
                LoungeUserItemsRenderer(shownOpenedTeams, rootNavController)(this, index)
            }
            // The toggle exists only above 20 teams, so a list of exactly 20 shows every team with
            // no toggle.
            if (openedTeams.size > 20) {
                item { ExpandableSectionItem(openedListExpanded).renderContent(this) }
            }
            // The queued header is always added and is told whether any queued teams exist. Items
            // and the toggle are added only when the list is non-empty.
            val empty = queuedTeams.isEmpty()
            item { OptionalDividerItem(!empty).renderOptionalDivider(this) }
            if (!empty) {
                // Example: with 7 queued teams collapsed, 6 are shown plus a Show more item; with
                // 6 or fewer, there is no toggle.
                val shownQueuedTeams = queuedTeams.take(
                    if (!isQueuedListExpanded(queuedListExpanded)) 6 else queuedTeams.size
                )
                items(shownQueuedTeams.size, key = { index -> Triple(shownQueuedTeams[index].chatId, "queuedBadge", "team") }) { index ->
                    LazyItemRenderer(shownQueuedTeams, rootNavController).renderItem(this, index)
                }
                if (queuedTeams.size > 6) {
                    item { QueuedExpandableSectionItem(queuedListExpanded).renderContent(this) }
                }
            }
            item { ManagersHeader(scope, viewModel, context) }
            // Collapsed shows at most 10 managers; take simply returns every manager when there
            // are fewer.
            val shownManagers = managers.take(
                if (!isManagerListExpanded(managerListExpanded)) 10 else managers.size
            )
            // The key pairs the manager id with "manager" so it cannot match the Triple keys used
            // for teams.
            items(shownManagers.size, key = { index -> shownManagers[index].chatId to "manager" }) { index ->
                LoungeChatItemsRenderer(shownManagers, rootNavController)(this, index)
            }
            // The settings row comes after the visible managers but before their Show more toggle.
            item {
                ManagerSettingsItem(managerMenuFirstFlag, managerMenuSecondFlag)
            }
            if (managers.size > 10) {
                item { ToggleExpandItem(managerListExpanded).renderToggleItem() }
            }
            // The medium section is left out entirely when there are no medium items.
            if (!mediumItems.isEmpty()) {
                item { MediumSection(mediumItems, scope, context, rootNavController) }
            }
            item { TagsHeader(channelBillSettingState) }
            // The setting is read again here and not taken from the header, so this branch and
            // TagsHeader read the same state on their own.
            val channelBillSetting = getTagsState(channelBillSettingState)
            if (channelBillSetting != null && channelBillSetting.isBillPaid) {
                // The tag key is form-encoded as the list id and the tag name as the title. For
                // example, "VIP client" becomes "VIP+client". Opening or closing a tag passes the
                // whole new tree to viewModel.updateOpenedChatTagKey.
                chatTagList(
                    tags = tags,
                    onTagClick = { tag ->
                        val encodedName = URLEncoder.encode(tag.name, "UTF-8")
                        rootNavController.navigate(
                            "userChatList?userChatListQuery=Tag&userChatListId=" + URLEncoder.encode(tag.key, "UTF-8") + "&title=" + encodedName
                        )
                    },
                    onTagsReorder = { reorderedTags -> viewModel.updateOpenedChatTagKey(reorderedTags) },
                )
            } else {
                // Shown while the setting is null as well as when tags are turned off.
                item { TagsUpgradeItem(dialogController) }
            }
            item { LoungeFooter() }
            // Uses the tag banner visibility state; when it is false, only LoungeFooter and the spacer
            // end the list.
            if (isUpgradeEntPlanRequired(footerVisibleState)) {
                item(content = LoungeComposables.userRowLambda)
            }
            // Always the last item in the column.
            item(content = LoungeComposables.spacerLambda)
        }
    }
}

/**
 * Read by getFrontAlfMode; being a plain State read, it recomposes the caller when the version
 * changes.
 */
private fun unwrapFrontAlfMode(state: State<UserChatsLoungeViewModel.FrontAlfVersion>): UserChatsLoungeViewModel.FrontAlfVersion {
    return state.value
}

/**
 * Returns the tag load state, which is the seventh argument to combineLoadStates and becomes the
 * tags passed to chatTagList.
 */
private fun unwrapTagListState(state: State<LoadState<List<ChatTagNode>>>): LoadState<List<ChatTagNode>> {
    return state.value
}

private fun unwrapBooleanFlag(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Read through isManagerListExpanded both for the take limit and for the toggle label.
 */
private fun readManagerListExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeManagerListExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readOpenedListExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

/**
 * Backs getTagsState; the value may be null before the bill setting arrives.
 */
private fun unwrapTagsState(state: State<ChannelBillSetting?>): ChannelBillSetting? {
    return state.value
}

private fun writeOpenedListExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readQueuedListExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeQueuedListExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

/**
 * Backs getSortState; each call reads the latest badges, so counts update without reloading.
 */
private fun unwrapSortState(state: State<UserChatsLoungeViewModel.UserChatBadges>): UserChatsLoungeViewModel.UserChatBadges {
    return state.value
}

/**
 * Returns the load state of me, which comes first in combineLoadStates; me.id is added to the
 * Unread, Bookmark and Following routes.
 */
private fun unwrapUserState(state: State<LoadState<UserChatsChatState>>): LoadState<UserChatsChatState> {
    return state.value
}

/**
 * The pair's first and second values become the Unread row's primaryCount and secondaryCount.
 */
private fun unwrapBadgeCountState(state: State<LoadState<Pair<Int, Int>>>): LoadState<Pair<Int, Int>> {
    return state.value
}

/**
 * Returns the opened-teams load state, which is the third argument to combineLoadStates and feeds
 * OpenedTeamsHeader and the opened team items.
 */
private fun unwrapThirdSectionState(state: State<LoadState<List<UserChatsChatState>>>): LoadState<List<UserChatsChatState>> {
    return state.value
}

/**
 * Returns the queued-teams load state, which is the fourth argument; its emptiness decides whether
 * any queued items are added.
 */
private fun unwrapFourthSectionState(state: State<LoadState<List<UserChatsChatState>>>): LoadState<List<UserChatsChatState>> {
    return state.value
}

/**
 * The managers section label, with a button that opens the manager invitation for the current
 * channel.
 */
@Composable
private fun ManagersHeader(scope: CoroutineScope, viewModel: UserChatsLoungeViewModel, context: Context) {
    SectionLabel(
        translate(Defaults.sectionLabel.title),
        Modifier.padding(horizontal = 10.dp),
    ) {
        LabelButton(
            size = ButtonSize.S,
            type = ButtonType2.Tertiary,
            color = ButtonColor2.MonochromeLight,
            onClick = { scope.launch { OpenInviteManagerCoroutine(viewModel, context).openChat() } },
            icon = rememberVectorPainter(AppIcons.section.action),
        )
    }
}

/**
 * A notice under the managers whose text the two toggle flags pick, both, either or neither; with
 * neither it shows nothing.
 */
@Composable
private fun ManagerSettingsItem(isManager: Boolean, isQueued: Boolean) {
    val message = when {
        isManager && isQueued -> Defaults.loungeNotice.message.managerAndQueued.text
        isManager -> Defaults.loungeNotice.message.managerOnly.text
        isQueued -> Defaults.loungeNotice.message.queuedOnly.text
        else -> return
    }
    Text(
        text = translate(message),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = BezierTheme.colors.textSecondary,
        fontSize = 14.sp,
    )
}

/**
 * The inbox services and mediums, each opening the list of its chats titled with its name.
 */
@Composable
private fun MediumSection(
    mediumItems: List<MediumItem>,
    scope: CoroutineScope,
    context: Context,
    navController: NavHostController,
) {
    Column {
        SectionLabel(LoungeSubtitleStringProvider.resolveLabel(), Modifier.padding(horizontal = 10.dp))
        mediumItemList(mediumItems) { item ->
            scope.launch {
                val title = when (item) {
                    is MediumItem.AppItem -> item.medium.title
                    is MediumItem.PrimitiveItem -> item.primitiveMedium.messenger.nameTranslateKey.resolveString(context)
                }
                navController.navigate(
                    "userChatList?userChatListQuery=Medium&userChatListId="
                        + URLEncoder.encode(item.medium.mediumKey, StandardCharsets.UTF_8.name())
                        + "&title=" + URLEncoder.encode(title, StandardCharsets.UTF_8.name())
                )
            }
        }
    }
}

/**
 * The tags section label; without a paid plan it carries the plan badge.
 */
@Composable
private fun TagsHeader(channelBillSettingState: State<ChannelBillSetting?>) {
    val isPaid = getTagsState(channelBillSettingState)?.isBillPaid == true
    SectionLabel(
        translate(Defaults.tag),
        Modifier.padding(horizontal = 10.dp),
        trailing = if (isPaid) null else LoungeComposables.sectionLabelLambda,
    )
}

/**
 * Sample tags in place of the tag list while the plan has none; a tap tells that the plan needs an
 * upgrade.
 */
@Composable
private fun TagsUpgradeItem(dialogController: DialogController) {
    val upgradeText = translate(Defaults.plan.upgrade)
    val okText = translate(Defaults.button.ok)
    DummyChatTagItems {
        dialogController.show(
            OpenedSimpleDialogInfo(
                text = upgradeText,
                buttons = listOf(SimpleDialogButton(okText) { SimpleDialogActionKind.Confirm }),
            )
        )
    }
}

@Composable
private fun LoungeFooter() {
    Text(
        text = LoungeFooterStringProvider.resolveLabel(),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = BezierTheme.colors.textSecondary,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
}

