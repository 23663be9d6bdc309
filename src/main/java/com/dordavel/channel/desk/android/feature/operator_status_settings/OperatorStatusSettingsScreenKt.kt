/*
 * Builds the operator status settings screen in Compose from the state and events of
 * OperatorStatusSettingsViewModel. The stateful entry point collects the view model's UI state
 * with lifecycle awareness. Once it enters composition, it also collects the one-shot event flow
 * into a UiEventCollector, which handles navigation, dialogs and toasts. A stateless content
 * composable lays out the state as a navigation bar, an optional post-call banner, an on/off item,
 * a status selector shown only while the seat is on, and an auto-assign section. Every user action
 * goes back to the view model through a lambda.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import android.content.Context
import app.icons.PostCall
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.HorizontalSpacer
import app.component.DefaultProgressContent as LoadingIndicator
import app.component.VerticalSpacer
import app.bezier.component.TabSurfaceStyle as BannerType
import app.bezier.component.IconBanner
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import dialog.LocalDialogController
import io.channel.bezier.component.Badge
import io.channel.bezier.component.Badge as BezierBadge
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.model.OperatorStatusType
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import app.button.GlobalNavigation
import app.operatorstatus2.ChatAutoAssignableTypeItem
import app.operatorstatus2.ChatAutoAssignableLimitItem
import app.operatorstatus2.OperatorSeatSettingItem
import app.operatorstatus2.OperatorStatusStateSelector
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun OperatorStatusSettingsScreen(
    onFinish: () -> Unit,
    viewModel: OperatorStatusSettingsViewModel = viewModel(),
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val dialogController = LocalDialogController.current

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves. The collector keeps the context, dialog controller and view model captured
    // on that first run.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(UiEventCollector(onFinish, context, dialogController, viewModel))
    }

    // The generic parameter names map to view model calls as follows: back goes to finish,
    // dismissing the type sheet to clearTransientState, the banner to checkPostCallChat, the
    // selector to selectOperatorStatus and the paid badge to checkShowNeedPaidDialog.
    OperatorStatusSettingsScreenContent(
        state = state,
        onPrimaryAction = { viewModel.finish() },
        onSecondaryAction = { viewModel.clearTransientState() },
        onStatusTypeSelected = { type -> viewModel.changeOperatorStatusType(type) },
        onSaveClick = { viewModel.checkPostCallChat() },
        onTextInput = { text -> viewModel.selectOperatorStatus(text) },
        onPrimaryListAction = { viewModel.openAutoAssignableTypes() },
        onSecondaryListAction = { viewModel.openManagerAutoAssignCapacitySetting() },
        onDismissAction = { viewModel.checkShowNeedPaidDialog() },
        onBooleanToggle = { value -> viewModel.setOperatorEnabled(value) },
    )
}

@Composable
private fun OperatorStatusSettingsScreenContent(
    state: OperatorStatusSettingsUiState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onStatusTypeSelected: (OperatorStatusType.Type) -> Unit,
    onSaveClick: () -> Unit,
    onTextInput: (String) -> Unit,
    onPrimaryListAction: () -> Unit,
    onSecondaryListAction: () -> Unit,
    onDismissAction: () -> Unit,
    onBooleanToggle: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // Binding the subject to a val lets the TypeSelector branch smart-cast and read its nested
    // state. The when is exhaustive, so a new sheet state must be handled here.
    when (val bottomSheetState = state.bottomSheetState) {
        is OperatorStatusSettingsUiState.BottomSheetState.TypeSelector -> {
            OperatorStatusTypeSelectorBottomSheet(
                state = bottomSheetState.state,
                onItemClick = onStatusTypeSelected,
                onDismiss = onSecondaryAction,
            )
        }

        OperatorStatusSettingsUiState.BottomSheetState.Hidden -> Unit
    }

    // The indicator is emitted beside the content, not in place of it, so the screen below still
    // composes and takes input while loading.
    if (state.isLoading) {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }

    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onPrimaryAction,
            title = {
                // weight resolves against the enclosing Column's scope
                NavigationBarManagerName(
                    managerName = state.managerNameState,
                    modifier = Modifier.weight(1f),
                )
            },
        )
        // animateContentSize animates the height change when the post-call banner appears or
        // disappears, rather than letting the layout jump.
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().animateContentSize()) {
            if (state.isPostCallActive) {
                VerticalSpacer(16.dp)
                IconBanner(
                    type = BannerType.Inner,
                    description = Defaults.operatorStatusSettings().postCallBanner().title().translate(),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    icon = rememberVectorPainter(BezierIcons.PostCall.imageVector),
                    iconColor = BezierTheme.colors.accent,
                    onClick = onSaveClick,
                )
            }
        }
        VerticalSpacer(16.dp)
        SectionGroup(
            modifier = Modifier.fillMaxWidth(),
            content = {
                OperatorSeatSettingItem(state.isOperatorSeatOn, onBooleanToggle)
            },
        )

        // This wrapper animates the selector group in and out as isOperatorSeatOn flips. The group
        // is composed only while the seat is on.
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            if (state.isOperatorSeatOn) {
                VerticalSpacer(20.dp)
                OperatorStatusStateSelector(state.stateItems, onTextInput)
            }
        }

        VerticalSpacer(20.dp)
        // The summary is rebuilt from resources on every recomposition of the content.
        ChatAutoAssignableGroup(
            text = buildAutoAssignableSummary(context, state.chatAutoAssignableTypes),
            showBadge = state.isNotPaid,
            limit = state.autoAssignCapacity,
            onTypeClick = onPrimaryListAction,
            onLimitClick = onSecondaryListAction,
            onBadgeClick = onDismissAction,
        )
    }
}

private fun buildAutoAssignableSummary(
    context: android.content.Context,
    chatAutoAssignableTypes: List<AssignableUserChatType>,
): String {
    // An empty list shows the localized "none" label instead of an empty row. For example, [Async,
    // Sync] gives the async label, then ", ", then the sync label.
    if (chatAutoAssignableTypes.isEmpty()) {
        return Defaults.assignableUserChatType().none().resolveString(context)
    }

    return chatAutoAssignableTypes.joinToString(separator = ", ") { type ->
        autoAssignableTypeLabel(context, type)
    }
}

/**
 * The when covers both enum values with no else branch, so adding a value to
 * AssignableUserChatType forces a compile error here until it gets a label.
 */
private fun autoAssignableTypeLabel(
    context: android.content.Context,
    type: AssignableUserChatType,
): CharSequence =
    when (type) {
        AssignableUserChatType.Async -> Defaults.assignableUserChatType().async().resolveString(context)
        AssignableUserChatType.Sync -> Defaults.assignableUserChatType().sync().resolveString(context)
    }

/**
 * Groups the auto-assign type row and the capacity limit row under one section label. When
 * showBadge is set, the label also carries a clickable paid badge.
 */
@Composable
private fun ChatAutoAssignableGroup(
    text: String,
    showBadge: Boolean,
    limit: Int,
    onTypeClick: () -> Unit,
    onLimitClick: () -> Unit,
    onBadgeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionGroup(
        header = {
            SectionLabel(
                text = Defaults.operatorStatusSettings().chatAutoAssignable().section().label().translate(),
                modifier = Modifier.padding(horizontal = 10.dp),
                trailing = {
                    if (showBadge) {
                        // The spacer sits inside the condition, so no gap is left after the label
                        // when the badge is hidden.
                        HorizontalSpacer(width = 8.dp)
                        BezierBadge(
                            text = Defaults.badge().paid().translate(),
                            modifier = Modifier.clickable(onClick = onBadgeClick),
                            style = Badge.Color.Purple,
                            size = Badge.Size.XS,
                        )
                    }
                },
            )
        },
        modifier = modifier,
        content = {
            ChatAutoAssignableTypeItem(
                settingValue = text,
                onItemClick = onTypeClick,
            )

            ChatAutoAssignableLimitItem(
                limit = limit,
                onItemClick = onLimitClick,
            )
        },
    )
}

/**
 * Shows the localized navigation title. For ManagerType.Me it is 18sp on one line. For another
 * manager it shrinks to 15sp and adds a single-line subtitle with that manager's name.
 */
@Composable
private fun NavigationBarManagerName(
    managerName: ManagerType,
    modifier: Modifier = Modifier,
) {
    val companyName = Defaults.operatorStatusSettings().navigationTitle().translate()
    val primaryColor = BezierTheme.colors.primary

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = companyName,
            color = primaryColor,
            fontSize = when (managerName) {
                ManagerType.Unassigned -> 18.sp
                is ManagerType.Other -> 15.sp
            },
            fontWeight = FontWeight.Bold,
        )
        // Only Other has a name to show; Unassigned falls through to Unit.
        when (managerName) {
            is ManagerType.Other -> {
                VerticalSpacer(height = 2.dp)
                Text(
                    text = managerName.managerName,
                    color = BezierTheme.colors.secondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            else -> Unit
        }
    }
}
