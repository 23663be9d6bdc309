/*
 * The info tab of the user screen: the pre-indebted banner, the user's schemas panel and events
 * panel, and the sheet that the loaded state names. setInitialData runs once, then the one-shot
 * events, the error events and the meet request steps are each collected in their own effect. Every
 * tap goes to the view model as a BottomSheetAction; a sheet's choice hides the sheet.
 */
package userinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.ProgressDialog as LoadingDialog
import app.component.VerticalSpacer
import app.extensions.findActivity
import app.meet.bottomsheet.renderSelectingOutboundMeetBottomSheet
import app.meet.bottomsheet.renderSelectingOutboundMeetOrUserSchemeBottomSheet
import app.meet.bottomsheet.selectingOutboundMeetNotPaidBottomSheet
import app.meet.bottomsheet.selectingOutboundMeetOrUserSchemeNotPaidBottomSheet
import app.meet.request.MeetRequestFailure
import app.ui.text.TranslationKeys
import app.userinfo.EmailSchemaBottomSheet
import app.userinfo.MediumItem
import app.userinfo.MediumSelectorBottomSheet
import app.userinfo.UserEventsPanel
import app.userinfo.UserInfoBanner
import app.userinfo.UserSchemasPanel
import app.userinfo.ViewMaskingSchemaBottomSheetDialog
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.loading.idleValueOrNull
import com.dordavel.channel.desk.android.presentation.feature.user.LaunchCollectErrorCollector
import dialog.LocalDialogController
import io.channel.desk.android.domain.enumerate.MeetMode
import presentation.meet.resolver.RequestMeetStateResolver

/**
 * Builds the info tab for one channel and manager. userChatId may be null and is passed only to
 * the event collector. In this function allowPaid affects nothing but the bottom inset. The
 * caller's onFinish reaches the event collector together with an Animation.
 */
@Composable
fun UserInfoScreen(
    channelId: String,
    managerId: String,
    userChatId: String?,
    allowPaid: Boolean,
    onFinish: (Animation) -> Unit,
    viewModel: UserInfoViewModel = viewModel(),
) {
    val context = LocalContext.current
    // When the context does not resolve to an activity, the function returns before any effect is
    // registered. In that case nothing is drawn and setInitialData is never called.
    val activity = context.findActivity() ?: return
    // The same dialog controller goes to both the event collector and the error collector, so both
    // put their dialogs on this screen's host.
    val dialogController = LocalDialogController.current
    // collect never returns while the flow is open, so each flow gets its own effect.
    LaunchedEffect(Unit) {
        // This call sits ahead of collect in the same coroutine, so the initial data is set before
        // effectFlow is subscribed. The effect is keyed on Unit, so recompositions do not run it
        // again.
        viewModel.setInitialData(UserInfoViewModel.InitialData(channelId, managerId))
        // The collector gets viewModel::onEvent as well as onFinish, so a handled event can send a
        // further action back to the view model.
        viewModel.effectFlow.collect(
            UserInfoEventCollector(activity, channelId, managerId, userChatId, dialogController, viewModel::onEvent, onFinish)
        )
    }
    LaunchedEffect(Unit) {
        // Errors are collected with the plain context rather than the activity that was looked up
        // above.
        viewModel.getErrorEvents().collect(LaunchCollectErrorCollector(context, channelId, managerId, dialogController))
    }
    // The value starts as NoFailure and lives across recompositions. It changes only when a meet
    // request event arrives.
    var meetRequestFailure by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }
    LaunchedEffect(Unit) {
        // Each event's content replaces the stored failure. mutableStateOf compares values
        // structurally by default, so an event equal to the current value causes no recomposition
        // of the resolver.
        viewModel.requestMeetStateEvents.collect { meetRequestFailure = it.peekContent() }
    }
    // The resolver reads the latest failure and hands its result back through setRequestMeetState.
    // That closes the loop between the view model's events and its meet request state.
    RequestMeetStateResolver(meetRequestFailure) { viewModel.setRequestMeetState(it) }

    // collectAsState is called with no initial value, so these three are state flows that always
    // hold a current value.
    val userInfoState by viewModel.userInfoState.collectAsState()
    val eventsState by viewModel.eventsState.collectAsState()
    val actionResultState by viewModel.actionResultState.collectAsState()
    // exists stays null until the user info state yields an ExistsState. Until then no sheet and
    // no banner are drawn, while both panels still receive the raw state.
    val exists = userInfoState.idleValueOrNull as? UserInfoState.ExistsState

    // The loading dialog is composed only while the action result is a LoadingState. It disappears
    // on the first recomposition after the state changes.
    if (actionResultState is LoadingState) {
        LoadingDialog()
    }
    if (exists != null) {
        // The sheet follows exists.bottomSheetState. Hide composes nothing, so closing a sheet is
        // just a state change made in the view model.
        UserInfoBottomSheet(channelId, managerId, exists.bottomSheetState, viewModel)
    }

    // Extra bottom space for the navigation bar when the flag is set
    val bottomInset = if (allowPaid) WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() else 0.dp
    // The bottom padding adds the inset to 16dp. For example, a 24dp navigation bar gives 40dp
    // when allowPaid is true, and 16dp when it is false.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp + bottomInset),
    ) {
        if (exists != null) {
            UserInfoBanner(exists.indebtedState)
        }
        // Both panels send their taps to the same onEvent as the sheets. That is how a sheet is
        // opened in the first place.
        UserSchemasPanel(userInfoUiState = userInfoState, onEvent = viewModel::onEvent)
        VerticalSpacer(12.dp)
        UserEventsPanel(eventSummaryUiState = eventsState, onEvent = viewModel::onEvent)
    }
}

/**
 * Draws whichever sheet the state names. Every dismiss callback sends HideBottomSheet.
 */
@Composable
private fun UserInfoBottomSheet(
    channelId: String,
    managerId: String,
    sheet: UserInfoState.BottomSheetState,
    viewModel: UserInfoViewModel,
) {
    // The context is read here so the copy toasts can resolve their translated text.
    val context = LocalContext.current
    val onEvent = viewModel::onEvent
    // Hiding is only an action sent to the view model. The sheet goes away when the state returns
    // as Hide.
    val hide = { onEvent(BottomSheetAction.HideBottomSheet) }
    // The toast appears only when the clipboard reports a successful copy, but the sheet is hidden
    // either way. A null text is passed straight to the clipboard.
    val copy = { text: String?, toast: String ->
        if (Clipboard.copyTextFromApp(text)) {
            Toast.show(context, toast)
        }
        hide()
    }
    // Edit, masking, email and medium choices call hide before sending their own action. Number
    // and meet choices send their action without calling hide.
    when (sheet) {
        UserInfoState.BottomSheetState.Hide -> Unit

        // Here the sheet is hidden before the masking-view action, so the close is sent first.
        UserInfoState.BottomSheetState.ViewMaskingSchemaBottomSheet -> ViewMaskingSchemaBottomSheetDialog(
            onMaskingSchemaViewClick = {
                hide()
                onEvent(BottomSheetAction.OnMaskingSchemaViewClick(channelId))
            },
            onDismiss = hide,
        )

        is UserInfoState.BottomSheetState.SelectingMeetNotPaidInUserInfoBottomSheet -> selectingOutboundMeetNotPaidBottomSheet(
            showCallItem = true,
            showOtherMeetItem = !sheet.showSingleObroDexItem,
            onCallItemClick = { onEvent(BottomSheetAction.OnStartObroDex(channelId, managerId, "")) },
            onOtherMeetItemClick = { onEvent(BottomSheetAction.OnStartFrontMeet(channelId, managerId, MeetMode.Audio)) },
            onDismissRequest = hide,
        )

        is UserInfoState.BottomSheetState.SelectingMeetInUserInfoBottomSheet -> {
            // Both number callbacks pass the chosen number into OnStartObroDex. By contrast, the
            // not-paid sheet above passes an empty number, and it shows its other-meet item only
            // when showSingleObroDexItem is false.
            renderSelectingOutboundMeetBottomSheet(
                mobileNumber = sheet.user.mobileNumber,
                landlineNumber = sheet.user.landlineNumber,
                isSelected = sheet.hasMultipleCallNumbers,
                onMobileNumberClick = { onEvent(BottomSheetAction.OnStartObroDex(channelId, managerId, it)) },
                onLandlineNumberClick = { onEvent(BottomSheetAction.OnStartObroDex(channelId, managerId, it)) },
                onFrontMeetClick = { onEvent(BottomSheetAction.OnStartFrontMeet(channelId, managerId, it)) },
                onDismissRequest = hide,
            )
        }

        is UserInfoState.BottomSheetState.SelectingMeetWithSchemeInUserInfoBottomSheet -> {
            // The numbers come straight from the sheet state rather than from its user. The copied
            // text is the schema value's inner value as a string, or null when it is unset. In the
            // null case no toast appears, though the sheet still hides.
            renderSelectingOutboundMeetOrUserSchemeBottomSheet(
                mobileNumber = sheet.mobileNumber,
                landlineNumber = sheet.landlineNumber,
                isSelected = sheet.hasMultipleCallNumbers,
                onMobileNumberClick = { onEvent(BottomSheetAction.OnStartObroDex(channelId, managerId, it)) },
                onLandlineNumberClick = { onEvent(BottomSheetAction.OnStartObroDex(channelId, managerId, it)) },
                onFrontMeetClick = { onEvent(BottomSheetAction.OnStartFrontMeet(channelId, managerId, it)) },
                onEditSchemeClick = {
                    hide()
                    onEvent(BottomSheetAction.OnSolmeNexEditActionClick(sheet.user, sheet.userSchema))
                },
                onCopySchemeClick = {
                    copy(sheet.userSchema.value.value?.toString(), TranslationKeys.phoneCopy.toast.resolve(context))
                },
                onDismissRequest = hide,
            )
        }

        is UserInfoState.BottomSheetState.SelectingMeetWithSchemeNotPaidInUserInfoBottomSheet -> {
            // showOtherMeetItem is fixed to false here, so the Audio front-meet callback is wired
            // up but has no item. The call item starts ObroDex with an empty number.
            selectingOutboundMeetOrUserSchemeNotPaidBottomSheet(
                showCallItem = true,
                showOtherMeetItem = false,
                onCallItemClick = { onEvent(BottomSheetAction.OnStartObroDex(channelId, managerId, "")) },
                onOtherMeetItemClick = { onEvent(BottomSheetAction.OnStartFrontMeet(channelId, managerId, MeetMode.Audio)) },
                onEditSchemeClick = {
                    hide()
                    onEvent(BottomSheetAction.OnSolmeNexEditActionClick(sheet.user, sheet.userSchema))
                },
                onCopySchemeClick = {
                    copy(sheet.userSchema.value.value?.toString(), TranslationKeys.phoneCopy.toast.resolve(context))
                },
                onDismissRequest = hide,
            )
        }

        is UserInfoState.BottomSheetState.ShowEmailSchemaBottomSheet -> EmailSchemaBottomSheet(
            emailValue = sheet.emailValue,
            onEmailValueClick = {
                hide()
                onEvent(BottomSheetAction.OnEmailClick(sheet.channelBillSetting, sheet.user))
            },
            onEditClick = {
                hide()
                onEvent(BottomSheetAction.OnSolmeNexEditActionClick(sheet.user, sheet.userSchema))
            },
            onCopyClick = { copy(sheet.emailValue, TranslationKeys.emailCopy.toast.resolve(context)) },
            onDismissRequest = hide,
        )

        // An app medium opens a user chat on that medium; a built-in one goes to the view model.
        is UserInfoState.BottomSheetState.ShowMediumSelector -> MediumSelectorBottomSheet(
            mediums = sheet.mediumSelectorItems,
            onMediumClick = { item ->
                hide()
                when (item) {
                    is MediumItem.Primitive -> onEvent(
                        BottomSheetAction.OnPrimitiveMediumClick(sheet.channelBillSetting, sheet.managerId, sheet.user, item)
                    )
                    is MediumItem.App -> item.medium.mediumId?.let { mediumId ->
                        viewModel.createAppUserChat(sheet.channelBillSetting.channel.id, sheet.user.id, mediumId, null, null, null)
                    }
                }
            },
            onDismiss = hide,
        )
    }
}
