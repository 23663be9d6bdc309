/*
 * Renders the centered notice shown after managers are invited to a chat. The invitees' names come
 * first in bold, followed by a localized description line, and below that sits a bold
 * accent-coloured button label that calls onClick. The annotated text is built once inside
 * remember, and textOrDefault supplies the label for any invitee without a name.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.borderlessClickable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.localizedString
import app.ui.text.resolveString
import app.ui.theme.BezierTheme
import log.content.InviteManagerMessageItem

@Composable
internal fun InviteManagerContentItem(
    item: InviteManagerMessageItem,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // Keyed on item and context, so the string is rebuilt only when either changes. Inside this
    // non-composable block, strings are resolved through the captured context with resolveString.
    val inviteText = remember(item, context) {
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // Names are joined with ", ", and a null name becomes the unnamed-user label. For
                // example, names ["User 1", null] produce "User 1, <unnamed label>" in bold.
                append(
                    item.names.joinToString(separator = ", ") { user ->
                        textOrDefault(context, user)
                    }
                )
            }

            // Keeps the bold names from running into the description text.
            append(" ")

            append(resolveString(Defaults.instance.inviteManager().message().content().description(), context))
        }
    }

    val textStyleColor = BezierTheme.colors.text

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 19.dp, vertical = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = inviteText,
            color = textStyleColor,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        // Padding comes after borderlessClickable, so the 2.dp margin is part of the tappable
        // area.
        Text(
            text = localizedString(
                Defaults.instance.inviteManager().message().content().button().label()
            ),
            modifier = Modifier
                .borderlessClickable(radius = Dp.Unspecified, onClick = onClick)
                .padding(2.dp),
            color = BezierTheme.colors.textAccent,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Returns the given text when it is non-null. Otherwise it resolves the default unnamed-user
 * string through the context.
 */
private fun textOrDefault(context: Context, text: String?): CharSequence {
    return text ?: resolveString(
        Defaults.instance.unnamedUser(),
        context
    )
}
