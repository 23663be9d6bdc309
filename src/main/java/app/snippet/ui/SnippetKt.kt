/*
 * Renders a snippet as a card whose body is built from a list of typed component properties. The
 * public entry gets a SnippetViewModel, starts loading and event collection once, then switches on
 * the view model's state to show a loading card, an error card, or the loaded content plus an
 * optional dropdown bottom sheet. Loaded content maps each properties object to its composable
 * through toUiComponent, which routes user interactions back to view model calls tagged with the
 * component's id. While a submission is in flight, a dimmed overlay covers the card and swallows
 * taps.
 */
package app.snippet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionStyle
import app.component.DefaultProgressContent as defaultProgressContent
import app.ui.shape.pillBackground
import app.bezier.component.SectionLabel as sectionLabel
import app.extensions.findActivity
import app.ui.theme.BezierTheme
import snippet.properties.InvalidTypeSnippetProperties
import snippet.properties.SnippetButtonProperties
import snippet.properties.SnippetDividerProperties
import snippet.properties.SnippetDropdownProperties
import snippet.properties.SnippetImageProperties
import snippet.properties.SnippetInputProperties
import snippet.properties.SnippetKeyValueProperties
import snippet.properties.SnippetListProperties
import snippet.properties.SnippetProperties
import snippet.properties.SnippetSpacerProperties
import snippet.properties.SnippetTextProperties
import snippet.properties.SnippetTimelineProperties
import snippet.ui.component.SnippetButton
import snippet.ui.component.SnippetDropdown
import snippet.ui.component.SnippetImage
import snippet.ui.component.SnippetItemsBottomSheet
import snippet.ui.component.SnippetSpacer
import snippet.ui.component.SnippetText
import snippet.ui.component.renderSnippetInput
import snippet.ui.component.renderSnippetKeyValue
import snippet.ui.component.snippetDivider
import snippet.ui.component.snippetList
import snippet.ui.component.timeline as snippetTimeline
import kotlinx.collections.immutable.ImmutableList

/**
 * Loads and renders the snippet for the given channel, user and snippet ids,
 * using a view model keyed by [snippetId].
 */
@Composable
fun Snippet(displayName: String, channelId: String, userId: String, snippetId: String) {
    // The key gives each distinct snippetId its own view model instance within the same owner, so
    // two snippets on one screen never share state; the same id reuses the existing instance.
    val vm: SnippetViewModel = viewModel(key = snippetId)
    Snippet(displayName, channelId, userId, snippetId, vm)
}

/**
 * Variant of [Snippet] that takes the [SnippetViewModel] to use.
 * Renders loading, error and loaded states, and the dropdown bottom sheet when one is open.
 */
@Composable
fun Snippet(
    displayName: String,
    channelId: String,
    userId: String,
    snippetHookId: String,
    vm: SnippetViewModel = viewModel(),
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Keyed on Unit, this runs once when the composable enters composition and is not restarted if
    // channelId, userId or snippetHookId change later.
    LaunchedEffect(Unit) { vm.load(channelId, userId, snippetHookId) }
    LaunchedEffect(Unit) {
        // Collection lives as long as this composable stays in composition and is cancelled when
        // it leaves, so alerts emitted afterwards are not shown here.
        vm.events.collect(SnippetAlertCollector(activity))
    }
    val state by vm.state.collectAsState()

    // Binding the delegated state to a local val lets the branches smart-cast it, which a
    // delegated property does not allow.
    when (val snippetState = state) {
        is SnippetState.LoadedState -> {
            SnippetContent(
                text = displayName,
                items = snippetState.snippetProperties,
                isSubmitting = snippetState.isSubmitting,
                onInputChanged = { id, inputValue -> vm.updateInputValue(id, inputValue) },
                onActionSelected = { vm.clickButton(it) },
                onComponentAction = { componentId, itemId -> vm.clickListItem(componentId, itemId) },
                onTextChanged = { vm.onInputSelected(it) },
            )
            // The sheet is drawn only while the loaded state carries a dropdown state, and a
            // selection is reported together with that dropdown's id.
            val dropdown = snippetState.dropdownBottomSheetState
            if (dropdown != null) {
                SnippetItemsBottomSheet(
                    items = dropdown.items,
                    selected = dropdown.selectedItemId,
                    onDismissRequest = { vm.clearLoading() },
                    onItemClick = { selectedItem -> vm.toggleDropdownItem(dropdown.dropdownPropertiesId, selectedItem.id) },
                )
            }
        }

        SnippetState.ErrorState -> ErrorSnippet(displayName)
        SnippetState.LoadingState -> LoadingSnippet(displayName)
    }
}

/**
 * Minimal content wrapper that places snippets inside a labeled section,
 * covered by a loading overlay while submitting.
 */
@Composable
private fun SnippetContent(
    text: String,
    items: ImmutableList<SnippetProperties>,
    isSubmitting: Boolean,
    onInputChanged: (String, String) -> Unit,
    onActionSelected: (String) -> Unit,
    onComponentAction: (String, String) -> Unit,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box lets the overlay size itself to the card through matchParentSize.
    Box(
        modifier = modifier,
    ) {
        SectionGroup(
            type = SectionStyle.Card,
            header = { sectionLabel(text = text) },
            content = {
                items.forEach { toUiComponent(it, onInputChanged, onActionSelected, onComponentAction, onTextChanged) }
            },
        )
        if (isSubmitting) {
            // Drawn after the section, so it sits on top of the section's content.
            SubmittingLoadingContent(Modifier.matchParentSize())
        }
    }
}

private val SUBMITTING_SCRIM_RADIUS = 16.dp

@Composable
private fun SubmittingLoadingContent(modifier: Modifier = Modifier) {
    // The clickable with an empty handler consumes taps so inputs and buttons underneath cannot be
    // used while submitting.
    Box(
        modifier = modifier
            .pillBackground(
                color = BezierTheme.colors.dimmedBackground,
                radius = SUBMITTING_SCRIM_RADIUS,
            )
            .clickable { /* block interactions */ },
        contentAlignment = Alignment.Center,
    ) {
        defaultProgressContent()
    }
}

/**
 * Each callback is bound to the component's own id. For example, a button with id "b1" calls
 * onActionSelected("b1"), which in Snippet becomes vm.onButtonClick("b1"). A list tap on item "i2"
 * in list "l1" becomes onComponentAction("l1", "i2"). A dropdown passes only its own id to
 * onTextChanged. Invalid types render nothing.
 */
@Composable
fun toUiComponent(
    comp: SnippetProperties,
    onInputChanged: (String, String) -> Unit,
    onActionSelected: (String) -> Unit,
    onComponentAction: (String, String) -> Unit,
    onTextChanged: (String) -> Unit,
) = when (comp) {
    is SnippetTextProperties -> SnippetText(comp)
    is SnippetButtonProperties -> SnippetButton(comp) { onActionSelected(comp.id) }
    is SnippetInputProperties -> renderSnippetInput(comp, { onInputChanged(comp.id, it) })
    is SnippetDropdownProperties -> SnippetDropdown(comp) { onTextChanged(comp.id) }
    is SnippetListProperties -> snippetList(comp, { itemId -> onComponentAction(comp.id, itemId) })
    is SnippetKeyValueProperties -> renderSnippetKeyValue(comp)
    is SnippetDividerProperties -> snippetDivider()
    is SnippetSpacerProperties -> SnippetSpacer(comp)
    is SnippetTimelineProperties -> snippetTimeline(comp)
    is SnippetImageProperties -> SnippetImage(comp.url)
    is InvalidTypeSnippetProperties -> Unit
}

/** Card shown when the snippet failed to load. */
@Composable
private fun ErrorSnippet(text: String, modifier: Modifier = Modifier) {
    // Uses the same card style and header as the loaded content, so only the body changes between
    // states.
    SectionGroup(
        modifier = modifier,
        type = SectionStyle.Card,
        header = { sectionLabel(text = text) },
        content = SnippetComposables.titleLambda,
    )
}

/** Card shown while the snippet is loading. */
@Composable
private fun LoadingSnippet(text: String, modifier: Modifier = Modifier) {
    SectionGroup(
        modifier = modifier,
        type = SectionStyle.Card,
        header = { sectionLabel(text = text) },
        content = SnippetComposables.spacerLambda,
    )
}
