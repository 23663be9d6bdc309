/*
 * Hosts a micro app in a web view beneath a navigation bar, with a loading indicator and alert
 * handling. MicroAppScreen reads the view model's UI state and sends its side effects to a
 * NavigationEventCollector. While an alert is set, MicroAppScreen shows it, and it hands
 * view-model callbacks to MicroAppContent. MicroAppContent builds the web view once and passes it
 * the token, appearance, request and a shared file chooser. Page events and loading changes flow
 * back to the view model through the onHandleMicroAppEvent and onPageLoading callbacks.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity

import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.GlobalNavigation
import app.component.DefaultProgressContent as defaultProgressContent
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton
import app.extensions.findActivity
import app.webrequest.MicroAppEvent
import app.webrequest.MicroAppRequest
import filechooser.FileChooser
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppWebView

@Composable
private fun MicroAppAlert(
    alert: MicroAppEvent.Alert,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The toast branch shows the message and calls onDismiss in the same composition, so the alert
    // is cleared without user input. The dialog stays until it is dismissed or its OK button is
    // pressed.
    when (alert.alertType) {
        MicroAppEvent.Alert.AlertType.Toast -> {
            Toast.show(context, alert.message)
            onDismiss()
        }
        MicroAppEvent.Alert.AlertType.Dialog -> {
            ChannelDialog(
                onDismissRequest = onDismiss,
                content = {
                    Text(text = alert.message)
                },
                buttons = {
                    showOkButton { onDismiss() }
                }
            )
        }
    }
}

@Composable
fun MicroAppContent(
    microAppRequest: MicroAppRequest,
    uiState: MicroAppUiState,
    onBackPress: () -> Unit,
    onHandleMicroAppEvent: (MicroAppEvent) -> Unit,
    onPageLoading: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps one FileChooser across recompositions. The web view starts requests with this
    // instance, and the launcher callback below returns results to it, so both sides work with the
    // same object.
    val fileChooser = remember { FileChooser() }
    val fileChooserLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The launcher's result code and data are passed unchanged to the chooser's legacy result
        // handler.
        fileChooser.onLegacyActivityResult(it.resultCode, it.data)
    }

    // Main MicroAppContainer
    Column(modifier = modifier.fillMaxSize()) {
        // Top Navigation Bar
        GlobalNavigation(onBackClick = onBackPress, title = {
            Title(uiState.title)
        })
        // MicroApp Container
        Box(modifier = Modifier.fillMaxSize()) {
            // The indicator is composed only while uiState.isLoading is true, above the web view.
            // The page updates that flag through onPageLoading and viewModel.setLoading.
            if (uiState.isLoading) defaultProgressContent(Modifier.fillMaxSize().zIndex(1f))
            // AndroidView has no update block, and the factory runs only when the view is first
            // created. The page therefore loads once, with the jwt and appearance values in
            // uiState at that moment.
            AndroidView(
                factory = { context ->
                    MicroAppWebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        loadMicroApp(
                            jwt = uiState.jwt,
                            appearance = uiState.appearance,
                            request = microAppRequest,
                            webViewAttachmentModule = fileChooser,
                            activityResultLauncher = fileChooserLauncher,
                            onMicroAppEventReceive = onHandleMicroAppEvent,
                            onPageLoading = onPageLoading
                        )
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun MicroAppScreen(
    microAppRequest: MicroAppRequest,
    viewModel: MicroAppViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The key true never changes, so collection starts once when the screen enters composition and
    // is cancelled when it leaves.
    LaunchedEffect(true) {
        viewModel.sideEffectsFlow.collect(NavigationEventCollector(context))
    }

    uiState.microAppAlert?.let {
        // Dismissing either kind of alert calls viewModel.resetUiState.
        MicroAppAlert(alert = it, onDismiss = { viewModel.resetUiState() })
    }

    MicroAppContent(
        microAppRequest = microAppRequest,
        uiState = uiState,
        onBackPress = { context.findActivity()?.finish() },
        onHandleMicroAppEvent = { viewModel.handleMicroAppEvent(it) },
        onPageLoading = { viewModel.setLoading(it) }
    )
}
