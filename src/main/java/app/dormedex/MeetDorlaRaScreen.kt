/*
 * Shows an instant chat as a modal bottom sheet that animates to its half-expanded anchor on entry
 * and dismisses the screen once it settles at collapsed. The screen collects UI state from the
 * view model, initializes it from the meet service's current session and releases it on leaving
 * composition. Scroll events from the view model's results flow drive one shared LazyListState,
 * and each event acts at most once through getIfNotHandled. The content composable holds no state:
 * it renders a title, a list of messages and new-message dividers, and an input whose send button
 * depends on the text.
 */
package app.dormedex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottomsheet.ChannelModalBottomSheet
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import bottomsheet.ModalBottomSheetState
import bottomsheet.SheetValue
import app.reader.isLastPage
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import dorlara.event.DorlaRaScrollEvent
import dorlara.ui.renderInstantMeetMessage
import dorlara.ui.MeetDorlaRaMessageInput
import dorlara.ui.renderNewMessageDivider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.drop

@Composable
fun MeetDorlaRaScreen(
    onDismissRequest: () -> Unit,
    viewModel: MeetDorlaRaViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val sheetState = remember { ModalBottomSheetState() }
    val lazyListState = rememberLazyListState()
    val density = LocalDensity.current

    LaunchedEffect(Unit) {
        // If the session is null at first composition, initialize is skipped, and this effect
        // keyed on Unit does not run again when a session appears later.
        DeskMeetService.meetDorlaRaManagerFlow.value?.let(viewModel::initialize)
    }

    LaunchedEffect(Unit) {
        sheetState.animateTo(SheetValue.HalfExpanded)
    }

    LaunchedEffect(Unit) {
        // The initial sheet value is skipped; only a later collapse dismisses the screen.
        snapshotFlow { sheetState.currentValue }.drop(1).collect { sheetValue ->
            if (sheetValue == SheetValue.Collapsed) {
                onDismissRequest()
            }
        }
    }

    // release runs when the screen leaves composition, pairing with the initialize call above.
    DisposableEffect(Unit) { onDispose(viewModel::release) }
    LaunchedEffect(Unit) {
        // An event whose getIfNotHandled already returned its action yields null on a later call
        // and falls to the null branch, so it never scrolls twice.
        viewModel.results.collect { event ->
            when (val action = event.getIfNotHandled()) {
                is DorlaRaScrollEvent.ScrollToIndex -> lazyListState.scrollToItem(action.index)
                DorlaRaScrollEvent.ScrollToLastIfAtEnd -> {
                    // Follows new content only while the list already shows its last page, so a
                    // reader scrolled up to older messages stays where they are.
                    if (lazyListState.isLastPage()) {
                        lazyListState.animateScrollToItem(uiState.lastIndex)
                    }
                }
                // Unlike the case above, this scrolls to the end whatever the current position.
                DorlaRaScrollEvent.ScrollToLast -> lazyListState.animateScrollToItem(uiState.lastIndex)
                null -> Unit
            }
        }
    }

    ChannelModalBottomSheet(
        content = MeetDorlaRaSingletons.emptyContent,
        sheetState = sheetState,
        peekHeight = 56.dp,
        anchorOffset = { sheetValue, totalSheetHeight ->
            when (sheetValue) {
                SheetValue.Collapsed -> 0
                // With a total sheet height of 1000 px, half-expanded gives 660, collapsed 0 and
                // expanded 1000.
                SheetValue.HalfExpanded -> (totalSheetHeight * 0.66).toInt()
                SheetValue.Expanded -> totalSheetHeight
            }
        },
        sheetContent = {
            MeetDorlaRaScreenContent(
                instantMeetMessages = uiState.messages.toImmutableList(),
                inputText = uiState.inputText,
                lazyListState = lazyListState,
                onInputTextChanged = viewModel::updateInputText,
                enabled = uiState.inputText.isNotBlank(),
                onSendButtonClick = viewModel::sendMessage,
            )
        },
    )
}

@Composable
fun MeetDorlaRaScreenContent(
    instantMeetMessages: ImmutableList<MessageItem2>,
    inputText: String,
    lazyListState: LazyListState,
    onInputTextChanged: (String) -> Unit,
    enabled: Boolean,
    onSendButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(BezierTheme.colors.backgroundColor)
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = 17.dp)
                .fillMaxWidth(),
            text = Defaults.meet().dorlaRa().title().translate(),
            color = BezierTheme.colors.textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        HorizontalDivider(color = BezierTheme.colors.dividerColor)
        // weight(1f) gives the list all the height left after the title, divider and input, which
        // keeps the input pinned at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = lazyListState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // This header sits at list index 0, so each message's position in the LazyColumn is
            // its index in the messages plus one.
            item(content = MeetDorlaRaSingletons.itemContent)

            items(instantMeetMessages) { item ->
                when (item) {
                    is MessageItem2.Text -> renderInstantMeetMessage(item)
                    MessageItem2.NewMessage -> renderNewMessageDivider()
                }
            }
        }
        // Placed outside the LazyColumn, the input stays visible and does not scroll with the
        // messages.
        MeetDorlaRaMessageInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 20.dp),
            value = inputText,
            onValueChanged = onInputTextChanged,
            enabled = enabled,
            onSendButtonClick = onSendButtonClick
        )
    }
}
