/*
 * Builds the Team ALF chat screen and routes what the user does on it to VelviFenViewModel.
 * VelviFenScreen collects the view model's UI state, passes it down to the stateless
 * VelviFenScreenContent together with callbacks that forward to the view model, and handles
 * reference clicks by opening a dialog, a FAQ or a URL. VelviFenScreenContent shows either a splash
 * with suggested prompts when there are no messages, or a scrolling message list with a
 * scroll-to-bottom button, and it always shows the input bar below. Web links go through openUrl,
 * which prefers a non-browser app and otherwise falls back to an in-app browser.
 */
package app.velvifen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import article.launcher.ArticleLauncher
import app.ui.theme.BezierTheme
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import com.dordavel.channel.desk.android.model.api.VelviFenToolUse
import com.dordavel.channel.desk.android.model.enumerate.TeamMessageAlfReferenceType
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleRevision as ArticleViewType
import feature.velvifen.composable.VelviFenInput
import feature.velvifen.composable.VelviFenAutoScrollSpacer
import feature.velvifen.composable.VelviFenReferenceItem
import feature.velvifen.composable.VelviFenSuggestedQuestions
import feature.velvifen.composable.rememberVelviFenAutoScrollState
import dialog.ReferenceOpenDialog
import app.faq.launch.FaqLauncherFactory
import floatingbutton.FloatingButton
import floatingbutton.FloatingButtonState
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.LocalAttachment
import kotlinx.coroutines.launch
import velvifen.composable.message.VelviFenAnswerContent
import velvifen.composable.message.VelviFenTypingMessage
import velvifen.composable.message.VelviFenMyMessage
import com.dordavel.channel.desk.android.R
import app.component.VerticalSpacer
import app.extensions.findActivity
import java.time.LocalTime
import java.util.Locale

/**
 * Entry point for the screen. The only local UI state kept here is the reference picked for the
 * open dialog, and everything else comes from the view model's uiState.
 * onMessageListScrollStateChanged receives the list's touch reports from VelviFenScreenContent
 * without any change.
 */
@Composable
fun VelviFenScreen(
    onMessageListScrollStateChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: VelviFenViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so no new state is collected while the screen is below the
    // started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onUrlClick: (String) -> Unit = { url -> context.openUrl(url) }
    // When this is non-null the dialog below is shown. Every dialog button sets it back to null,
    // and so does a dismiss.
    var selectedReference by remember { mutableStateOf<VelviFenReferenceItem?>(null) }

    // A clicked document reference asks whether to open it in the app or in the browser
    selectedReference?.let { reference ->
        ReferenceOpenDialog(
            selectedReference?.publishedUrl == null,
            { selectedReference = null },
            {
                // The article is opened from a coroutine because it first has to read the main
                // view model's id and key. selectedReference is cleared on the line after the
                // launch, so the dialog closes without waiting for the article to start.
                scope.launch {
                    val data = viewModel.fetchDataState()
                    // A missing reference field is passed as an empty string, not as null.
                    ArticleLauncher
                        .createLaunchBuilder(context, data.channelId, data.managerId)
                        .start(
                            ArticleViewType.SpecificRevision(
                                spaceId = reference.data?.spaceId ?: "",
                                publishedUrl = reference.data?.url ?: "",
                                articleId = reference.data?.articleId ?: "",
                                revisionId = reference.data?.revisionId ?: "",
                            )
                        )
                }
                selectedReference = null
            },
            {
                // A reference without a published URL is passed to openUrl as an empty string.
                onUrlClick(reference.publishedUrl ?: "")
                selectedReference = null
            },
        )
    }

    // The callbacks passed here reach the view model only through these lambdas, so
    // VelviFenScreenContent keeps no reference to the view model itself.
    VelviFenScreenContent(
        modifier = modifier,
        uiState = uiState,
        onSearchTextChanged = { viewModel.updateText(it) },
        onAttachmentClick = { viewModel.clickAttachment(it) },
        onAction = { viewModel.handleAction(it) },
        onFilesSelected = {
            val attachment = it.firstOrNull() ?: return@VelviFenScreenContent
            viewModel.uploadAttachment(attachment, retry = false)
        },
        onAttachmentRemove = { viewModel.removeAttachment(it) },
        onUrlClick = onUrlClick,
        onReferenceClick = { reference ->
            when (reference.type) {
                // A document does not open at once. It only sets selectedReference, which then
                // shows the dialog above on the next recomposition.
                TeamMessageAlfReferenceType.Document -> selectedReference = reference

                // A FAQ reference opens directly with the FAQ launcher. The reference's language is
                // set on the options in the trailing lambda, and it may be null.
                TeamMessageAlfReferenceType.FaqV2 -> {
                    scope.launch {
                        val data = viewModel.fetchDataState()
                        FaqLauncherFactory
                            .createLauncher(context, data.channelId, data.managerId)
                            .startWithOptions(
                                reference.data?.spaceId ?: "",
                                reference.data?.faqId ?: "",
                            ) { it.setLanguage(reference.data?.language) }
                    }
                }

                // A web reference skips the dialog and opens the URL at once.
                TeamMessageAlfReferenceType.Web -> onUrlClick(reference.publishedUrl ?: "")
            }
        },
        onSuggestedPromptClick = { viewModel.clickSuggestedPrompt(it) },
        onFeedback = { messageId, feedbackType -> viewModel.toggleToolEntry(messageId, feedbackType) },
        onToolUseClick = { viewModel.clickMyToolUse(it) },
        onScrollStateChanged = onMessageListScrollStateChanged,
    )

    // One-off events from viewModel.events are handled here. The upload callback passes retry =
    // true, while a file picked from the input uses retry = false.
    VelviFenSideEffectHandler.handleSideEffects(
        uiState,
        viewModel.events,
        { viewModel.setSearchType(it) },
        { viewModel.uploadAttachment(it, retry = true) },
        { viewModel.removeAttachment(it) },
        { viewModel.setGenerationMode(it) },
    )
}

/**
 * This composable holds no state of its own beyond the list state and the scroll button's derived
 * flag. It decides between the splash and the list only from whether uiState.messages is empty.
 */
@Composable
private fun VelviFenScreenContent(
    modifier: Modifier,
    uiState: VelviFenUIState,
    onSearchTextChanged: (String) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    onAction: (VelviFenAction) -> Unit,
    onFilesSelected: (List<LocalAttachment>) -> Unit,
    onAttachmentRemove: (Attachment) -> Unit,
    onUrlClick: (String) -> Unit,
    onReferenceClick: (VelviFenReferenceItem) -> Unit,
    onSuggestedPromptClick: (VelviFenSuggestedPrompt) -> Unit,
    onFeedback: (messageId: String, feedbackType: Int) -> Unit,
    onToolUseClick: (VelviFenToolUse) -> Unit,
    onScrollStateChanged: (Boolean) -> Unit,
) {
    Box(
        modifier = modifier
            .background(BezierTheme.colors.background)
    ) {
        // The splash background fills the whole box behind the Column, and it is drawn only while
        // there are no messages yet.
        if (uiState.messages.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painter = painterResource(R.drawable.bg_team_alf_splash),
                        contentScale = ContentScale.FillBounds,
                    )
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (uiState.messages.isNotEmpty()) {
                // weight(1f) gives the list all the height the input bar does not use. The
                // constraints' maxHeight is then handed to the list state.
                BoxWithConstraints(modifier = Modifier.weight(1f)) {
                    // The list state is given the viewport height, the messages and whether a
                    // pending reply exists. It then uses the sizes reported below to drive the
                    // list and its bottom spacer.
                    val listState = rememberVelviFenAutoScrollState(
                        constraints.maxHeight,
                        uiState.messages,
                        uiState.receivingMessage != null,
                    )

                    // The pointer loop only watches events and never consumes them, so scrolling
                    // and clicks inside the list still work.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .pointerInput(Unit) {
                                // Report touches on the list to the host screen
                                awaitPointerEventScope {
                                    while (true) {
                                        val event = awaitPointerEvent()
                                        when (event.type) {
                                            // On press the callback gets true only when the list
                                            // cannot scroll further down, that is, when it is at
                                            // the bottom. On release it always gets true.
                                            PointerEventType.Press ->
                                                onScrollStateChanged(!listState.listState.canScrollForward)

                                            PointerEventType.Release -> onScrollStateChanged(true)
                                        }
                                    }
                                }
                            },
                        state = listState.listState,
                        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // A Loading entry in messages adds no list item. Because of this, list
                        // item indices can differ from message indices when such entries are
                        // present.
                        uiState.messages.forEachIndexed { index, message ->
                            when (message) {
                                is VelviFenMessage2.My -> item {
                                    VelviFenMyMessage(
                                        message,
                                        onAttachmentClick,
                                        onToolUseClick,
                                        Modifier.onSizeChanged {
                                            // Each user message reports its height under its
                                            // message index, so the list state can learn how tall
                                            // the messages are.
                                            listState.onItemHeightMeasured(index, it.height)
                                        },
                                    )
                                }

                                is VelviFenMessage2.ReceivingMessage.Content -> item {
                                    // Answers already in the list are passed true, and the pending
                                    // answer below is passed false.
                                    VelviFenAnswerContent(
                                        message,
                                        true,
                                        onUrlClick,
                                        onReferenceClick,
                                        onFeedback,
                                        if (index == uiState.messages.lastIndex) {
                                            // Only the answer at the very last index reports its
                                            // height. Other answers get a plain Modifier.
                                            Modifier.onSizeChanged {
                                                listState.updateScrollOffset(it.height)
                                            }
                                        } else {
                                            Modifier
                                        },
                                    )
                                }

                                is VelviFenMessage2.ReceivingMessage.Typing -> Unit
                            }
                        }

                        // The pending reply gets its own item after the committed messages. An
                        // answer being produced is shown as an answer, and anything else is shown
                        // as a loading indicator.
                        if (uiState.receivingMessage != null) {
                            item {
                                when (uiState.receivingMessage) {
                                    is VelviFenMessage2.ReceivingMessage.Content -> VelviFenAnswerContent(
                                        uiState.receivingMessage,
                                        false,
                                        onUrlClick,
                                        onReferenceClick,
                                        onFeedback,
                                    )

                                    is VelviFenMessage2.ReceivingMessage.Typing -> VelviFenTypingMessage()
                                }
                            }
                        }

                        // The spacer is always the final item, and the list state sets its size.
                        item {
                            VelviFenAutoScrollSpacer(listState)
                        }
                    }

                    val coroutineScope = rememberCoroutineScope()
                    // Offer the scroll button once the last visible item is at least two items above the end
                    val showScrollButton by remember(uiState.messages) {
                        derivedStateOf {
                            val lastVisibleIndex =
                                listState.listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                            lastVisibleIndex != null &&
                                uiState.messages.size >= 2 &&
                                lastVisibleIndex <= uiState.messages.lastIndex - 2
                        }
                    }

                    // A null state is passed when the button should be hidden.
                    FloatingButton(
                        if (showScrollButton) FloatingButtonState.ScrollToBottom else null,
                        {
                            coroutineScope.launch {
                                // The huge offset asks the list to scroll as far past the start of
                                // the last message as it allows, so the bottom of a tall message
                                // comes into view.
                                listState.listState.animateScrollToItem(
                                    uiState.messages.lastIndex,
                                    Int.MAX_VALUE,
                                )
                            }
                        },
                    )
                }
            } else {
                // SplashText uses weighted spacers that share the Column's free space, so the icon
                // and text sit centered above the prompts and the input.
                SplashText()
                if (uiState.suggestedQuestions.isNotEmpty()) {
                    VelviFenSuggestedQuestions(uiState.suggestedQuestions, onSuggestedPromptClick)
                }
            }

            // The input bar sits outside the if/else, so it shows both on the splash and under the
            // message list.
            VelviFenInput(
                input = uiState.input,
                onSearchTextChanged = onSearchTextChanged,
                onAction = onAction,
                onAttachmentClick = onAttachmentClick,
                onFilesSelected = onFilesSelected,
                onAttachmentRemove = onAttachmentRemove,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
            VerticalSpacer(height = 10.dp)
        }
    }
}

/**
 * Picks one line of text from the device language and shows it under the ALF icon, with flexible
 * spacers above and below.
 */
@Composable
fun ColumnScope.SplashText() {
    Spacer(modifier = Modifier.weight(1f))

    // remember has no keys, so the text is chosen once when SplashText enters composition. A
    // change of locale or time after that does not replace the text.
    val selectedText = remember {
        val systemLanguage = Locale.getDefault().language

        when (systemLanguage.lowercase()) {
            "ko" -> {
                // A mutable list is used so that lines for the time of day can be added before one
                // line is picked at random.
                val splashText = mutableListOf(
                    "함께 생각을 정리해 볼까요?",
                    "해결하고 싶은 문제가 있으신가요?",
                    "요즘 관심 있는 주제를 나누어 주세요.",
                    "오늘은 어떤 걸 도와드릴까요?",
                    "궁금한 게 있으시군요!",
                    "무엇이든 편하게 물어봐 주세요.",
                    "찾는 기능이 있으신가요?",
                    "필요한 정보가 있으신가요?",
                )

                val currentTime = LocalTime.now()
                // The branches are checked in order, so a time matching two of them gets only the
                // first. For example, 16:00 matches the second branch and adds its two lines,
                // 16:01 adds the third branch's line, and 20:00 or 05:00 adds nothing.
                when {
                    currentTime.hour in 6..11 -> {
                        splashText.add("좋은 아침이에요!")
                    }

                    (currentTime.hour in 12..15 || (currentTime.hour == 16 && currentTime.minute == 0)) -> {
                        splashText.add("오후의 영감을 같이 찾아볼까요?")
                        splashText.add("커피 한 잔 어때요?")
                    }

                    (currentTime.hour in 16..18 || (currentTime.hour == 19 && currentTime.minute == 0)) -> {
                        splashText.add("오늘 하루 잘 흘러가고 있나요?")
                    }
                }

                // random() cannot fail here because the list always holds the eight base lines.
                splashText.random()
            }

            "ja" -> "AIで業務を素早くスマートに"
            else -> "Work Smarter and Faster with AI"
        }
    }

    Image(
        painter = painterResource(R.drawable.ic_team_alf),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )

    Spacer(modifier = Modifier.height(14.dp))

    Text(
        text = selectedText,
        color = BezierTheme.colors.textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Opens a URL from any Context that has an activity behind it. If findActivity returns null,
 * nothing happens.
 */
private fun Context.openUrl(url: String) {
    val activity = findActivity() ?: return

    // The non-browser flag exists only from API 30 (R), so older devices always go straight to the
    // in-app browser.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        runCatching {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .apply {
                    // Together these flags make startActivity succeed only if a default app that
                    // is not a browser handles the URL. Otherwise it throws, and runCatching turns
                    // that throw into the failure path below.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or
                        Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
                }
                .let(this::startActivity)
        }
            .onFailure {
                // This is the fallback for any exception from the attempt above, including the
                // case where no non-browser app handles the link.
                IntentBuilder
                    .webView(activity, url)
                    .show()
            }
    } else {
        IntentBuilder
            .webView(activity, url)
            .show()
    }
}
