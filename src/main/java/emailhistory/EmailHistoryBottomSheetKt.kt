/*
 * Shows a bottom sheet with the stored email for one message. The public composable starts a fetch
 * in the view model from the opening data, collects the view model's state and hands it to the
 * private content composable. The content composable draws a title header, a divider, the email or
 * a spinner, and an optional delete button. Link taps and the delete tap come back out through
 * callbacks, and unhandled error events close the sheet.
 */
package emailhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.extensions.findActivity
import app.icons.getArrowTurnRightDown
import app.icons.getTrashIcon
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as buttonWithIcons
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate as translatedString
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.DeepLinkUtils
import app.util2.IntentBuilder
import app.web.WebPageBuilder
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import email.component.EmailBody

@Composable
fun EmailHistoryBottomSheet(
    openingData: EmailHistoryBottomSheetOpeningData,
    onDismissRequest: () -> Unit,
    onDeleteClick: () -> Unit,
    viewModel: EmailHistoryBottomSheetViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Without an activity behind the context, the composable returns before it collects state or
    // starts a fetch, so no sheet is drawn; the activity is needed later to open tapped links.
    val activity = context.findActivity() ?: return

    // By default this collects only while the lifecycle is at least STARTED, so the sheet keeps
    // the last value while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The effect is keyed on openingData, so it runs on first composition and again whenever an
    // unequal opening data object arrives, cancelling the previous run and fetching again.
    LaunchedEffect(openingData) {
        viewModel.fetchEmailHistory(
            openingData.channelId,
            openingData.userChatId,
            openingData.messageId,
            openingData.showDeleteButton,
        )
    }
    // Dismiss the sheet once an unhandled error arrives.
    LaunchedEffect(Unit) {
        // The collector is keyed on Unit, so it starts once and stays active for as long as the
        // sheet stays in composition; events whose ifNotHandled is null leave the sheet open.
        viewModel.getErrorEvents().collect { event ->
            if (event.ifNotHandled != null) {
                onDismissRequest()
            }
        }
    }

    // The sheet opens fully expanded, and skipCollapsed means a downward drag hides it instead of
    // stopping at a collapsed height.
    val properties = BottomSheetBehaviorProperties(
        state = BottomSheetBehaviorProperties.State.Expanded,
        skipCollapsed = true,
    )

    BaseBottomSheetDialog2(
        onDismissRequest = onDismissRequest,
        paddingExtra = 0.dp,
        bsBehavior = properties,
        content = {
            EmailHistoryBottomSheetContent(
                state = state,
                title = openingData.title,
                plainText = openingData.plainText,
                showDeleteButton = openingData.showDeleteButton,
                onDeleteClick = onDeleteClick,
                onUrlClick = { url ->
                    // Mail and phone links go through an intent, everything else opens as a web page.
                    if (DeepLinkUtils.isMailtoLink(url) || DeepLinkUtils.isTelLink(url)) {
                        IntentBuilder.openUrl(activity, url)
                    } else {
                        WebPageBuilder(activity).url(url).show()
                    }
                },
            )
        }
    )
}

@Composable
private fun EmailHistoryBottomSheetContent(
    state: EmailHistoryBottomSheetState,
    title: String,
    plainText: String?,
    showDeleteButton: Boolean,
    onDeleteClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    // Children are laid out in order as header, divider, body and delete button; only the body
    // takes a weight, so it fills the leftover height and pushes the button to the bottom.
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 4.dp)
        ) {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Null, empty or whitespace-only text hides the whole row, icon included; for example
            // "  " shows nothing while " Re: hi" shows one ellipsized line.
            if (plainText != null && !plainText.isBlank()) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = ThemeDefaults.getArrowTurnRightDown().imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = BezierTheme.colors.iconSecondary,
                    )
                    Text(
                        text = plainText,
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }

        // The divider sits at a fixed position between the header and the body, whichever state
        // the body is in.
        HorizontalDivider(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 16.dp,
            ),
            color = BezierTheme.colors.divider,
        )

        // Both branches use weight(1f) on a full-width container, so the delete button stays in
        // the same place while loading and after the email has loaded.
        when (state) {
            is EmailHistoryBottomSheetState.Resolved -> {
                // The padding is applied after the weight, so it sits inside the area the weight
                // gives the email.
                EmailBody(
                    state.content,
                    onUrlClick,
                    Modifier.fillMaxWidth().weight(1f).padding(16.dp),
                )
            }
            EmailHistoryBottomSheetState.Resolving -> {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = BezierTheme.colors.progressIndicator,
                        strokeWidth = 3.dp,
                    )
                }
            }
        }

        // This is the same flag that was sent to the view model when the fetch started, so the
        // button and the fetch both come from one opening data object.
        if (showDeleteButton) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            ) {
                // The tap is forwarded to the caller without closing the sheet here, so dismissing
                // after a delete is left to whoever supplies onDeleteClick.
                buttonWithIcons(
                    size = ButtonSize.XL,
                    type = ButtonType2.Secondary,
                    color = ButtonColor2.MonochromeLight,
                    onClick = onDeleteClick,
                    modifier = Modifier.fillMaxWidth(),
                    rightIcon = rememberVectorPainter(ThemeDefaults.getTrashIcon().imageVector),
                    text = translatedString(Defaults.instance.actions.delete),
                )
            }
        }
    }
}
