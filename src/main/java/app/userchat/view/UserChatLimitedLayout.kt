/*
 * Draws the screen for a chat session in the Limited state. It shows a scrollable, centered block
 * of avatars, a translated message built around the session's first-opened time, and a refresh
 * control, with an optional trial notice pinned below it. All data comes from
 * ChatSessionState.Limited and the isRefreshing flag. The layout keeps no state of its own beyond
 * scroll position, and onRefresh is handed straight to the button, so the caller owns the refresh
 * lifecycle and must reset isRefreshing itself.
 */
package app.userchat.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillStatus.TrialPeriod
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.Button2 as buttonWithIcons
import app.chat.state4.ChatSessionState
import coil.compose.rememberAsyncImagePainter
import app.util2.DateFormatType
import app.util2.TimeUtils2
import app.ui.text.TranslationKeys as IndexedMessageRepository
import app.ui.text.translate
import io.channel.bezier.component.Avatar
import notice.LimitedNotice
import app.resources.ResourceIds
import app.ui.theme.BezierTheme
import app.compose.text.SingleLineTextScope
import app.compose.text.SingleLineTextScopeInstance

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserChatLimitedLayout(state: ChatSessionState.Limited, isRefreshing: Boolean, modifier: Modifier, onRefresh: () -> Unit) {
    // The background sits on the outer column, so it covers both the scrollable block and the
    // notice underneath.
    Column(modifier = modifier.background(BezierTheme.colors.background)) {
        // The scrollable content shows no overscroll effect
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // weight(1f) gives this column all height left after the notice, which keeps the
            // notice at the bottom. Arrangement.Center centers short content, and verticalScroll
            // lets content taller than that space scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Box stacks its children at the same origin, so the first avatar always
                // renders and the Row below overlays it.
                Box(modifier = Modifier.wrapContentSize()) {
                    Avatar(rememberAsyncImagePainter(model = state.userAvatarUrl, placeholder = painterResource(ResourceIds.avatarPlaceholder)), size = Avatar.AvatarSize.Size90)
                    if (state.hasAssignee) {
                        // Second avatar is drawn over the first one, shifted to the right
                        Row(modifier = Modifier.wrapContentSize()) {
                            // The second avatar starts 74 dp from the left edge. If Size90 is 90
                            // dp wide, the two avatars overlap by 16 dp.
                            Spacer(Modifier.width(74.dp))
                            Avatar(rememberAsyncImagePainter(model = state.assigneeAvatarUrl, placeholder = painterResource(ResourceIds.avatarPlaceholder)), size = Avatar.AvatarSize.Size90)
                        }
                    }
                }
                // The translated string is used as a format pattern, and the Full-style banner
                // date fills its placeholder. String.format ignores surplus arguments, so a
                // translation without a placeholder simply omits the date.
                val text = String.format(translate(IndexedMessageRepository.limitedChat().closedSince().format()), TimeUtils2.format(state.firstOpenedAt, DateFormatType.Full))
                val textColor = BezierTheme.colors.foreground
                SingleLineTextScope.text(
                    text = text,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 24.dp),
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    scope = SingleLineTextScopeInstance
                )
                // The spinner replaces the button instead of sitting beside it, so onRefresh
                // cannot fire again until the caller sets isRefreshing back to false.
                if (isRefreshing) {
                    CircularProgressIndicator(modifier = Modifier.size(30.dp), color = BezierTheme.colors.foreground, strokeWidth = 2.dp)
                } else {
                    val size = ButtonSize.M
                    val type = ButtonType.Secondary
                    val color = ButtonColor.MonochromeDark
                    val icon = painterResource(ResourceIds.refreshIcon)
                    val buttonText = translate(IndexedMessageRepository.common().refresh())
                    buttonWithIcons(size, type, color, onRefresh, text = buttonText, icon = icon)
                }
            }
        }
        // This when is a statement, so any other TrialPeriod value renders no notice. Both
        // branches share the banner title and differ only in the body text.
        when (state.freePaidState) {
            TrialPeriod.BeforeTrial -> LimitedNotice(
                translate(IndexedMessageRepository.limitedChat().banner().title()),
                translate(IndexedMessageRepository.plan().trial().limited().notice().beforeTrial())
            )
            TrialPeriod.AfterTrial -> LimitedNotice(
                translate(IndexedMessageRepository.limitedChat().banner().title()),
                translate(IndexedMessageRepository.plan().trial().limited().notice().afterTrial())
            )
        }
    }
}
