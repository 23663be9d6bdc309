/*
 * Composables for the email parts of a message cell. MessageEmailActionsItem shows up to two small
 * secondary buttons in a row: a "more" icon button for email history, shown only when
 * email.hasHistory is set, and an email-clip button, shown only when canResendEmail is true.
 * MessageEmailAddressItem shows a single "recipient:" line built from the email's to list, and
 * draws nothing when that list yields no visible text. Both read the message cell handlers or
 * theme from composition locals.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.interactionClickable
import app.icons.ArrowRightUpSmall
import app.ui.theme.BezierIcons
import app.icons.More
import app.messages.container.clicker
import app.bezier.component.Button2 as BezierButton
import app.bezier.component.ButtonColor2 as ButtonColorVariant
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.localizedString
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.EmailDirection
import io.channel.desk.android.domain.model.MessageEmail

private val PreviewEmail = MessageEmail(
    id = "email-1",
    direction = EmailDirection.Inbound,
    from = EmailAddress(
        address = "sender@example.com",
        name = "Sender"
    ),
    to = listOf(EmailAddress(
        address = "user1@example.com",
        name = "User 1"
    ), EmailAddress(
        address = "user2@example.com",
        name = "User 2"
    )),
    cc = listOf(EmailAddress(
        address = "cc@example.com",
        name = "CC User"
    )),
    bcc = null,
    subject = "Test Subject",
    hasHistory = true,
    replyToMessageId = null,
    createdAt = 0L
)

/**
 * canResendEmail defaults to true, so the clip button appears unless the caller turns it off.
 */
@Composable
internal fun MessageEmailActionsItem(
    email: io.channel.desk.android.domain.model.MessageEmail,
    canResendEmail: Boolean = true,
    onEmailClipClick: () -> Unit,
    onEmailHistoryClick: () -> Unit,
) {
    // The handlers come from the enclosing cell's composition local, so every click on these
    // buttons also reaches the cell clicker.
    val handlers = clicker.current

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // 이메일 히스토리
        if (email.hasHistory) {
            // wrapContentSize lets the Box size itself to the button, so the matchParentSize
            // overlay covers exactly the button's bounds.
            Box(modifier = Modifier.wrapContentSize()) {
                // Its own onClick is empty, so taps on this button only do something through the
                // overlay Box.
                BezierButton(
                    size = ButtonSize.S,
                    type = ButtonStyle.Secondary,
                    color = ButtonColorVariant.MonochromeLight,
                    onClick = {},
                    leadingIcon = rememberVectorPainter(BezierIcons.More.imageVector),
                )
                // Overlay that takes the clicks meant for the button above
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .interactionClickable({ handlers.onClick() }, onEmailHistoryClick)
                )
            }
        }

        // Unlike the history button, this button is controlled by the caller's flag rather than by
        // a field of the email.
        if (canResendEmail) {
            Box(modifier = Modifier.wrapContentSize()) {
                // Its label comes from the email-clip title string, and the up-right arrow is
                // drawn after the text as a suffix icon.
                BezierButton(
                    size = ButtonSize.S,
                    type = ButtonStyle.Secondary,
                    color = ButtonColorVariant.MonochromeLight,
                    onClick = {},
                    text = localizedString(Defaults.instance.emailClip().title()),
                    rightIcon = rememberVectorPainter(BezierIcons.ArrowRightUpSmall.imageVector),
                )
                // Overlay that takes the clicks meant for the button above
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .interactionClickable({ handlers.onClick() }, onEmailClipClick)
                )
            }
        }
    }
}

@Composable
internal fun MessageEmailAddressItem(
    email: io.channel.desk.android.domain.model.MessageEmail,
) {
    // Each recipient is shown by name, falling back to the raw address when the name is null, and
    // joinToString uses its default ", " separator. For example, two recipients named User 1 and
    // User 2 give "User 1, User 2". A null to list gives null here.
    val address = email.to?.joinToString { it.name ?: it.address }

    // If we don't have an address we won't show
    if (address.isNullOrBlank()) return

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The recipient label always ends with a colon.
        Text(
            text = "${localizedString(Defaults.instance.emailAddress().recipient())}:",
            color = BezierTheme.colors.text,
            fontSize = 14.sp,
        )

        // The address text is limited to 65% of the row's width and one line, so a long recipient
        // list is cut off with an ellipsis.
        Text(
            text = address,
            modifier = Modifier.fillMaxWidth(.65f),
            color = BezierTheme.colors.text,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
