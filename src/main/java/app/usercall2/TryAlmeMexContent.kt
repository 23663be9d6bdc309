/*
 * Renders the invitation screen for the TryAlmeMex history state. It is a scrolling column with
 * the shared header, an auto-advancing image carousel, dot indicators, a title and description,
 * and a start button. The pager's current page drives the highlighted dot and both texts through
 * UserCallPageState.findByIndex. An isTouched flag ends the auto-advance loop.
 */
package app.usercall2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.callhistory.component.CallTabScreenHeader
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.usercall.HistoryState
import usercall.state.UserCallPageState
import app.util2.FormatUtils2
import kotlinx.coroutines.delay

@Composable
fun TryAlmeMexContent(
    state: HistoryState.TryAlmeMex,
    showHeader: Boolean,
    headerAlpha: Float,
    onClickStartMeetButton: () -> Unit
) {
    // The whole column scrolls, so the 340 dp carousel, the texts and the button all stay
    // reachable on short screens.
    val scrollState = rememberScrollState()
    // The language is read once and remembered, so page images keep the language from when this
    // composition entered.
    val language = remember { FormatUtils2.getDeviceLanguage() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CallTabScreenHeader(
            state.channelId,
            state.managerId,
            showHeader,
            headerAlpha
        )

        Spacer(Modifier.height(24.dp))

        // Practically endless pager that starts in the middle
        val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2) { Int.MAX_VALUE }
        // The pager starts at index 1073741823 of 2147483647 pages, which leaves about a billion
        // swipes either way. The raw index becomes a page state here and is recomputed on each
        // recomposition, feeding the dots and texts below.
        val currentPage = UserCallPageState.findByIndex(pagerState.currentPage)
        // This flag is shared by the pointer handler and the auto-advance effect. Nothing here
        // resets it, so after a touch the carousel stays manual.
        var isTouched by remember { mutableStateOf(false) }

        // Moves to the next page every two seconds until the user touches the pager
        LaunchedEffect(isTouched) {
            // Keying on isTouched cancels the running loop, including a pending delay or
            // animation, when the flag flips. The restarted effect sees true and ends at once.
            while (!isTouched) {
                delay(2000L)
                // The target is one past the page that is current when the delay ends.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(340.dp)
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        // requireUnconsumed = false catches the press even if the pager's drag
                        // handling consumes it. Only the first down matters, because the flag
                        // never changes back.
                        awaitFirstDown(requireUnconsumed = false)
                        isTouched = true
                    }
                }
        ) { page ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Each page index maps to its state's image for the remembered language. The null
                // description makes accessibility services skip the picture.
                Image(
                    painter = painterResource(UserCallPageState.findByIndex(page).getImageResId(language)),
                    contentDescription = null,
                    modifier = Modifier
                        .width(300.dp)
                        .fillMaxHeight()
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // There is one dot per enum entry, and the active dot is the entry equal to the state
            // derived from the current page.
            UserCallPageState.entries.forEach { page ->
                val color = if (page == currentPage) {
                    BezierTheme.colors.indicatorActive
                } else {
                    BezierTheme.colors.indicatorInactive
                }
                Box(
                    Modifier
                        .size(5.dp)
                        .background(color, CircleShape)
                )
            }
        }

        Spacer(Modifier.height(24.dp))

        // The title and description read the same currentPage, so they change together with the
        // highlighted dot.
        Text(
            text = currentPage.titleKey,
            modifier = Modifier.padding(horizontal = 18.dp),
            color = BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(6.dp))

        Text(
            text = currentPage.descriptionKey,
            modifier = Modifier.padding(horizontal = 18.dp),
            color = BezierTheme.colors.textPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(24.dp))

        // This composable only forwards the click to the caller's callback.
        Button2(
            ButtonSize.L,
            ButtonType2.Primary,
            ButtonColor2.Blue,
            { onClickStartMeetButton() },
            text = translate(Strings.userCall.tryMeet.startMeet)
        )

        Spacer(Modifier.height(24.dp))
    }
}
