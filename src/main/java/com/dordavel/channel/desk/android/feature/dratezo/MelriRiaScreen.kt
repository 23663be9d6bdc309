/*
 * The invite-to-meet screen: the navigation bar with the title and an invite action that is
 * enabled once a manager is checked, a search bar, and the two manager sections of
 * ManagerItemForInvitingMeet rows that a tap checks or unchecks. The view model's Dismiss sets the
 * hosting activity's result to RESULT_OK and closes the screen; back closes it without a result.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.GlobalNavigation
import app.component.LoadingBox
import app.component.SearchBar
import app.extensions.findActivity
import app.invite.InvitableManager
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import com.dordavel.channel.desk.android.model.loading.IdleState
import dratezo.component.ManagerItemForInvitingMeet

@Composable
fun MelriRiaScreen(
    onDismiss: () -> Unit,
    viewModel: MelriRiaViewModel = viewModel(),
) {
    val activity = LocalContext.current.findActivity()
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            if (event.getContentIfNotHandled() == MelriRiaAction.Dismiss) {
                activity?.setResult(Activity.RESULT_OK)
                onDismiss()
            }
        }
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onDismiss,
            title = MelriRiaComposables.globalNavigation,
        ) {
            button(
                text = { Defaults.common.confirm.translate() },
                enabled = (uiState as? IdleState)?.value?.hasAnyCheckedManager == true,
            ) {
                viewModel.inviteManagersToThisMeet()
            }
        }
        LoadingBox(state = uiState, onRetry = {}) { state ->
            Column(modifier = Modifier.fillMaxSize()) {
                SearchBar(
                    query = state.searchingQuery,
                    onQueryChange = viewModel::updateSearchingQuery,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item(content = { MelriRiaComposables.sectionHeader(this, 0) })
                    managerRows(state.managersInChat, viewModel::toggleInvitableManager)
                    item(content = { MelriRiaComposables.subHeader(this, 1) })
                    managerRows(state.managersNotInChat, viewModel::toggleInvitableManager)
                }
            }
        }
    }
}

private fun LazyListScope.managerRows(
    managers: List<InvitableManagerItemState>,
    onToggle: (InvitableManager) -> Unit,
) {
    items(managers, key = { it.invitableManager.manager.id }) { item ->
        val manager = item.invitableManager
        ManagerItemForInvitingMeet(
            manager = manager.manager,
            online = manager.online,
            operatorStatus = manager.operatorStatus,
            isSelected = item.isChecked,
            modifier = Modifier.fillMaxWidth().clickable { onToggle(manager) },
        )
    }
}
