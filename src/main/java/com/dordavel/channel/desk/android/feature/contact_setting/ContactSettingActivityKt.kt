/*
 * Shows a settings screen with one switch that turns the display of device contacts on or off,
 * backed by the READ_CONTACTS permission. ContactSettingsScreen reads the current setting from
 * ContactSettingViewModel, builds a SwitchState and hands it to ContactSettingScreenContent.
 * Turning the switch on either asks for the permission or opens NeedPermissionDialog. Turning it
 * off opens DeviceContactDisabledDialog. Each dialog is shown or hidden by a remembered Boolean,
 * and when it is dismissed or confirmed it writes the result to the view model or animates the
 * switch back.
 */
package com.dordavel.channel.desk.android.feature.contact_setting

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonStyle
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.NoMarker
import app.bezier.component.ChannelDialog
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.Switch
import app.bezier.component.SwitchState
import app.bezier.component.rememberSwitchState
import app.bezier.component.addListItemPadding as sectionItem
import app.dialog.presets.showCancelButton
import app.dialog.presets.showOkButton
import app.ui.text.Strings
import app.ui.text.translate
import kotlinx.coroutines.launch
import app.button.GlobalNavigation
import app.ui.theme.BezierTheme
import app.util2.IntentBuilder

/**
 * Confirmation dialog for turning device contacts off; its title and description come from
 * ContactSettingComposables.
 */
@Composable
private fun DeviceContactDisabledDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Tapping outside does not close this dialog, so only its buttons or a system dismiss request
    // close it, and cancel and dismiss both run the same onDismiss callback.
    ChannelDialog(
        onDismissRequest = onDismiss,
        dismissible = false,
        title = ContactSettingComposables.bodyTextContent,
        message = ContactSettingComposables.footerTextContent,
        buttons = {
            showCancelButton { onDismiss() }
            showOkButton { onConfirm() }
        }
    )
}

/**
 * Dialog explaining that contact access is needed, with an action that leads the user onward via
 * onConfirm.
 */
@Composable
private fun NeedPermissionDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The primary button calls onConfirm and then onDismiss, so the caller's dismiss handler
    // always runs after a confirm as well, which is what hides this dialog.
    ChannelDialog(
        onDismissRequest = { onDismiss() },
        title = ContactSettingComposables.titleTextContent,
        message = ContactSettingComposables.subtitleTextContent,
        buttons = {
            showCancelButton { onDismiss() }
            addButton(
                text = { Strings.permissionDialog.confirmButton.key.translate() },
                type = ButtonType.Primary,
                color = ButtonColor.Blue,
                onClick = {
                    onConfirm()
                    onDismiss()
                }
            )
        }
    )
}

/**
 * Pure layout: a navigation header, a 16dp gap, then a section with one list row whose trailing
 * slot is the switch; the caller owns the switch state and its change handling.
 */
@Composable
private fun ContactSettingScreenContent(
    switchState: SwitchState,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GlobalNavigation(
            onBackClick = onBack,
            title = ContactSettingComposables.globalNavigationContent
        )
        Spacer(modifier = Modifier.height(16.dp))

        SectionGroup(
            modifier = Modifier.fillMaxHeight(),
            header = { ContactSettingComposables.sectionGroupContent(NoMarker) }
        ) {
            ListItemContainer(
                modifier = Modifier.sectionItem(),
                buttonStyle = ButtonStyle.M,
                leading = ContactSettingComposables.captionTextContent,
                trailing = {
                    Switch(switchState)
                }
            )
        }
    }
}

/**
 * Holds the dialog flags and connects the switch, the permission request and the view model.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ContactSettingsScreen(
    onBack: () -> Unit,
    viewModel: ContactSettingViewModel = viewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The switch's initial checked value is taken from the view model's deviceContactShow flow.
    val isDeviceContactEnabled by viewModel.deviceContactShow.collectAsState()
    var isNeedPermissionDialogShown by remember { mutableStateOf(false) }
    var isDeviceContactDisabledDialogShown by remember { mutableStateOf(false) }

    // Runs when the system permission prompt returns: a denial opens the explanation dialog, and a
    // grant enables device contacts and shows a toast.
    val handlePermissionRequestResult: (Boolean) -> Unit = { granted ->
        if (!granted) {
            isNeedPermissionDialogShown = true
        } else {
            viewModel.showDeviceContact()
            Toast.show(context)
        }
    }
    // The result callback above is attached here, so launchPermissionRequest later reports back
    // through it.
    val permissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS, handlePermissionRequestResult)
    // Checking the switch shows the explanation dialog when Accompanist says a rationale should be
    // shown; otherwise it launches the system prompt. Unchecking only opens the confirmation
    // dialog, and the setting stays on until the user confirms.
    val handleChangeCheckedState: (Boolean) -> Unit = { checked ->
        if (checked) {
            if (permissionState.status.shouldShowRationale) {
                isNeedPermissionDialogShown = true
            } else {
                permissionState.launchPermissionRequest()
            }
        } else {
            // Turning the switch off asks for confirmation first
            isDeviceContactDisabledDialogShown = true
        }
    }
    val switchState = rememberSwitchState(
        checked = isDeviceContactEnabled,
        onCheckedChange = handleChangeCheckedState
    )
    // Both buttons animate the switch back to unchecked, because the permission is not yet granted
    // at this point.
    if (isNeedPermissionDialogShown) {
        NeedPermissionDialog(
            onDismiss = {
                isNeedPermissionDialogShown = false
                coroutineScope.launch { switchState.animateToUnchecked() }
            },
            onConfirm = {
                IntentBuilder.openAppSettings(context)
                coroutineScope.launch { switchState.animateToUnchecked() }
            }
        )
    }

    // Cancelling keeps contacts enabled and animates the switch back to checked. Confirming hides
    // them and shows a toast.
    if (isDeviceContactDisabledDialogShown) {
        DeviceContactDisabledDialog(
            onDismiss = {
                isDeviceContactDisabledDialogShown = false
                viewModel.showDeviceContact()
                coroutineScope.launch { switchState.animateToChecked() }
            },
            onConfirm = {
                isDeviceContactDisabledDialogShown = false
                viewModel.hideDeviceContact()
                Toast.show(context)
            }
        )
    }
    // The content is drawn after any dialog call, and it receives the same switchState that the
    // dialogs animate.
    ContactSettingScreenContent(
        switchState = switchState,
        onBack = onBack
    )
}
