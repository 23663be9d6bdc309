/*
 * Renders the FAQ list screen: a navigation bar with a language button, a search bar, a
 * publish-state filter chip and a paged FAQ list. FaqsScreen collects the view model's UI state,
 * shows whichever bottom sheet that state names, and passes plain values and callbacks to
 * FaqsScreenContent. FaqsScreenContent keeps no state of its own beyond the list scroll position.
 * Reaching the end of the list asks for another page, and each row shows its Q&A in the selected
 * language, or else in the default one.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import androidx.compose.foundation.clickable
import app.icons.Filter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import app.component.DefaultProgressContent
import app.component.SearchBar
import app.component.VerticalSpacer
import document.component.EmptyContentScreen
import document.component.PublishedStateBadge
import app.faq.launch.FaqLauncherFactory
import app.icons.Globe
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.drop
import app.document.spaceselection.LanguageSelectionBottomSheet
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.ListItemSize
import app.bezier.component.addListItemPadding as listItemPadding
import app.button.GlobalNavigation
import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandCommonSelectorContentBottomSheet as SearchCommandSelectorBottomSheet
import searchresults.NoSearchedResultsContent
import search.filterchip.FilterChip as SearchCommandSelector
import search.filterchip.FilterChipActivation as SearchCommandSelectorState
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme

/**
 * Stateless body of the screen: every value comes in as a parameter and every user action goes out
 * through a callback. The caller may pass listState to control or observe scrolling; otherwise one
 * is remembered here.
 */
@Composable
fun FaqsScreenContent(
    isLoading: Boolean,
    query: String,
    onQueryChanged: (String) -> Unit,
    filteredPublishedStates: ImmutableList<SearchCommandValue>,
    onFilterPublishStateClick: () -> Unit,
    faqs: ImmutableList<FaqWithQnas>,
    selectedLanguageCode: String,
    defaultLanguageCode: String,
    onBackPressed: () -> Unit,
    onLanguageButtonClick: () -> Unit,
    onFaqClick: (FaqWithQnas) -> Unit,
    onMoreFaqsNeeded: () -> Unit,
    listState: LazyListState = rememberLazyListState()
) {
    // Skips the initial value and requests more items whenever the end of the list is reached
    LaunchedEffect(listState) {
        // snapshotFlow only emits when the value changes, so one true-to-false change sends one
        // request, and staying at the bottom sends no more until new items make the list
        // scrollable again.
        snapshotFlow { listState.canScrollForward }
            .drop(1)
            .collect { canScrollForward ->
                if (!canScrollForward) onMoreFaqsNeeded()
            }
    }

    // imePadding shrinks the column while the keyboard is open, so the list end and the search bar
    // stay reachable while typing.
    Column(
        modifier = Modifier.fillMaxSize().imePadding()
    ) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Text(text = localizedString(Strings.faq.title))
            },
            actions = {
                button(AppIcons.Globe.imageVector, onClick = onLanguageButtonClick)
            }
        )

        SearchBar(
            query = query,
            onQueryChange = onQueryChanged,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        VerticalSpacer(8.dp)
        LazyRow(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                // With no states chosen the chip is drawn as deactivated; any chosen state, one or
                // more, makes it activated.
                val selectorState = when (filteredPublishedStates.isEmpty()) {
                    true -> SearchCommandSelectorState.DEACTIVATED
                    false -> SearchCommandSelectorState.ACTIVATED
                }
                SearchCommandSelector(
                    activation = selectorState,
                    label = localizedString(Strings.searchCommand.publishState.title),
                    value = filteredPublishedStates.firstOrNull()?.displayValue,
                    leadingIcon = AppIcons.Filter.imageVector,
                    onClick = { onFilterPublishStateClick() }
                )
            }
        }

        VerticalSpacer(8.dp)
        // Tells an empty space apart from an empty search. For example, a query of only spaces
        // with no filter counts as empty, while a query of "abc" or any chosen state counts as a
        // search.
        val isEmpty = query.isBlank() && filteredPublishedStates.isEmpty()
        when {
            // Loading is checked first, so the loading box replaces the list even when earlier
            // FAQs are already loaded.
            isLoading -> {
                DefaultProgressContent(Modifier.fillMaxSize())
            }

            faqs.isEmpty() -> {
                // Nothing typed and nothing filtered gives the empty-content screen; otherwise the
                // search found nothing.
                when (isEmpty) {
                    true -> EmptyContentScreen()
                    false -> NoSearchedResultsContent()
                }
            }

            else -> {
                // Gets the same listState that the end-of-list effect watches, so paging follows
                // this column.
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(faqs) { faqWithQnas ->
                        // Falls back to the default language when the selected one has no Q&A
                        val qna = faqWithQnas.findQnaByLanguage(selectedLanguageCode)
                            ?: faqWithQnas.findQnaByLanguage(defaultLanguageCode)
                        // Title is the first question, or null when the Q&A is missing or has no
                        // questions; a missing Q&A is shown as UnPublished.
                        FaqsListItem(
                            title = qna?.questions.orEmpty().firstOrNull(),
                            description = qna?.answerPlainText,
                            publishedState = qna?.publishState ?: PublishedState.UnPublished,
                            onClick = {
                                onFaqClick(faqWithQnas)
                            })
                    }
                }
            }
        }
    }
}

/**
 * One FAQ row: a one-line title, an optional one-line description and a badge for the publish
 * state on the right.
 */
@Composable
fun FaqsListItem(
    title: String?,
    description: String?,
    publishedState: PublishedState,
    onClick: () -> Unit
) {
    ListItemContainer(
        modifier = Modifier
            .clickable { onClick() }
            .listItemPadding(),
        buttonStyle = ButtonStyle.L,
        center = {
            Column {
                // A null title falls back to the localized untitled text, drawn in the secondary
                // color so it stands apart from real questions.
                Text(
                    text = title ?: localizedString(Strings.faq.untitledQuestion),
                    color = if (title != null) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The second line is left out only for null; an empty string still takes up a
                // line.
                if (description != null) {
                    Text(
                        text = description,
                        color = AppTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        trailing = {
            PublishedStateBadge(publishedState = publishedState, badgeSize = Badge.Size.L)
        }
    )
}

/**
 * Wires FaqsViewModel to the screen and launches a tapped FAQ through FaqLauncherFactory with the
 * given channel, manager and space ids. The language set on the launch builder comes from the UI
 * state at the moment of the tap.
 */
@Composable
fun FaqsScreen(
    channelId: String,
    managerId: String,
    spaceId: String,
    onBackPressed: () -> Unit,
    viewModel: FaqsViewModel = viewModel()
) {
    // The context is needed both to build the filter labels and to create the FAQ launcher.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below started. Callbacks below read uiState when
    // they run, so they see the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // 초기 필터 설정
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition, turning both publish states into
        // search command values with labels built from the context.
        viewModel.setSearchCommands(
            listOf(PublishedState.Published, PublishedState.UnPublished).map {
                with(PublishedStateFilters) { it.toSearchCommandValue(context) }
            }
        )
    }

    // 바텀시트 처리
    when (val state = uiState.bottomSheetState) {
        is FaqsUiState.BottomSheetState.LanguageSelection -> {
            // Choosing a language sends it to the view model at once. Only Done hides the sheet.
            LanguageSelectionBottomSheet(
                defaultLanguage = state.defaultLanguage,
                selectedLanguage = state.selectedLanguage,
                languages = state.supportedLanguages,
                disabledLanguages = persistentListOf(),
                onLanguageClick = { viewModel.changeLanguage(it.code) },
                onDisabledLanguageClick = {},
                onDismissRequest = { viewModel.clearPublishStateFilter() }
            )
        }

        is FaqsUiState.BottomSheetState.SearchPublishStateCommandBottomSheet -> {
            // Typing filters the command list, dismissing hides the sheet, picking one toggles
            // that publish state, and Save applies the picked states.
            SearchCommandSelectorBottomSheet(
                onQueryChange = { viewModel.filterSearchCommands(it) },
                onDismissRequest = { viewModel.clearPublishStateFilter() },
                onItemClick = { viewModel.togglePublishState(it) },
                item = PublishedStateFilters.createPublishStateFilter(
                    state.publishedStates,
                    state.selectedPublishedState
                ),
                onSaveClick = { viewModel.applyPublishStateFilter() }
            )
        }

        // No sheet is drawn; the main content below is always composed whichever state is active.
        FaqsUiState.BottomSheetState.Hide -> Unit
    }

    // 주요 콘텐츠
    FaqsScreenContent(
        isLoading = uiState.isLoading,
        query = uiState.query,
        onQueryChanged = { viewModel.updateSearchQuery(it) },
        filteredPublishedStates = uiState.filteredPublishedStates,
        onFilterPublishStateClick = { viewModel.resetSearchCommands() },
        faqs = uiState.faqs,
        selectedLanguageCode = uiState.selectedLanguageCode,
        defaultLanguageCode = uiState.defaultLanguageCode,
        onBackPressed = onBackPressed,
        onLanguageButtonClick = { viewModel.showLanguageSelectionBottomSheet() },
        onFaqClick = { faqWithQnas ->
            FaqLauncherFactory
                .createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId
                )
                .startWithOptions(spaceId, faqWithQnas.faq.id) { builder ->
                    builder.setLanguage(uiState.selectedLanguageCode)
                }
        },
        onMoreFaqsNeeded = { viewModel.loadMoreFaqs() }
    )
}
