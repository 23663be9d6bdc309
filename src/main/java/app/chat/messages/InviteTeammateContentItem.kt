/*
 * Shows a chat invite message: the team name in bold, then a localized sentence filled with the
 * number of manager ids, then a bold label that calls onClick when tapped. The styled text is
 * built once and rebuilt only when item or context changes.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.noRippleClickable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import app.ui.theme.BezierTheme
import log.content.InviteTeammateMessageItem

@Composable
fun InviteTeammateContentItem(
    item: InviteTeammateMessageItem,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on both item and context, so a new item or a new context re-resolves the localized
    // format string.
    val message = remember(item, context) { buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            // The trailing space keeps the bold team name apart from the sentence that follows.
            append(item.teamName + " ")
        }
        val messageFormat = resolveString(
            Defaults.instance.messageStrings.messages.invite.teammate.format.text,
            context
        )
        // The count is passed as a String, so for three manager ids the format's single
        // placeholder receives "3".
        append(messageFormat.format(item.managerIds.size.toString()))
    } }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 19.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = message,
            color = BezierTheme.colors.text,
            fontSize = 13.sp,
            textAlign = TextAlign.Start,
        )
        // Clickable comes before padding, so the 2dp padding is part of the tap area.
        Text(
            text = translate(Defaults.instance.inviteStrings.invite.button.label.text),
            modifier = Modifier
                .noRippleClickable { onClick() }
                .padding(2.dp),
            color = BezierTheme.colors.subText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    }
}
