/*
 * Renders the side panels of one user chat and routes every tap on them. The main composable
 * collects three view-model flows: UI state, one-off side effects and meet-request failures. It
 * first draws whichever dialog the loaded state names, then a header and a scrolling column of
 * panels. Panel clicks either call view-model methods or start other screens through builders and
 * starters, using the private helpers at the end for links, profile items and name editing. A
 * scroll flag is shared between a scroll-watching effect and the read-and-clear probe handed to
 * the host through onResult.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.snippet.ui.Snippet
import assignee.AssigneeSelectStarter
import app.chattag.launch.ApplyChatTagNavigator
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ConversationProcess as ApplyChatTagTarget
import com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamBuilder
import com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryIntentBuilder
import com.dordavel.channel.desk.android.feature.user_chat_all_history.UserChatAllHistoryIntentBuilder
import com.dordavel.channel.desk.android.model.api.Event
import com.dordavel.channel.desk.android.model.api.PostLog
import description.DescriptionGuideBuilder
import eventlog.EventLogStarter
import androidx.compose.foundation.layout.systemBarsPadding
import app.extensions.findActivity
import follower.FollowerSelectStarter
import app.chat.history.SentMessageHistoriesPanel
import app.chat.history.UserChatHistoriesPanel
import app.ui.text.TranslationKeys
import app.file.resolve
import app.chat.useraction.UserChatUserActionDialog
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.MeetMode
import kotlinx.collections.immutable.ImmutableList
import app.listdata.ListDataType as ListValueType
import app.component.DefaultProgressContent as LoadingContent
import app.component.ProgressDialog as LoadingDialog
import app.meet.request.MeetRequestFailure
import presentation.meet.resolver.RequestMeetStateResolver
import app.ui.editguest.EditGuestProfileBuilder
import app.button.GlobalNavigation
import app.order.summary.OrderListItemsState as Order
import app.order.summary.FulfillmentsState as OrderAction
import ordersPanel.AppOrdersPanel
import app.chat.panel.UserChatAssigneesPanel
import app.chat.panel.PanelState as AssigneePanelState
import app.chat.panel.UserChatProfileContentPanel
import app.chat.panel.NaverOrdersState as ProfilePanelState
import app.chat.panel.NaverOrdersPanel
import app.chat.panel.WamPanelState as WamState
import app.chat.panel.rememberWamPanelState
import app.meet.bottomsheet.selectingOutboundMeetOrUserSchemeNotPaidBottomSheet
import app.meet.bottomsheet.renderSelectingOutboundMeetOrUserSchemeBottomSheet
import postlog.PostLogDetailBuilder
import app.medium.MediumIdentity as HeaderProfile
import userchat.profile.EditUserChatProfileListBuilder
import userchat.profile.EditUserChatProfileBuilder
import app.user.field.UserFieldValue as UserSchemaItem
import app.ui.theme.BezierTheme as DeskTheme
import dialog.LocalDialogController
import app.userinfo.EmailSchemaBottomSheet
import app.userinfo.UserEventsPanel
import app.userinfo.UserInfoState
import app.userinfo.UserSchemasSlimPanel
import app.userinfo.ViewMaskingSchemaBottomSheetDialog
import app.util2.Clipboard
import app.util2.Analytics
import app.web.WebPageBuilder
import app.util2.IntentUtils2

/**
 * Needs an Activity, because launchers and builders start screens from it. The view model is built
 * through its Hilt factory with userId, so other ids reach it only through method arguments.
 */
@Composable
fun TorviLinScreen(
    channelId: String,
    managerId: String,
    userChatId: String,
    userId: String,
    onBackPressed: () -> Unit,
    onResult: (() -> Boolean) -> Unit = {},
    viewModel: TorviLinViewModel = hiltViewModel<TorviLinViewModel, TorviLinViewModel.Factory> { factory ->
        factory.create(userId)
    },
) {
    val context = LocalContext.current
    // When the context does not resolve to an Activity, the composable returns before emitting
    // anything, so no panels, dialogs or effects exist.
    val activity = context.findActivity() ?: return
    val dialogController = LocalDialogController.current
    // Finishes the screen when the assignee screen returns result code 7
    val assigneeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 7) {
            // Passes result code 47 to this activity's own caller before closing it, so the
            // assignee outcome reaches the caller as well.
            activity.setResult(47)
            activity.finish()
        }
    }
    // Saved with ScrollState.Saver so the panel scroll position survives configuration changes; a
    // fresh screen starts at offset 0.
    val scrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
    // Plain remember, not saveable, so a recreated screen reports no scroll until the user scrolls
    // again. Only the effect below sets it and only the onResult probe clears it.
    var hasScrolled by remember { mutableStateOf(false) }
    // Starts as None; the collector below replaces it with each failure the view model emits.
    var meetRequestFailure by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }

    // collect never returns while the flow is open, so each flow gets its own
    // LaunchedEffect(Unit); one effect collecting two flows would never reach the second.
    LaunchedEffect(Unit) {
        viewModel.meetStateFlow.collect { meetRequestFailure = it.peekContent() }
    }
    // Hands the current failure to the shared effect, which passes its outcome back to the view
    // model to handle.
    RequestMeetStateResolver(meetRequestFailure) { viewModel.updateRequestMeetState(it) }

    // The effect restarts each time isScrollInProgress flips. Only the change to true sets the
    // flag; the change back to false leaves it set, so a finished scroll still counts.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) {
            hasScrolled = true
        }
    }
    // Lets the host ask whether the panels were scrolled since the last check
    LaunchedEffect(Unit) {
        // Read-and-clear: after one drag the first call returns true and resets the flag, and a
        // second call without further scrolling returns false.
        onResult {
            val scrolled = hasScrolled
            hasScrolled = false
            scrolled
        }
    }
    // Each side effect acts itself, given the context, channel and manager ids, activity, user id
    // and toast host it may need.
    LaunchedEffect(Unit) {
        viewModel.uiEventFlow.collect(
            ChatActionCollector(context, channelId, managerId, activity, userId, dialogController)
        )
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes in the background are picked up on return.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Takes the first Wam panel in the loaded list; wamApp is null while loading, when there is no
    // such panel, or when its state is not Loaded. It keys rememberWamState together with
    // userChatId.
    val wamApp = ((uiState as? ChatDetailState.Loaded)?.panelStates
        ?.filterIsInstance<NaverOrdersPanel>()
        ?.firstOrNull()
        ?.state as? NaverOrdersPanelState.Loaded)?.wamData
    val wamState = rememberWamPanelState(userChatId, wamApp)

    // The Loading state shows only a back button and a spinner; panels appear only once the state
    // is Loaded.
    when (val state = uiState) {
        ChatDetailState.Loading -> LoadingTorviLinScreenContent(onBackPressed = onBackPressed)

        is ChatDetailState.Loaded -> {
            // The loading dialog overlays the content instead of replacing it, so the panels stay
            // drawn underneath.
            if (state.isLoadingOverlay) {
                LoadingDialog()
            }
            // At most one dialog shows, chosen by state.bottomSheetState. Nearly every callback, confirm,
            // cancel or dismiss, ends by calling resetMeetState on the view model.
            when (val dialog = state.bottomSheetState) {
                is ChatDetailState.Loaded.BottomSheetState.UserChatUserAction -> {
                    // A classic dialog object is built with positional callbacks and shown from
                    // this branch. The block callback resets meet state before blocking; the link
                    // callback tracks the click and then opens the link.
                    DisposableEffect(dialog) {
                        val userActionDialog = UserChatUserActionDialog(
                            context,
                            dialog.channel,
                            dialog.user,
                            userChatId,
                            { block ->
                                viewModel.resetMeetState()
                                viewModel.blockUser(block)
                            },
                            { url ->
                                Analytics.logClickEvent("CH_EVENT_CLICK_INTEGRATION")
                                // openLink decides between the in-app browser and an external handler
                                // by the link's scheme.
                                openLink(url, activity)
                            },
                            { viewModel.showChannelError(it) },
                            { viewModel.resetMeetState() },
                        )
                        userActionDialog.show()
                        onDispose { userActionDialog.dismiss() }
                    }
                }

                ChatDetailState.Loaded.BottomSheetState.ViewMaskingSchemaBottomSheet -> {
                    // Confirming reveals the masked schemas and then resets meet state; cancelling
                    // only resets.
                    ViewMaskingSchemaBottomSheetDialog(
                        {
                            viewModel.revealMaskingSchema()
                            viewModel.resetMeetState()
                        },
                        { viewModel.resetMeetState() },
                    )
                }

                is ChatDetailState.Loaded.BottomSheetState.SelectingMeetWithSchemeBottomSheet -> {
                    // Both number callbacks start a call to that number. Choosing a meet mode passes it
                    // straight on, while the edit action resets meet state before editing
                    // dialog.userSchema.
                    renderSelectingOutboundMeetOrUserSchemeBottomSheet(
                        dialog.mobileNumber,
                        dialog.landlineNumber,
                        dialog.hasMultipleCallNumbers,
                        { viewModel.startObroDex(it) },
                        { viewModel.startObroDex(it) },
                        { meetMode -> viewModel.startFrontMeet(meetMode) },
                        {
                            viewModel.resetMeetState()
                            viewModel.handleEditUserSchema(dialog.userSchema)
                        },
                        {
                            // Copies the schema's value as a string, which may be null; the
                            // toast appears only when copyText returns true, and meet state resets
                            // either way.
                            if (Clipboard.copyTextFromApp(dialog.userSchema.value.value?.toString())) {
                                Toast.show(context, TranslationKeys.phoneCopy.toast.resolve(context))
                            }
                            viewModel.resetMeetState()
                        },
                        { viewModel.resetMeetState() },
                    )
                }

                is ChatDetailState.Loaded.BottomSheetState.SelectingMeetWithSchemeNotPaidBottomSheet -> {
                    // Fixed arguments for this sheet: true and false flags, an empty string for
                    // the text action, and Audio as the only meet mode it selects.
                    selectingOutboundMeetOrUserSchemeNotPaidBottomSheet(
                        true,
                        false,
                        { viewModel.startObroDex("") },
                        { viewModel.startFrontMeet(MeetMode.Audio) },
                        {
                            viewModel.resetMeetState()
                            viewModel.handleEditUserSchema(dialog.userSchema)
                        },
                        {
                            if (Clipboard.copyTextFromApp(dialog.userSchema.value.value?.toString())) {
                                Toast.show(context, TranslationKeys.phoneCopy.toast.resolve(context))
                            }
                            viewModel.resetMeetState()
                        },
                        { viewModel.resetMeetState() },
                    )
                }

                is ChatDetailState.Loaded.BottomSheetState.ShowEmailSchemaBottomSheet -> {
                    // Confirming the email calls confirmEmail before resetting meet state; the
                    // copy action copies the email string itself, not the target's source value.
                    EmailSchemaBottomSheet(
                        dialog.emailValue,
                        {
                            viewModel.handleEmailValueClick()
                            viewModel.resetMeetState()
                        },
                        {
                            viewModel.resetMeetState()
                            viewModel.handleEditUserSchema(dialog.userSchema)
                        },
                        {
                            if (Clipboard.copyTextFromApp(dialog.emailValue)) {
                                Toast.show(context, TranslationKeys.emailCopy.toast.resolve(context))
                            }
                            viewModel.resetMeetState()
                        },
                        { viewModel.resetMeetState() },
                    )
                }

                // No dialog: nothing extra is drawn above the panels.
                ChatDetailState.Loaded.BottomSheetState.HideBottomSheet -> {}
            }

            // The panel content is drawn under any dialog. Only the assignee picker starts through
            // assigneeLauncher, so only its result can finish this screen; follower, team and
            // manager screens start without a result. The onUserChatClick lambda's parameter
            // shadows the outer userChatId. "All post logs" always filters by the MobileNumber
            // contact type.
            TorviLinScreenContent(
                channelId = channelId,
                userId = userId,
                scrollState = scrollState,
                onBackPressed = onBackPressed,
                title = state.chatHeaderTitle.orEmpty(),
                headerProfile = state.channelMedium,
                isOnline = state.isUserOnline,
                isBlocked = state.isUserBlocked,
                panels = state.panelStates,
                onTeamClick = { teamId -> AssignToTeamBuilder(activity).withTeamId(teamId).start() },
                onAssigneeClick = {
                    AssigneeSelectStarter.of(context, channelId, managerId, ChatType.UserChat, userChatId)
                        .launch(assigneeLauncher)
                },
                onProfileItemClick = { item ->
                    handleProfileItem(item, activity, channelId, managerId, userChatId)
                },
                onProfileExpandToggle = { viewModel.toggleSolroVioExpanded(it) },
                wamState = wamState,
                onFollowerClick = {
                    FollowerSelectStarter.of(context, channelId, managerId, ChatType.UserChat, userChatId).start()
                },
                onUserInfoClick = { viewModel.showUserChatUserActionBottomSheet() },
                onUserNameEdit = { name -> showNameEditDialog(name, userId, activity) },
                onUserSchemaItemClick = { userSchemaItem ->
                    viewModel.handleUserSchemaItemClick(userSchemaItem)
                },
                onUserInfoExpandToggle = { viewModel.toggleUserProfileExpanded(it) },
                onLinkClick = { openLink(it, activity) },
                onEventLogClick = {
                    EventLogStarter.of(context, channelId, managerId).start(userId, null)
                },
                onEventClick = { event ->
                    EventLogStarter.of(context, channelId, managerId).start(userId, event.id)
                },
                onUserChatClick = { userChatId -> viewModel.launchUserChat(userChatId) },
                onUserChatAllClick = { UserChatAllHistoryIntentBuilder(activity).withUserId(userId).start() },
                onPostLogClick = { postLog ->
                    PostLogDetailBuilder(activity)
                        .setBody(postLog.body)
                        .setCreatedAt(postLog.createdAt)
                        .setType(postLog.type)
                        .start()
                },
                onPostLogAllClick = {
                    PostLogAllHistoryIntentBuilder(activity)
                        .userId(userId)
                        .contactType(PostLogContactType.MobileNumber.type)
                        .start()
                },
                onOrderClick = { order -> viewModel.selectOrder(order.id) },
                onOrderActionClick = {},
                onLoadMoreOrders = { viewModel.loadMoreAppOrders() },
            )
        }
    }
}

/**
 * Loading layout: the back navigation with an empty title slot, and LoadingContent weighted to
 * fill all remaining height.
 */
@Composable
private fun LoadingTorviLinScreenContent(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    Column(modifier = modifier.background(DeskTheme.colors.background)) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {},
        )
        LoadingContent(Modifier.weight(1f))
    }
}

/**
 * Lays out a fixed header above a scrolling column of panels, drawn in the order of the panels
 * list. All actions come in as lambdas, so this layout never touches the view model itself.
 */
@Composable
private fun TorviLinScreenContent(
    channelId: String,
    userId: String,
    scrollState: ScrollState,
    onBackPressed: () -> Unit,
    title: String,
    headerProfile: HeaderProfile?,
    isOnline: Boolean?,
    isBlocked: Boolean?,
    panels: ImmutableList<UserChatPanel>,
    onTeamClick: (String?) -> Unit,
    onAssigneeClick: () -> Unit,
    onProfileItemClick: (UserChatSchemaItem) -> Unit,
    onProfileExpandToggle: (Boolean) -> Unit,
    wamState: WamState,
    onFollowerClick: () -> Unit,
    onUserInfoClick: () -> Unit,
    onUserNameEdit: (String) -> Unit,
    onUserSchemaItemClick: (UserSchemaItem) -> Unit,
    onUserInfoExpandToggle: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    onEventLogClick: () -> Unit,
    onEventClick: (Event) -> Unit,
    onUserChatClick: (String) -> Unit,
    onUserChatAllClick: () -> Unit,
    onPostLogClick: (PostLog) -> Unit,
    onPostLogAllClick: () -> Unit,
    onOrderClick: (Order) -> Unit,
    onOrderActionClick: (OrderAction) -> Unit,
    onLoadMoreOrders: () -> Unit,
) {
    // Window insets apply to the whole column, so the header and the panels both avoid system
    // bars.
    Column(
        modifier = Modifier
            .background(DeskTheme.colors.background)
            .systemBarsPadding()
    ) {
        // The header sits outside the scrolling column, so title, profile, online and blocked
        // status stay visible while panels scroll.
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = { UserChatPanelsHeaderTitle(title, headerProfile, isOnline, isBlocked) },
        )
        // weight(1f) comes before verticalScroll so the scroll container gets a bounded height.
        // The padding is applied inside the scroll, so it scrolls with the panels, which are 12 dp
        // apart.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A panel appears once per list entry; duplicate entries would render twice.
            for (panel in panels) {
                // Team and manager clicks pass null ids unless the assignee state is Loaded.
                // Expand toggles send the current isExpanded and do nothing while the state is not
                // Loaded.
                when (panel) {
                    is UserChatAssigneesPanel -> UserChatAssigneesPanel(
                        panel.state,
                        { onTeamClick((panel.state as? AssigneePanelState.Loaded)?.team?.id) },
                        onAssigneeClick,
                        onFollowerClick,
                    )

                    is UserChatProfileContentPanel -> UserChatProfileContentPanel(
                        panel.state,
                        onProfileItemClick = onProfileItemClick,
                        onToggleUserChatProfileExpanded = {
                            (panel.state as? ProfilePanelState.Loaded)?.let { onProfileExpandToggle(it.isUserChatProfileExpanded) }
                        },
                    )

                    // The chat clip list has no panel drawing of its own; followers are drawn in
                    // the assignees panel.
                    ChatClipListPanel -> {}

                    is UserSchemasPanel -> UserSchemasSlimPanel(
                        panel.state,
                        onUserInfoClick,
                        onUserNameEdit,
                        onUserSchemaItemClick,
                        onLinkClick,
                        {
                            (panel.state as? UserInfoState.Loaded)?.let { onUserInfoExpandToggle(it.isUserSchemaExpanded) }
                        },
                    )

                    is UserEventsPanel -> UserEventsPanel(panel.state, onEventLogClick, onEventClick, onLinkClick)

                    is UserChatHistoriesPanel -> UserChatHistoriesPanel(
                        panel.state,
                        onUserChatClick,
                        onUserChatAllClick,
                    )

                    is SentMessageHistoriesPanel -> SentMessageHistoriesPanel(panel.state, onPostLogClick, onPostLogAllClick)

                    is UserChatPanel.Snippet -> Snippet(
                        panel.displayName,
                        channelId,
                        userId,
                        panel.id,
                    )

                    is AppOrdersPanel -> AppOrdersPanel(panel.state, onOrderClick, onOrderActionClick, onLoadMoreOrders)

                    is NaverOrdersPanel -> NaverOrdersPanel(panel.state, wamState)
                }
            }
        }
    }
}

/**
 * Only the exact, case-sensitive prefixes "tel:" and "mailto:" go to an external handler.
 * "TEL:123" or any web link opens in the in-app browser.
 */
private fun openLink(link: String, activity: Activity) {
    if (!link.startsWith("tel:") && !link.startsWith("mailto:")) {
        WebPageBuilder(activity).url(link).start()
        return
    }
    IntentUtils2.openUrl(activity, link)
}

private fun handleProfileItem(
    profileItem: UserChatSchemaItem,
    activity: Activity,
    channelId: String,
    managerId: String,
    userChatId: String,
) {
    // Built-in items act only for the keys "description" and "tags"; other built-in keys fall
    // through and the tap does nothing.
    if (profileItem.isPrimitive) {
        val key = profileItem.key
        if (key == "description") {
            // Opens a guide screen with the translated description message; the item's own value
            // is not passed.
            DescriptionGuideBuilder(activity)
                .setText(TranslationKeys.chatDescription.guide.message.resolve(activity))
                .start()
            return
        }
        if (key == "tags") {
            // Opens the tag picker for this user chat, marked as started from the panel.
            ApplyChatTagNavigator.create(activity, channelId, managerId, ChatType.UserChat, userChatId)
                .start(ApplyChatTagTarget.IdleConversationProcess)
            return
        }
    } else {
        // Only Text values prefill the editor; any other value type, or none, starts it with an
        // empty string. The item's key and value type go with userChatId.
        if (profileItem is UserChatSchemaItem.Normal) {
            val text = (profileItem.value as? UserChatSchemaItem.Normal.Value.Text)?.value
            EditUserChatProfileBuilder(activity)
                .setUserChatProperty(userChatId, profileItem.key, profileItem.valueType, text ?: "")
                .setTitle(TranslationKeys.userProfile.edit.attribute.title.resolve(activity))
                .setLabel(profileItem.name)
                .start()
            return
        }
        if (profileItem is UserChatSchemaItem.Tags) {
            // Number is passed only for ListOfNumber; every other data type passes null. The items
            // are the tags' names, and profile items of any other kind do nothing.
            EditUserChatProfileListBuilder(activity)
                .withKey(profileItem.key)
                .withLabel(profileItem.name)
                .withDataType(if (profileItem.dataType == DataType.ListOfNumber) ListValueType.Number else null)
                .withItems(profileItem.tags.map { it.name })
                .start()
        }
    }
}

/**
 * Opens the name editor for this user with key "name" and String type, prefilled with the current
 * name and using translated title and placeholder.
 */
private fun showNameEditDialog(currentName: String, userId: String, activity: Activity) {
    EditGuestProfileBuilder(activity)
        .putExtra(userId, "name", ValueType.String, currentName)
        .setTitle(TranslationKeys.userProfile.edit.name.title.resolve(activity))
        .setPlaceholder(TranslationKeys.userProfile.edit.name.placeholder.resolve(activity))
        .start()
}
