/*
 * Draws a centered notice that invitations failed for the listed names, followed by a bold,
 * link-colored label that calls onClick when tapped. The notice is one annotated string: the names
 * in bold, then a space and the localized failure message. Null names are replaced by a localized
 * fallback.
 */
package app.chat.messages

import android.content.Context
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
import log.content.InviteFailedManagerMessageItem

@Composable
fun InviteFailedManagerContentItem(item: InviteFailedManagerMessageItem, onClick: () -> Unit) {
  val context = LocalContext.current
  // Keyed on item and context, so the string is rebuilt only when either changes. The context is a
  // key because string resolution depends on it.
  val invitedMessage = remember(item, context) {
    buildAnnotatedString {
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        // For example, names ["Ann", null] become "Ann, " plus the resolved fallback name, all in
        // bold.
        append(item.names.joinToString(", ", transform = { name -> context.textOrFallback(name) }))
      }
      // Keeps the bold names apart from the plain message that follows.
      append(" ")
      append(Defaults.inviteFailed.managers.notice.message.text.resolveString(context))
    }
  }
  Column(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 19.dp, vertical = 5.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = invitedMessage,
      color = BezierTheme.colors.textPrimary,
      fontSize = 13.sp,
      textAlign = TextAlign.Center
    )
    // The click modifier comes before padding, so the 2dp padding is also tappable.
    Text(
      text = Defaults.members.invite.manager.link.label.translate(),
      modifier = Modifier
        .noRippleClickable(onClick)
        .padding(2.dp),
      color = BezierTheme.colors.textLink,
      fontSize = 13.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center
    )
  }
}

/**
 * Only a null name gets the fallback; an empty string is kept as it is.
 */
private fun Context.textOrFallback(text: String?) = text ?: Defaults.nameFallback.resolveString(this)
