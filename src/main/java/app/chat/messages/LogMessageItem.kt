/*
 * Builds one centered log line as a single AnnotatedString. It holds the log content's HTML text,
 * an optional bold trigger note, an optional tappable callback link, an optional end-of-workflow
 * reason and a small timestamp. The callback link carries a string annotation with the user chat
 * id. ClickableText's tap handler looks that annotation up at the tapped offset and passes the id
 * to onClick. Taps elsewhere and long presses do nothing.
 */
package app.chat.messages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.text.format.DateFormat
import app.component.ClickableText
import log.content.EndWorkflowLogContent
import log.content.CallBackCyneTixContent
import log.content.LogItem
import app.util2.TextFormatter2
import app.util2.TimeUtils2
import app.ui.text.translate
import app.ui.text.TranslationKeys as Defaults
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.EndWorkflowReason

@Composable
fun LogMessageItem(
    item: LogItem,
    onClick: (String) -> Unit = ::noOpStringCallback,
) {
    // Read from the device settings through the current context, so the timestamp follows the
    // user's 12- or 24-hour choice.
    val is24Hour = DateFormat.is24HourFormat(LocalContext.current)

    val text = buildAnnotatedString {
        // getText receives the item itself. Its HTML result is converted to styled text before any
        // suffix is added.
        append(TextFormatter2.htmlToAnnotated(item.content.getText(item)))

        // The trigger note is added only when the item has a trigger and its content is pinned,
        // e.g. the content text followed by a bold " (trigger text)".
        if (item.trigger != null && item.content.isPinned) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" (${item.trigger.getText()})")
            }
        }

        // A separating space, so the next part or the timestamp never touches the text before it.
        append(" ")

        // The user chat id is attached so a tap on the link can be resolved in onClick
        if (item.content is CallBackCyneTixContent && item.content.userChatId != null) {
            // The tag must match the one looked up in onClick below. The link text and its
            // trailing space both carry the id, so a tap on either one resolves it.
            val linkColor = BezierTheme.colorsV3.textAccent
            val linkText = Defaults.logMessage().callback().link().translate()
            withAnnotation("callbackUserChatIdAnnotation", item.content.userChatId) {
                withStyle(SpanStyle(color = linkColor, fontWeight = FontWeight.Bold)) {
                    append(linkText)
                    append(" ")
                }
            }

        }

        // A reason is considered only for end-workflow content whose reason code is non-null.
        if (item.content is EndWorkflowLogContent && item.content.reasonCode != null) {
            // A null from fromString shares the empty branch with the reasons that get no
            // description.
            val desc = when (EndWorkflowReason.fromString(item.content.reasonCode)) {
                EndWorkflowReason.EndBySystemOpen ->
                    Defaults.logMessage().endWorkflowReason().systemOpen().translate()
                EndWorkflowReason.EndByZalviLixLimit ->
                    Defaults.logMessage().endWorkflowReason().zalviLixLimit().translate()
                EndWorkflowReason.EndByUnsubscribed ->
                    Defaults.logMessage().endWorkflowReason().unsubscribed().translate()
                EndWorkflowReason.EndByAnonymousError ->
                    Defaults.logMessage().endWorkflowReason().anonymousError().translate()
                EndWorkflowReason.EndByBlockedUser ->
                    Defaults.logMessage().endWorkflowReason().blockedUser().translate()
                EndWorkflowReason.EndByClosedAppMessenger ->
                    Defaults.logMessage().endWorkflowReason().closedAppMessenger().translate()
                EndWorkflowReason.EndWithoutError,
                EndWorkflowReason.EndByAwayMessage,
                EndWorkflowReason.EndByDeleteWorkflow,
                null ->
                    ""
            }

            // An empty description appends nothing, so those reasons leave no empty parentheses
            // behind.
            if (desc.isNotEmpty()) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("($desc)")
                    append(" ")
                }
            }
        }

        // The timestamp is smaller and grey, raised by a baseline-shift multiplier of 2f / 13 / 2,
        // about 0.077.
        withStyle(
            SpanStyle(
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 11.sp,
                baselineShift = BaselineShift(2f / 13 / 2),
            )
        ) {
            // Formats createdAt using the 12- or 24-hour flag read above.
            append(TimeUtils2.formatTime(item.createdAt, is24Hour))
        }
    }

    // fillMaxWidth followed by wrapContentWidth centers the text block at its own width. The two
    // paddings add up to 4dp on top and 14dp at the bottom.
    ClickableText(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .padding(bottom = 10.dp),
        text = text,
        style = TextStyle(
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        ),
        onClick = { offset: Int ->
            text.getStringAnnotations("callbackUserChatIdAnnotation", offset, offset).firstOrNull()?.let {
                // Only an offset inside the callback link finds an annotation. firstOrNull turns
                // any other tap into a no-op.
                onClick.invoke(it.item)
            }
        },
        onLongClick = ::noOpIntCallback,
    )
}

/**
 * Default for onClick when the caller doesn't need link taps.
 */
private fun noOpStringCallback(it: String) { }
private fun noOpIntCallback(i: Int) { }
