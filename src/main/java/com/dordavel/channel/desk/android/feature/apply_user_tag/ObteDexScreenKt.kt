/*
 * Shows a screen for picking tags for one user, with a row of selected tags, an input field and
 * the full tag list. Each user action calls a view-model method. The view model answers in two
 * ways: through uiState, which drives what is drawn, and through one-off effects, which
 * UserTagEffectCollector turns into closing, a toast, a dialog or launching another activity. A
 * tag created in that activity comes back through the launcher to handleCreateTagResult, which
 * passes it to viewModel.createTag.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.DefaultProgressContent as LoadingOverlay
import app.bezier.component.TextField as TextInput
import app.bezier.component.ListItemSize
import app.extensions.getStringExtraOrNull
import kotlinx.collections.immutable.toImmutableList
import app.button.GlobalNavigation
import app.button.BackType
import app.button.GlobalNavigationProperties
import dialog2.DialogQueue
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import usertag.SelectedUserTags
import obtedex.ui.SelectableUserTagList
import java.util.Collections
import java.util.WeakHashMap

// View models already initialized; weak keys let cleared ones be collected.
private val initializedViewModels: MutableSet<ObteDexComposeViewModel> =
    Collections.newSetFromMap(WeakHashMap())

@Composable
fun ObteDexScreen(
    channelId: String,
    managerId: String,
    userId: String,
    selectedTags: List<String>,
    viewModel: ObteDexComposeViewModel = viewModel(),
) {
    val context = LocalContext.current
    // remember keeps one DialogQueue across recompositions, so every Confirm effect goes through
    // the same queue while the screen stays composed.
    val dialogQueue = remember { DialogQueue() }

    // The launcher is registered during composition and passed to the collector, which uses it for
    // Move effects, so that activity's result always lands in handleCreateTagResult.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCreateTagResult(viewModel, result)
    }

    // A constant key starts collection once when the screen enters composition and cancels it when
    // it leaves; recomposition does not restart it, so the collector keeps the values it was first
    // built with.
    LaunchedEffect(true) {
        viewModel.sideEffectFlow.collect(
            UserTagEffectCollector(
                context,
                dialogQueue,
                channelId,
                managerId,
                launcher
            )
        )
    }

    // Initializes each view model once with the first arguments, so if channelId, userId or
    // selectedTags change later, the tags are not reloaded.
    LaunchedEffect(true) {
        if (initializedViewModels.add(viewModel)) {
            viewModel.initialize(channelId, userId, selectedTags)
        }
    }

    // Each new state from the view model recomposes the content below.
    val uiState by viewModel.stateFlow.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        ObteDexScreenContent(
            uiState = uiState,
            onBackClick = { viewModel.clickTopNavigationBackArrow() },
            onConfirmClick = { viewModel.confirmUserTagSelect() },
            onTagCreateRequested = {
                onTagCreateRequested(
                    viewModel
                )
            },
            onTagSelected = { tag -> onTagSelected(viewModel, tag) },
            tagSelectionChanged = { tagName, isSelected ->
                viewModel.changeTagSelection(tagName, isSelected)
            },
            onInputChanged = { viewModel.updateFilterInput(it) },
        )

        // The overlay is placed after the content inside the Box, so it is drawn on top of it.
        if (uiState.isLoading) {
            LoadingOverlay(Modifier.fillMaxHeight())
        }
    }
}

private fun handleCreateTagResult(
    viewModel: ObteDexComposeViewModel,
    result: ActivityResult
) {
    // A result with no data, or without this extra, gives null here, and nothing is created.
    val extraTag = result.data?.getStringExtraOrNull("createTagResult")
    // All three checks must pass: resultCode 65 with extra "vip" calls createTag("vip"), while
    // resultCode 65 with an empty extra, or any other code, does nothing.
    if (result.resultCode == 65 && extraTag != null && extraTag.isNotEmpty()) {
        viewModel.addTagByActivityResult(extraTag)
    }
}

private fun onTagCreateRequested(viewModel: ObteDexComposeViewModel) {
    viewModel.clickAddTagButton()
}

/**
 * Tapping a tag in the selected row always passes true, so this path never deselects.
 */
private fun onTagSelected(viewModel: ObteDexComposeViewModel, tag: String) {
    viewModel.changeTagSelection(tag, true)
}

@Composable
internal fun ObteDexScreenContent(
    uiState: ObteDexComposeUiState,
    onBackClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onInputChanged: (String) -> Unit,
    onTagCreateRequested: () -> Unit,
    onTagSelected: (String) -> Unit,
    tagSelectionChanged: (String, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Chevron),
            onBackClick = onBackClick,
            title = { BasicText(Defaults.obteDex.title.translate()) },
            actions = {
                button(
                    text = { GlobalNavigationTitle.resolveTitle() },
                    onClick = onConfirmClick
                )
            },
        )

        // Selected tag names resolved to their tags, keeping the selection order
        val selectedUserTags = remember(uiState.selectedTags, uiState.currentTags) {
            // If two tags share a name, associateBy keeps the last one; selected names with no
            // matching tag are dropped, so selected ["a","x"] against tags a and b gives [a]. The
            // block runs again whenever either list changes.
            val tagsByName = uiState.currentTags.associateBy { it.name }
            uiState.selectedTags.mapNotNull { tagsByName[it] }.toImmutableList()
        }
        SelectedUserTags(selectedUserTags, onTagSelected)

        TextInput(
            uiState.filterInput,
            onInputChanged,
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp),
            size = ListItemSize.L,
            placeholder = { BasicText(Defaults.userTag.input.placeholder.translate()) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        )

        // The full list gets both the create request and the two-argument selection callback, so
        // it can select and deselect tags.
        SelectableUserTagList(uiState.currentTags, uiState.showAddButtonText, onTagCreateRequested, tagSelectionChanged)
    }
}
