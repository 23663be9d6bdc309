/*
 * Shows the topics of one space as a list, driven by a view model's UI state. TopicsScreen
 * collects that state, shows a language-selection bottom sheet when the state asks for one, and
 * passes plain values and callbacks into TopicsScreenContent. TopicsScreenContent shows a progress
 * indicator, an empty screen or a lazy list of TopicsListItem rows. Tapping a row opens the topic,
 * tapping its count opens the space's articles filtered to that topic, and reaching the end of the
 * list asks the view model for more topics. A language picked in the sheet goes back through the
 * view model and changes which localized name each row shows.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import articles.launch.ArticlesNavigator
import com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsUiState.BottomSheetState
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonStyle
import app.bezier.component.ButtonType2
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import document.component.EmptyContentScreen
import app.icons.ArrowRightUpSmall
import app.icons.Globe
import app.ui.theme.ThemeDefaults
import io.channel.bezier.component.Badge
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.document.spaceselection.LanguageSelectionBottomSheet
import app.component.DefaultProgressContent as defaultProgressContent
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.button.GlobalNavigation
import app.topic.nav.TopicIntentFactory

/**
 * The channel, manager and space ids are not used to load data here; they are only handed to the
 * launchers when a row or its count is tapped.
 */
@Composable
fun TopicsScreen(
    channelId: String,
    managerId: String,
    spaceId: String,
    onBackPressed: () -> Unit,
    viewModel: TopicsViewModel = viewModel(),
) {
    val context = LocalContext.current
    // The state is collected only while the lifecycle is at least STARTED, so callbacks that
    // change the view model show up here on the next emission.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Handle language selection bottom sheet
    when (val bottomSheetState = uiState.bottomSheetState) {
        is BottomSheetState.LanguageSelection -> {
            // The sheet is composed next to the content rather than in place of it. It gets an
            // empty hashtag list and a no-op hashtag callback, so only language picking has an
            // effect, and only the picked language's code reaches the view model.
            LanguageSelectionBottomSheet(
                defaultLanguage = bottomSheetState.defaultLanguage,
                selectedLanguage = bottomSheetState.selectedLanguage,
                languages = bottomSheetState.supportedLanguages,
                disabledLanguages = persistentListOf(),
                onLanguageClick = { viewModel.selectLanguage(it.code) },
                onDisabledLanguageClick = { },
                onDismissRequest = { viewModel.hideBottomSheet() },
            )
        }
        BottomSheetState.Hide -> {
            // No bottom sheet displayed
        }
    }

    // The content receives only values and lambdas, so it has no dependency on the view model
    // itself.
    TopicsScreenContent(
        isLoading = uiState.isLoading,
        topicsWithArticleCount = uiState.topicsWithArticleCount,
        selectedLanguageCode = uiState.selectedLanguageCode,
        onBackPressed = onBackPressed,
        onLanguageButtonClick = { viewModel.showLanguageSelectionBottomSheet() },
        onTopicClick = { topicWithCount ->
            TopicIntentFactory.newLauncher(
                context = context,
                channelId = channelId,
                managerId = managerId,
            ).openTopic(
                spaceId = spaceId,
                topicId = topicWithCount.topic.id,
            )
        },
        onTopicCountClick = { topicId ->
            ArticlesNavigator.launcher(
                context = context,
                channelId = channelId,
                managerId = managerId,
            ).startWith(spaceId) {
                // This runs on the articles launch configuration so that the articles screen opens
                // filtered to this topic's id.
                it.setTopicId(topicId)
            }
        },
        onMoreTopicsNeeded = { viewModel.loadMoreTopics() },
    )
}

/**
 * The list state defaults to one remembered here. A caller can pass its own state to observe or
 * drive the scroll position.
 */
@Composable
internal fun TopicsScreenContent(
    isLoading: Boolean,
    topicsWithArticleCount: ImmutableList<TopicWithArticleCount>,
    selectedLanguageCode: String,
    onBackPressed: () -> Unit,
    onLanguageButtonClick: () -> Unit,
    onTopicClick: (TopicWithArticleCount) -> Unit,
    onTopicCountClick: (String) -> Unit,
    onMoreTopicsNeeded: () -> Unit,
    listState: LazyListState = rememberLazyListState(),
) {
    // Detect when the user has scrolled to the end of the list
    LaunchedEffect(listState) {
        // snapshotFlow emits the first value at once and then only when the value changes. While
        // loading or empty, the state is not attached to a list and reads false, so the callback
        // fires immediately. After that it fires again only each time the list goes from
        // scrollable back to its end. The view model therefore sees repeated calls.
        snapshotFlow { listState.canScrollForward }
            .collect { canScrollForward ->
                if (!canScrollForward) {
                    onMoreTopicsNeeded()
                }
            }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Configure global navigation with back button and language selector button
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = TopicsComposables.content,
            actions = {
                button(
                    icon = ThemeDefaults.Globe.imageVector,
                    onClick = onLanguageButtonClick,
                )
            },
        )

        // Loading is checked first, so the empty screen appears only once loading has finished
        // with no topics.
        when {
            isLoading -> defaultProgressContent(Modifier.fillMaxSize())

            topicsWithArticleCount.isEmpty() -> {
                EmptyContentScreen()
            }
            else -> {
                LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Keys are topic ids, so rows keep their identity when more topics are
                    // appended. Compose requires these keys to be unique within the list.
                    items(
                        count = topicsWithArticleCount.size,
                        key = {
                            topicsWithArticleCount[it].topic.id
                        },
                        contentType = { null },
                    ) { index ->
                        val topicWithArticleCount = topicsWithArticleCount[index]
                        // Fallback order: selected language, then any available name, then a
                        // translated default. For example, with "ja" selected and names {"en":
                        // "Billing"}, the row shows "Billing"; with no names at all, it shows the
                        // fallback title.
                        val currentTopicName = topicWithArticleCount.topic.name[selectedLanguageCode]
                            ?: topicWithArticleCount.topic.name.values.firstOrNull()
                            ?: translate(Defaults.topicStrings.fallbackTitle)

                        TopicsListItem(
                            title = currentTopicName,
                            count = topicWithArticleCount.articleCount,
                            onClick = { onTopicClick(topicWithArticleCount) },
                            onTopicCountClick = { onTopicCountClick(topicWithArticleCount.topic.id) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The whole row opens the topic. The count button has its own click handler that opens the
 * filtered articles instead.
 */
@Composable
internal fun TopicsListItem(
    title: String,
    count: Int,
    onClick: () -> Unit,
    onTopicCountClick: () -> Unit,
) {
    // The title is drawn as a large badge on the left. The article count is the text of a small
    // tertiary button on the right, next to an arrow icon.
    ListItemContainer(
        modifier = Modifier
            .clickable(
                onClick = { onClick() },
            )
            .addListItemPadding(),
        buttonStyle = ButtonStyle.L,
        leading = {
            Badge(
                text = title,
                style = Badge.Color.Normal,
                size = Badge.Size.L,
            )
        },
        trailing = {
            val arrowIcon = rememberVectorPainter(ThemeDefaults.ArrowRightUpSmall.imageVector)
            Button2(
                size = ButtonSize.S,
                type = ButtonType2.Tertiary,
                color = ButtonColor2.MonochromeLight,
                text = count.toString(),
                leadingIcon = arrowIcon,
                onClick = onTopicCountClick,
            )
        },
    )
}
