/*
 * Shows the device contact tab, which shows the contact list only when READ_CONTACTS is granted
 * and the view model's show flag is set, and otherwise shows the permission screen. Contacts load
 * when the list branch first composes and again on every resume while permission is granted.
 * Tapping a contact opens a bottom sheet chosen by the view model's sheet state, and each sheet's
 * callbacks go back into the view model to check paid state, start a call meet or hide the sheet.
 * Declining the contact launches the create-user activity, whose returned user id goes to
 * onCreateLeadUser. Meet request events with a non-null ifNotHandled value are stored as
 * selectedUser and passed to RequestMeetStateResolver.
 */
package app.devicecontact

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.component.LoadingBox as loadingBox
import app.contact.create.CreateUserContactLauncher
import app.dialog.presets.showCancelButton
import app.extensions.findActivity
import app.extensions.getStringExtraOrNull
import app.meet.bottomsheet.SelectingSingleObroDexBottomSheet as selectingSingleObroDexBottomSheet
import app.meet.bottomsheet.SelectingSingleObroDexNotPaidBottomSheet as selectingSingleObroDexNotPaidBottomSheet
import app.meet.request.MeetRequestFailure
import app.ui.text.lifecycleEventObserver
import app.ui.theme.BezierTheme
import app.util2.IntentBuilder
import app.util2.PhoneFormat
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import com.dordavel.channel.desk.android.model.loading.LoadState
import contacts.model.DeviceContact
import dialog.DialogController
import dialog.LocalDialogController as LocalController
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.launch
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import app.ui.text.rememberPermissionState
import presentation.meet.resolver.RequestMeetStateResolver

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun DeviceContactScreen(
    lazyListState: LazyListState,
    onCreateLeadUser: (userId: String) -> Unit,
    viewModel: DeviceContactViewModel = viewModel()
) {
    val context = LocalContext.current
    val controller = LocalController.current
    val scope = rememberCoroutineScope()
    // This flag decides between the list and the permission screen, and it is also passed to the
    // permission screen as isOpenedByUserAction.
    val showDeviceContact by viewModel.deviceContactShowState.collectAsState()
    val obroDexSheetState by viewModel.obroDexSheetStateFlow.collectAsState()
    var showRequestPermissionDialog by remember { mutableStateOf(false) }
    // The callback receives the grant result: a grant calls disableDeviceContactShow, and a denial
    // raises the flag that shows the settings dialog.
    val permissionState = rememberPermissionState(android.Manifest.permission.READ_CONTACTS) {
        it.onPermissionResult(viewModel) { showRequestPermissionDialog = true }
    }
    // Only result code 90 that carries a "userId" extra reaches onCreateLeadUser, and every other
    // result is dropped.
    val createLeadUserLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.onCreateLeadUserResult(onCreateLeadUser)
    }

    // Reloading on resume picks up contact changes, or a permission granted in system settings,
    // made while the screen was in the background.
    lifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && permissionState.status.isGranted) {
            viewModel.getDeviceContact()
        }
    }

    // The dialog is composed for as long as the flag stays true, and dismissing it both closes the
    // controller's dialog and clears the flag.
    if (showRequestPermissionDialog) {
        controller.PermissionRequiredDialog(
            onPermissionSubtitleClick = { context.openSettings() },
            onDismissRequest = { controller.hideRequestPermissionDialog { showRequestPermissionDialog = false } }
        )
    }

    // The value starts as NoFailure, so the resolver has nothing to act on until the view model
    // emits an unhandled event.
    var selectedUser by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }

    // Keyed on Unit, the collection starts once and runs for as long as this screen stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.meetRequestStateFlag.collect {
            it.ifNotHandled?.let {
                selectedUser = it
            }
        }
    }

    // Whatever the resolver decides for the stored failure is written back through
    // updateRequestMeetState.
    RequestMeetStateResolver(selectedUser) { viewModel.updateRequestMeetState(it) }

    // Only these three sheet states draw a sheet, and any other state draws nothing.
    when (val state = obroDexSheetState) {
        is DeviceContactSheetState.DeviceContactDetailsBottomSheet -> DeviceContactBottomSheet(
            deviceContact = state.deviceContact,
            onMeetButtonClick = {
                viewModel.checkPaidStateBeforeStartingObroDex(it)
            },
            onMeetButtonLongClick = {
                viewModel.showSelectingSingleObroDexBottomSheet(it)
            },
            onAddLeadUserButtonClick = {
                context.launchCreateLeadUserActivity(
                    createLeadUserLauncher = createLeadUserLauncher,
                    channelId = state.channelId,
                    managerId = state.managerId,
                    deviceContact = it,
                    deviceCountryCode = state.deviceCountryCode
                )
            },
            onDismiss = {
                viewModel.hideObroDexSheet()
            }
        )

        is DeviceContactSheetState.SelectingSingleObroDexBottomSheet -> {
            // A contact with no number is shown and dialed as an empty string, and the sheet is
            // hidden right after the call meet starts.
            selectingSingleObroDexBottomSheet(
                mobileNumber = state.deviceContact.number ?: "",
                isSelected = state.hasMultipleChannelCallNumbers,
                onMobileNumberClick = {
                    viewModel.startObroDex(
                        state.deviceContact.number ?: "",
                        state.deviceContact.displayName
                    )
                    viewModel.hideObroDexSheet()
                },
                onDismissRequest = {
                    viewModel.hideObroDexSheet()
                },
                formatter = {
                    PhoneFormat.formatNumber(
                        number = it,
                        format = PhoneNumberFormat.INTERNATIONAL,
                        defaultCountryCode = state.countryCodeForFormattingNumber
                    ) ?: ""
                },
            )
        }

        // Clicking the not-paid item still calls startObroDex with an empty number and a null
        // name before it hides the sheet, while dismissing it only hides the sheet.
        DeviceContactSheetState.SelectingSingleObroDexNotPaidBottomSheet -> {
            selectingSingleObroDexNotPaidBottomSheet(
                onItemClick = {
                    viewModel.startObroDex("", null)
                    viewModel.hideObroDexSheet()
                },
                onDismissRequest = {
                    viewModel.hideObroDexSheet()
                }
            )
        }

        else -> {
        }
    }

    when {
        // Both conditions must hold for the list to appear, and if either fails the permission
        // screen is shown instead.
        permissionState.status.isGranted && showDeviceContact -> {
            val deviceContactsState by viewModel.deviceContactsStateFlow.collectAsState()
            // Keyed on the view model, the load runs each time this branch enters composition, for
            // example when the show flag turns on again.
            LaunchedEffect(viewModel) {
                viewModel.getDeviceContact()
            }
            DeviceContactsContent(
                deviceContactsState = deviceContactsState,
                lazyListState = lazyListState,
                onDeviceContactClick = {
                    viewModel.showDeviceContactDetailsBottomSheet(it)
                },
                onGotoSearchClick = {
                    scope.launch {
                        // The channel and manager ids are read inside the launched coroutine, and
                        // if no Activity can be found from the context, no search screen starts.
                        val channelInfo = viewModel.fetchDataState()
                        context.findActivity()?.let { activity ->
                            SearchLoungeBuilder(activity)
                                .setChannelId(channelInfo.channelId)
                                .setManagerId(channelInfo.managerId)
                                .withSearchType(SearchLoungeType.User)
                                .withInitialPageType(SearchCommandHistory.Type.User.DeviceContact)
                                .start()
                        }
                    }
                },
                onRetryClick = {
                    viewModel.getDeviceContact()
                }
            )
        }

        else -> {
            // Dismissing this screen turns the show flag on, and asking for permission opens the
            // settings dialog above.
            DeviceContactPermissionRequired(
                readContactsPermissionState = permissionState,
                showGrantContactInForeground = showDeviceContact,
                onSetDeviceContactShowEnabled = { viewModel.disableDeviceContactShow() },
                onShowNeedPermissionDialog = { showRequestPermissionDialog = true }
            )
        }
    }
}

@Composable
private fun DeviceContactsContent(
    deviceContactsState: LoadState<List<DeviceContact>>,
    lazyListState: LazyListState,
    onDeviceContactClick: (DeviceContact) -> Unit,
    onGotoSearchClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The loadingBox draws loading and error states from the LoadState, offers onRetryClick as its
    // retry, and passes the loaded list to the content lambda.
    loadingBox(
        state = deviceContactsState,
        modifier = Modifier
            .fillMaxWidth()
            .background(BezierTheme.colorsV3.background),
        onRetry = onRetryClick
    ) {
        when {
            // A loaded but empty list shows the empty view instead of an empty list.
            it.isEmpty() -> DeviceContactEmpty()
            else -> DeviceContactList(
                items = it,
                lazyListState = lazyListState,
                onItemClick = onDeviceContactClick,
                onSearchBarClick = onGotoSearchClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun DialogController.PermissionRequiredDialog(
    onPermissionSubtitleClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The dialog is handed to the controller at default priority instead of being composed in
    // place, which is why hiding it calls controller.dismiss.
    this.showWithContent(DialogPriority.Default) {
        ChannelDialog(
            onDismissRequest = { onDismissRequest() },
            title = DeviceContactComposables.primaryLambda,
            message = DeviceContactComposables.secondaryLambda,
        ) {
            // Cancel goes through the same dismiss path, so it also clears the screen's dialog
            // flag.
            showCancelButton(onClick = {
                onDismissRequest()
            })

            // The primary button opens system settings and then dismisses, so the flag is reset
            // before the user comes back on resume.
            addButton(
                text = { PermissionSubtitleProvider.permissionSubtitle() },
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = {
                    onPermissionSubtitleClick()
                    onDismissRequest()
                }
            )
        }
    }
}

/**
 * The controller dismisses first, and then onHide clears the caller's flag so the dialog is not
 * composed again.
 */
private fun DialogController.hideRequestPermissionDialog(onHide: () -> Unit) {
    this.dismiss()
    onHide()
}

private fun android.content.Context.openSettings() = IntentBuilder.openAppSettings(this)

/**
 * The receiver is the permission grant result: true turns the show flag on, and false asks for the
 * settings dialog.
 */
private fun Boolean.onPermissionResult(
    viewModel: DeviceContactViewModel,
    onRequestDialogShow: () -> Unit
) {
    when {
        this -> {
            viewModel.disableDeviceContactShow()
        }
        else -> {
            onRequestDialogShow()
        }
    }
}

/**
 * Any result code other than 90 is ignored, and a 90 result with no "userId" extra returns without
 * calling back.
 */
private fun ActivityResult.onCreateLeadUserResult(onCreateLeadUser: (userId: String) -> Unit) {
    when (resultCode) {
        90 -> {
            val userId = data?.getStringExtraOrNull("userId") ?: return
            onCreateLeadUser(userId)
        }
    }
}

private fun android.content.Context.launchCreateLeadUserActivity(
    createLeadUserLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>,
    channelId: String,
    managerId: String,
    deviceContact: DeviceContact,
    deviceCountryCode: String
) {
    // The create-user screen is started through the caller's launcher, so its result comes back to
    // onCreateLeadUserResult and is prefilled with the contact's name, phone number and email.
    CreateUserContactLauncher.createNavigator(
        context = this@launchCreateLeadUserActivity,
        channelId = channelId,
        managerId = managerId
    ).startForResultWithExtra(createLeadUserLauncher) {
        it.setName(deviceContact.displayName)
        // The stored number is formatted for dialing against the device country code before it
        // prefills the form.
        it.setPhoneNumber(
            PhoneFormat.parseNumber(
                number = deviceContact.number,
                defaultCountryCode = deviceCountryCode
            )
        )
        it.setEmail(deviceContact.email)
    }
}
