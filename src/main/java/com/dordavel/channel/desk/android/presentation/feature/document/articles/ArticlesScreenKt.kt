/*
 * Renders a searchable, filterable and paged list of articles, plus the single bottom sheet the
 * view model's state currently asks for. ArticlesScreen collects the view model's uiState, picks
 * the bottom sheet from it, and hands plain values and callbacks to the stateless
 * ArticlesScreenContent. ArticlesScreenContent lays out the navigation bar, search bar, three
 * filter chips and the list, and asks for more articles when the list reaches its end. Each chip
 * shows its first selected value plus a "+N" count of the rest. On first composition the
 * publish-state options are handed to the view model before the first article load or topic filter
 * is requested.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.api.document.Topic
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesUiState.BottomSheetState
import app.component.SearchBar
import app.component.VerticalSpacer
import app.component.DefaultProgressContent as defaultProgressContent
import document.component.ArticlesListItem
import document.component.EmptyContentScreen
import search.filterchip.FilterChip
import search.filterchip.FilterChipActivation
import app.icons.assignee
import app.icons.Column
import app.icons.Globe
import app.icons.Tag
import app.ui.theme.DeskIcons
import io.channel.desk.android.domain.model.local.SearchCommandValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.drop
import app.document.spaceselection.LanguageSelectionBottomSheet
import article.launcher.ArticleLauncher
import app.button.GlobalNavigation
import com.dordavel.channel.desk.android.feature.search.compose.SearchCommandCommonSelectorContentBottomSheet as SearchCommandSelectorBottomSheet
import searchresults.NoSearchedResultsContent
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate

/**
 * Stateful entry point that connects the view model to the stateless content below, and launches
 * an article in a separate launcher when it is clicked.
 */
@Composable
fun ArticlesScreen(
    channelId: String,
    managerId: String,
    spaceId: String,
    onBackPressed: () -> Unit,
    viewModel: ArticlesViewModel = viewModel(),
    initialTopicId: String? = null,
) {
    // The context resolves localized strings, shows toasts and starts the article launcher.
    val context = LocalContext.current
    // Collection is tied to the lifecycle, so updates are not collected while the screen is below
    // the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the screen enters composition. The publish-state
    // options are always set first. Then exactly one of two calls follows: the plain initial load,
    // or setTopicFilterBy with the given topic.
    LaunchedEffect(Unit) {
        // Two commands in a fixed order, Published then UnPublished, with display labels resolved
        // through the current context.
        val publishedStateCommands = listOf(
            PublishedState.Published,
            PublishedState.UnPublished,
        ).map { with(DocumentSearchCommandMapper) { it.toPublishStateCommandValue(context) } }

        // Sets the options the publish-state bottom sheet later offers and filters.
        viewModel.setPublishStateValues(publishedStateCommands)

        if (initialTopicId == null) {
            viewModel.loadInitialArticles()
        } else {
            viewModel.setTopicFilterBy(initialTopicId)
        }
    }

    // The sealed state allows at most one sheet at a time. Every sheet calls clearSearchState when
    // dismissed. The publish-state sheet hands the whole command to its toggle, while the author
    // and topic sheets pass only the item's value.
    when (val bottomSheetState = uiState.bottomSheetState) {
        is BottomSheetState.LanguageSelection ->
            LanguageSelectionBottomSheet(
                selectedLanguage = bottomSheetState.selectedLanguage,
                defaultLanguage = bottomSheetState.defaultLanguage,
                languages = bottomSheetState.supportedLanguages,
                disabledLanguages = persistentListOf(),
                onLanguageClick = { viewModel.selectLanguage(it.code) },
                onDisabledLanguageClick = {
                    Toast.show(
                        context,
                        Defaults.languages().selection().toast().disabled().message().resolveString(context),
                    )
                },
                onDismissRequest = { viewModel.clearSearchState() },
            )

        is BottomSheetState.SearchPublishStateCommandBottomSheet ->
            SearchCommandSelectorBottomSheet(
                onQueryChange = { viewModel.filterPublishStateSearchCommands(it) },
                onSaveClick = { viewModel.updatePublishStateFilter() },
                onItemClick = { viewModel.togglePublishStateFilter(it) },
                item = DocumentSearchCommandMapper.buildPublishStateSelectorItem(
                    bottomSheetState.publishedStates,
                    bottomSheetState.selectedPublishedState,
                ),
                onDismissRequest = { viewModel.clearSearchState() },
            )

        is BottomSheetState.SearchAuthorCommandBottomSheet ->
            SearchCommandSelectorBottomSheet(
                onQueryChange = { viewModel.filterAuthorSearchCommands(it) },
                onSaveClick = { viewModel.updateAuthorFilter() },
                onItemClick = { viewModel.toggleAuthorFilter(it.value) },
                item = DocumentSearchCommandMapper.buildAuthorSelectorItem(
                    bottomSheetState.authors,
                    bottomSheetState.selectedAuthors,
                    uiState.selectedLanguageCode,
                    uiState.defaultLanguageCode,
                ),
                onDismissRequest = { viewModel.clearSearchState() },
            )

        is BottomSheetState.SearchTopicCommandBottomSheet ->
            SearchCommandSelectorBottomSheet(
                onQueryChange = { viewModel.filterTopicSearchCommands(it) },
                onSaveClick = { viewModel.updateTopicFilter() },
                onItemClick = { viewModel.toggleTopicFilter(it.value) },
                item = DocumentSearchCommandMapper.buildTopicSelectorItem(
                    bottomSheetState.topics,
                    bottomSheetState.selectedTopics,
                    uiState.selectedLanguageCode,
                    uiState.defaultLanguageCode,
                ),
                onDismissRequest = { viewModel.clearSearchState() },
            )

        // No sheet is rendered, and only the content below is shown.
        BottomSheetState.Hide -> Unit
    }

    // Only plain state values and lambdas cross this boundary, so the content can be previewed or
    // tested without the view model.
    ArticlesScreenContent(
        isLoading = uiState.isLoading,
        query = uiState.query,
        onQueryChanged = { viewModel.updateSearchQuery(it) },
        filteredPublishedStates = uiState.filteredPublishedStates,
        filteredAuthors = uiState.filteredAuthors,
        filteredTopics = uiState.filteredTopics,
        onFilterPublishStateClick = { viewModel.showPublishStateSearchCommandBottomSheet() },
        onFilterAuthorClick = { viewModel.showAuthorSearchCommandBottomSheet() },
        onFilterTopicClick = { viewModel.showTopicSearchCommandBottomSheet() },
        articles = uiState.articles,
        selectedLanguageCode = uiState.selectedLanguageCode,
        onBackPressed = onBackPressed,
        onLanguageButtonClick = { viewModel.showLanguageSelectionBottomSheet() },
        onArticleClick = { article ->
            ArticleLauncher
                .createLaunchBuilder(context, channelId, managerId)
                .start(ArticleRevision.Revisions(spaceId, article.id))
        },
        onMoreArticlesNeeded = { viewModel.loadMoreArticles() },
    )
}

/**
 * Stateless layout. listState is hoisted with a remembered default, so a caller can supply and
 * observe its own scroll state.
 */
@Composable
fun ArticlesScreenContent(
    isLoading: Boolean,
    // Topbar
    query: String,
    onQueryChanged: (String) -> Unit,
    // Filter
    filteredPublishedStates: ImmutableList<SearchCommandValue>,
    filteredAuthors: ImmutableList<Author>,
    filteredTopics: ImmutableList<Topic>,
    onFilterPublishStateClick: () -> Unit,
    onFilterAuthorClick: () -> Unit,
    onFilterTopicClick: () -> Unit,
    // ContentArea
    articles: ImmutableList<Article>,
    selectedLanguageCode: String,
    onBackPressed: () -> Unit,
    onLanguageButtonClick: () -> Unit,
    onArticleClick: (Article) -> Unit,
    onMoreArticlesNeeded: () -> Unit,
    listState: LazyListState = rememberLazyListState(),
) {
    // Keyed on listState, so a new state object restarts the watcher. snapshotFlow emits only when
    // the value changes. Reaching the end therefore triggers one request, and the next request can
    // only come after the list becomes scrollable again, for example once more items are appended.
    LaunchedEffect(listState) {
        // Skips the initial value, then asks for more articles once the list can't scroll further.
        snapshotFlow { listState.canScrollForward }
            .drop(1)
            .collect { canScrollForward ->
                if (!canScrollForward) onMoreArticlesNeeded()
            }
    }

    // navigationBarsPadding keeps the bottom of the list above the system navigation bar.
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = { Title(Defaults.document().articles().translate()) },
            actions = {
                button(
                    icon = DeskIcons.Globe.imageVector,
                    onClick = onLanguageButtonClick,
                )
            },
        )
        // Every keystroke is forwarded through onQueryChanged, and the field shows whatever query
        // the state holds.
        SearchBar(
            query = query,
            onQueryChange = onQueryChanged,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
        VerticalSpacer(8.dp)

        // The chips sit in a horizontally scrolling row, always in the order publish state,
        // author, topic.
        LazyRow(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip only forwards its click. Opening the matching bottom sheet is left to the
            // view model.
            item {
                PublishStateFilterChip(
                    publishStates = filteredPublishedStates,
                    onClick = { onFilterPublishStateClick() },
                )
            }
            item {
                AuthorFilterChip(
                    authors = filteredAuthors,
                    selectedLanguageCode = selectedLanguageCode,
                    onClick = { onFilterAuthorClick() },
                )
            }
            item {
                TopicFilterChip(
                    topics = filteredTopics,
                    selectedLanguageCode = selectedLanguageCode,
                    onClick = { onFilterTopicClick() },
                )
            }
        }

        VerticalSpacer(8.dp)

        // A whitespace-only query does not count as a search. For example, query "  " with no
        // filters and no articles shows the empty-content screen, not the no-results screen.
        val isSearched = query.isNotBlank() || filteredPublishedStates.isNotEmpty() ||
            filteredAuthors.isNotEmpty() || filteredTopics.isNotEmpty()

        // Branch order matters: whenever isLoading is true the spinner replaces everything below,
        // even if articles are already held.
        when {
            isLoading -> defaultProgressContent(Modifier.fillMaxWidth())
            !isSearched && articles.isEmpty() -> EmptyContentScreen()
            isSearched && articles.isEmpty() -> NoSearchedResultsContent()
            else -> LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each row receives the selected language code and reports its own article on
                // click.
                items(articles) { article ->
                    ArticlesListItem(
                        article = article,
                        selectedLanguageCode = selectedLanguageCode,
                        onClick = { onArticleClick(article) },
                    )
                }
            }
        }
    }
}

/**
 * Summarizes the selected publish states. With ["Published", "Unpublished"] it shows "Published
 * +1". With an empty list the description is "" and the chip is deactivated.
 */
@Composable
private fun PublishStateFilterChip(
    publishStates: ImmutableList<SearchCommandValue>,
    onClick: () -> Unit,
) {
    val publishState = publishStates.firstOrNull()
    // The first item's displayValue comes first, then " +" and the count of the remaining items
    // when there is more than one.
    val displayText = with(StringBuilder()) {
        append(publishState?.displayValue.orEmpty())
        if (publishStates.size > 1) {
            append(" +${publishStates.size - 1}")
        }
        toString()
    }
    val activation = when (publishStates.isEmpty()) {
        true -> FilterChipActivation.DEACTIVATED
        false -> FilterChipActivation.ACTIVATED
    }

    // The title stays fixed and only the description reflects the selection.
    FilterChip(
        activation = activation,
        onClick = onClick,
        leadingIcon = DeskIcons.Column.imageVector,
        label = Defaults.articleFilter().document().publishState().translate(),
        value = displayText,
    )
}

/**
 * Summarizes the selected authors by the first author's name and avatar, plus a "+N" count of the
 * rest.
 */
@Composable
private fun AuthorFilterChip(
    authors: ImmutableList<Author>,
    selectedLanguageCode: String,
    onClick: () -> Unit,
) {
    val author = authors.firstOrNull()
    // The .orEmpty() applies only to the right side of ?:. The name comes from the profile for the
    // selected language, else from the first profile in map iteration order, else "". For example,
    // profiles for "en" and "ko" with "ja" selected give the first profile's name.
    val authorName = author?.profile?.get(selectedLanguageCode)?.name
        ?: author?.profile?.values?.firstOrNull()?.name
        .orEmpty()
    // Two selected authors named "Kim" then "Lee" give "Kim +1".
    val authorNameTitle = with(StringBuilder()) {
        append(authorName)
        if (authors.size > 1) {
            append(" +${authors.size - 1}")
        }
        toString()
    }
    val activation = when (authors.isEmpty()) {
        true -> FilterChipActivation.DEACTIVATED
        false -> FilterChipActivation.ACTIVATED
    }

    FilterChip(
        activation = activation,
        onClick = onClick,
        leadingIcon = DeskIcons.assignee.imageVector,
        label = Defaults.articleFilter().manager().author().translate(),
        display = author?.let { SearchCommandValue.Display.Avatar(it.avatarUrl) },
        value = authorNameTitle,
    )
}

/**
 * Summarizes the selected topics with the same first-name-plus-count rule as the author chip.
 */
@Composable
private fun TopicFilterChip(
    topics: ImmutableList<Topic>,
    selectedLanguageCode: String,
    onClick: () -> Unit,
) {
    val topic = topics.firstOrNull()
    // The topic's localized name map is read with the same fallback: selected language, then the
    // first entry, then "".
    val topicName = topic?.name?.get(selectedLanguageCode)
        ?: topic?.name?.values?.firstOrNull()
        .orEmpty()

    val displayName = with(StringBuilder()) {
        append(topicName)
        if (topics.size > 1) {
            append(" +${topics.size - 1}")
        }
        toString()
    }
    // Checking topic == null matches checking for an empty list here, because firstOrNull on a
    // non-null element list returns null only when the list is empty.
    val activation = when (topic == null) {
        true -> FilterChipActivation.DEACTIVATED
        false -> FilterChipActivation.ACTIVATED
    }

    FilterChip(
        activation = activation,
        onClick = onClick,
        leadingIcon = DeskIcons.Tag.imageVector,
        label = Defaults.articleFilter().document().topic().translate(),
        value = displayName,
    )
}
