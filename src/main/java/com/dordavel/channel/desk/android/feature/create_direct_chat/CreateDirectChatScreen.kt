/*
 * Renders a screen for picking managers to start a direct chat with, then finishes the hosting
 * Activity with the chosen manager as its result. CreateDirectChatScreen collects state and
 * one-shot events from the view model and wraps the UI in a loading box with retry. It hands the
 * loaded state to the stateless CreateDirectChatContent, whose callbacks route every user action
 * back into a view-model handler. The content switches between an invite prompt and the selection
 * UI, which stacks a chip panel of chosen managers above a search bar and a list of manager rows.
 * Selection lives only in the view model; the composables just read it and report clicks.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Button2 as ActionButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation
import app.component.DefaultProgressContent
import app.component.LoadingBox
import app.component.SearchBar
import app.component.VerticalSpacer
import app.invite2.InviteManagerIntentFactory
import io.channel.desk.android.domain.model.local.SearchCommandValue
import app.component.DefaultProgressContent as LoadingContent
import app.button.GlobalNavigation
import androidx.activity.compose.LocalActivity
import com.dordavel.channel.desk.android.R
import app.ui.text.TranslationKeys as AppStrings
import app.ui.text.localizedString
import app.ui.theme.BezierTheme as AppTheme

/**
 * Entry composable for the Create Direct Chat screen.
 *
 * Owns three responsibilities:
 * 1. Obtains the [CreateDirectChatViewModel] from the current ViewModelStoreOwner.
 * 2. Collects one-shot [CreateDirectChatEvent]s and acts on them (setting the Activity
 *    result and finishing it).
 * 3. Delegates state rendering to [CreateDirectChatContent].
 *
 * @param channelId The ID of the channel, passed on to the invite-manager flow.
 * @param managerId The ID of the manager, passed on to the invite-manager flow.
 * @param onBack Called when the user taps the back arrow in the navigation bar.
 * @param viewModel The screen's view model.
 */
@Composable
fun CreateDirectChatScreen(
    channelId: String,
    managerId: String,
    onBack: () -> Unit,
    viewModel: CreateDirectChatViewModel = viewModel(),
) {
    // Captured by the event collector below, which needs the Activity to set the result and finish
    // it.
    val activity = checkNotNull(LocalActivity.current)

    // Every state emission recomposes the screen; the same state drives LoadingBox and, once
    // loaded, the content.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions do not start a second collector on the same event stream.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is CreateDirectChatEvent.ManagerSelectedEvent -> {
                    // The result code and extra key form the contract with the Activity's caller,
                    // which must read the same key; the extra carries the selected manager's ID
                    // from the event.
                    activity.setResult(
                        5,
                        Intent().putExtra("SIMPLE_INT_INTENT_KEY", event.managerId)
                    )
                    // Finishing right after setting the result closes the screen on selection, so
                    // the caller receives the result.
                    activity.finish()
                }
            }
        }
    }

    // Read in composable scope because CompositionLocals cannot be read inside the onInvite click
    // lambda, which runs outside composition.
    val context = LocalContext.current
    LoadingBox(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onRetry = viewModel::retryLoad,
    ) { loadedState ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Handlers are passed as function references, so the content holds no state of its own
            // and only reports events upward.
            CreateDirectChatContent(
                state = loadedState,
                onQueryChange = viewModel::updateQuery,
                onManagerClick = viewModel::selectManager,
                onRemoveManager = viewModel::deselectManager,
                onDoneClick = viewModel::handleDoneClick,
                onBack = onBack,
                onInvite = { InviteManagerIntentFactory.createLauncher(context, channelId, managerId).launch() },
            )
            // Drawn after the content inside the same Box, so the progress indicator sits on top
            // of the whole screen.
            if (loadedState.isCreating) {
                DefaultProgressContent(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * Root content composable for Create Direct Chat. Stateless; takes [CreateDirectChatUiState]
 * and dispatches UI events upward through lambda parameters.
 *
 * @param state Immutable snapshot of the current UI state.
 * @param onQueryChange Called when the user edits the search text.
 * @param onManagerClick Called when the user taps a manager row.
 * @param onRemoveManager Called with a manager ID when a selected-manager chip is tapped.
 * @param onDoneClick Called when the user taps the done action.
 * @param onBack Called when the user taps the back arrow.
 * @param onInvite Called when the user taps the invite button of the empty view.
 */
@Composable
internal fun CreateDirectChatContent(
    state: CreateDirectChatUiState,
    onQueryChange: (String) -> Unit,
    onManagerClick: (String) -> Unit,
    onRemoveManager: (String) -> Unit,
    onDoneClick: () -> Unit,
    onBack: () -> Unit,
    onInvite: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        GlobalNavigation(
            onBackClick = onBack,
            title = { Text(text = localizedString(AppStrings.createDirectChat.title)) },
            actions = {
                // The done action is only offered when there are managers to pick from.
                if (!state.isAllManagersEmpty) {
                    // Done stays disabled until at least one manager is selected and while a
                    // loading pass runs, so it cannot be pressed with an empty selection.
                    button(
                        text = { localizedString(AppStrings.createDirectChat.done) },
                        enabled = state.hasSelectedManagers && !state.isCreating,
                        onClick = onDoneClick,
                    )
                }
            },
        )

        // With no managers at all, neither the search bar nor the list is shown, only the invite
        // prompt; this matches the hidden done action above.
        if (state.isAllManagersEmpty) {
            InviteManagerEmptyView(
                modifier = Modifier.fillMaxSize(),
                onInvite = onInvite,
            )
        } else {
            // The panel animates in when the first manager is selected and out when the last one
            // is removed; because it leaves composition when empty, its scroll state and counter
            // are created anew each time it reappears.
            AnimatedVisibility(visible = state.hasSelectedManagers) {
                SelectedManagerChipsSection(
                    managers = state.selectedManagers,
                    onRemoveManager = onRemoveManager,
                )
            }

            // The field shows the query from state, so typed text appears only once the view model
            // updates searchQuery.
            SearchBar(
                query = state.searchQuery,
                onQueryChange = onQueryChange,
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // Manager rows, keyed by manager ID.
            LazyColumn(modifier = Modifier.padding(top = 8.dp)) {
                // Keys must be unique in a LazyColumn, so two rows with the same managerId
                // would throw; stable keys keep row identity when a search filters or reorders
                // the list.
                items(state.managers, key = { it.managerId }) { manager ->
                    val isSelected = state.selectedManagerIds.contains(manager.managerId)
                    // Selection is looked up by ID in selectedManagerIds, so a row shows as
                    // selected whenever its manager is in that set, regardless of the current
                    // search.
                    CreateDirectChatManagerItem(
                        manager,
                        isSelected,
                        onClick = { onManagerClick(manager.managerId) },
                    )
                }
            }
        }
    }
}

/**
 * Shown when there are no managers to choose from; offers a button to invite one.
 */
@Composable
internal fun InviteManagerEmptyView(
    modifier: Modifier = Modifier,
    onInvite: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Decorative image with no content description, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.invite_manager_empty),
            contentDescription = null,
            modifier = Modifier.size(140.dp, 120.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = localizedString(AppStrings.inviteManager.empty.title.text),
            color = AppTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Positional arguments follow ActionButton's parameter order: size, style, color, then the
        // click handler.
        ActionButton(
            ButtonSize.L,
            ButtonStyle.Secondary,
            ButtonColor.Blue,
            onInvite,
            text = localizedString(AppStrings.inviteManager.action.invite.button.label.text),
        )
    }
}

// ── Selected-members chip panel ──────────────────────────────────────────────

/**
 * Vertically scrollable flow of filter chips for the currently selected managers, limited
 * to a height of 115dp and framed by dividers.
 *
 * Whenever the number of selected managers grows, the panel scrolls to the end so the
 * newly added chip is visible.
 *
 * Tapping a chip calls [onRemoveManager] with the manager's ID.
 */
@Composable
internal fun SelectedManagerChipsSection(
    managers: List<ManagerSelectionUiModel>,
    onRemoveManager: (String) -> Unit,
) {
    Column {
        Divider(color = AppTheme.colors.divider)

        // Remembered for as long as the panel stays composed, so the chip scroll position survives
        // recompositions.
        val scrollStateForChips = rememberScrollState()
        // The panel is composed only while at least one manager is selected, so on first show with
        // one chip the check 1 < 1 fails and nothing scrolls; going from 1 to 2 chips then
        // scrolls.
        var previousCount by remember { mutableIntStateOf(1) }
        val count = managers.size

        // Auto-scroll to the last (newest) chip whenever a manager is added.
        LaunchedEffect(count) {
            // Only growth scrolls; a removal such as 3 to 2 just stores the new count and leaves
            // the scroll position where the user had it.
            if (previousCount < count) {
                // The scroll state clamps Int.MAX_VALUE to its maximum, so this lands at the
                // bottom of the flow, where the last chip in the list sits.
                scrollStateForChips.scrollTo(Int.MAX_VALUE)
            }
            // Updated on every count change, so the next comparison is against the count this
            // effect last saw.
            previousCount = count
        }

        // heightIn caps the panel at 115dp and anything taller scrolls; the padding comes after
        // verticalScroll, so it scrolls along with the chips.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 115.dp)
                .verticalScroll(scrollStateForChips)
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            for (manager in managers) {
                // Every chip uses the deactivated look, and tapping one removes that manager by ID
                // through the view model.
                FilterChip(
                    activation = FilterChipActivation.DEACTIVATED,
                    display = SearchCommandValue.Display.Avatar(
                        avatarUrl = manager.avatarUrl,
                    ),
                    value = manager.name,
                    onClick = { onRemoveManager(manager.managerId) },
                )
            }
        }
        // The closing divider and a 16dp gap separate the panel from the search bar below.
        Divider(color = AppTheme.colors.divider)
        VerticalSpacer(16.dp)
    }
}
