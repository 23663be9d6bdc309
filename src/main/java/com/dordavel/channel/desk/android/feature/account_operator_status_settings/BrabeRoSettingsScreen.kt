/*
 * Connects the settings view model to a Compose screen. UI state flows down into the content
 * composable, and user actions flow back as view model calls. One-shot events are collected into
 * toasts or a finish. The content draws the type selector bottom sheet when the state asks for it,
 * a progress indicator while loading, and the navigation bar above the status list.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.GlobalNavigation
import app.component.VerticalSpacer
import app.component.DefaultProgressContent as defaultProgressContent
import brabero.selector.BrabeRoStateSelector
import io.channel.desk.android.domain.model.OperatorStatusType
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusTypeSelectorBottomSheet

@Composable
fun BrabeRoSettingsScreen(
    onFinish: () -> Unit,
    viewModel: BrabeRoSettingsViewModel = viewModel(),
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current

    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in, and it stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect(ToastEventCollector(onFinish, context))
    }
    // Choosing a type applies it and then calls clearState, which is the same call used when the
    // sheet is dismissed.
    BrabeRoSettingsScreenContent(
        uiState = uiState,
        onBackClick = viewModel::finish,
        onStatusSelected = viewModel::selectPresetByStateValue,
        onTypeSelected = { operatorStatusType ->
            viewModel.changeOperatorStatusType(operatorStatusType)
            viewModel.clearState()
        },
        onDismissBottomSheet = viewModel::clearState,
    )
}

@Composable
private fun BrabeRoSettingsScreenContent(
    uiState: BrabeRoSettingsUiState,
    onBackClick: () -> Unit,
    onStatusSelected: (String) -> Unit,
    onTypeSelected: (OperatorStatusType.Type) -> Unit,
    onDismissBottomSheet: () -> Unit,
) {
    // The sheet is drawn only for TypeSelectorBottomSheet, and Hidden draws nothing.
    when (val bottomSheetState = uiState.bottomSheetState) {
        is BrabeRoSettingsUiState.BottomSheetState.TypeSelectorBottomSheet -> {
            OperatorStatusTypeSelectorBottomSheet(
                state = bottomSheetState.state,
                onDismiss = onDismissBottomSheet,
                onItemClick = onTypeSelected,
            )
        }

        BrabeRoSettingsUiState.BottomSheetState.Hidden -> { /* no-op */ }
    }

    // The indicator is drawn alongside the column below, not in place of it, so the status list
    // stays composed while loading.
    if (uiState.isLoading) {
        defaultProgressContent(modifier = Modifier.fillMaxWidth())
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        GlobalNavigation(onBackClick = onBackClick, title = ComposableSingletons.lambda)
        VerticalSpacer(height = 16.dp)
        BrabeRoStateSelector(
            selectorStateList = uiState.states,
            onItemClick = onStatusSelected,
        )
    }
}
