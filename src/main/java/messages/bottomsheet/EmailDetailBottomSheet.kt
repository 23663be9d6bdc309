/*
 * Shows an email message's header details in a bottom sheet. EmailDetailBottomSheet places
 * EmailDetailContent inside BaseBottomSheetDialog, and the content stacks a header built from the
 * optional title and subtitle, a divider, and a scrollable column of labeled sections. Each
 * section shows its text in a selectable platform text view, and every address passes through
 * formatAddress, which masks it when maskEmails is set. The sender, reply-to, recipient, copy and
 * creation-time sections appear only when there is a value, while the subject section always
 * appears.
 */
package messages.bottomsheet

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.bezier.component.SectionLabel as SectionLabel3
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import androidx.compose.material3.HorizontalDivider
import app.icons.getArrowTurnRightDown
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.DateFormatType
import app.util2.SensitiveDataMasker
import app.util2.TimeUtils2
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.MessageEmail
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/**
 * maskEmails, title and subtitle are passed on unchanged, and onDismissRequest goes to the dialog.
 */
@Composable
fun EmailDetailBottomSheet(
    messageEmail: MessageEmail,
    maskEmails: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    onDismissRequest: () -> Unit,
) {
    BaseBottomSheetDialog(onDismissRequest) {
        EmailDetailContent(messageEmail, maskEmails, title, subtitle)
    }
}

/**
 * formatDateFn only ever receives a createdAt above zero, because of the check below, and by
 * default it formats with the Full date type.
 */
@Composable
private fun EmailDetailContent(
    email: MessageEmail,
    maskEmails: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    formatDateFn: (Long) -> String = { TimeUtils2.format(it, DateFormatType.Full) },
) {
    Column {
        EmailDetailHeader(title, subtitle)
        VerticalSpacer(4.dp)
        HorizontalDivider(color = BezierTheme.colorsV3.divider)
        // The interop connection hands nested scroll deltas to a View-based scroll parent, so this
        // inner column's scrolling is shared with that parent instead of being kept to itself.
        Column(
            Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
        ) {
            val from = email.from
            if (from != null) {
                EmailDetailSection(translate(Strings.emailDetail.from), from.formatAddress(maskEmails))
            }
            val replyTo = email.replyTo
            if (replyTo != null) {
                EmailDetailSection(translate(Strings.emailDetail.replyTo), replyTo.formatAddress(maskEmails))
            }
            val to = email.to.takeUnless { it.isNullOrEmpty() }
            if (to != null) {
                val label = translate(Strings.emailDetail.to)
                EmailDetailSection(label, to.joinToString(", ") { it.formatAddress(maskEmails) })
            }
            // The copy lists follow the same rule: null and empty both hide the section.
            val cc = email.cc.takeUnless { it.isNullOrEmpty() }
            if (cc != null) {
                val label = translate(Strings.emailDetail.cc)
                EmailDetailSection(label, cc.joinToString(", ") { it.formatAddress(maskEmails) })
            }
            val bcc = email.bcc.takeUnless { it.isNullOrEmpty() }
            if (bcc != null) {
                val label = translate(Strings.emailDetail.bcc)
                EmailDetailSection(label, bcc.joinToString(", ") { it.formatAddress(maskEmails) })
            }
            // Only a positive timestamp is shown
            val createdAt = email.createdAt.takeIf { it > 0L }
            if (createdAt != null) {
                EmailDetailSection(translate(Strings.emailDetail.createdAt), formatDateFn(createdAt))
            }
            val subjectLabel = translate(Strings.emailDetail.subject)
            // A blank subject such as "   " becomes null and then an empty string, so the subject
            // label still shows, with no text under it.
            val subject = email.subject?.takeUnless { it.isBlank() }
            EmailDetailSection(subjectLabel, subject ?: "")
            VerticalSpacer(16.dp)
        }
    }
}

@Composable
private fun EmailDetailHeader(title: String?, subtitle: String?) {
    // Each text is limited to one line, and the title is left out when it is null.
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        if (title != null) {
            Text(
                title,
                color = BezierTheme.colorsV3.textTitle,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The spacers above and below the subtitle row are added only with a subtitle, so a header
        // with only a title has just its 4dp vertical padding.
        if (subtitle != null) {
            VerticalSpacer(8.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    BezierIcons.getArrowTurnRightDown().imageVector,
                    null,
                    Modifier.size(16.dp),
                    BezierTheme.colorsV3.iconSubtitle,
                )
                HorizontalSpacer(4.dp)
                Text(
                    subtitle,
                    color = BezierTheme.colorsV3.textSubtitle,
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
private fun EmailDetailSection(title: String, content: String) {
    // The color and density are read during composition and captured, because the factory lambda
    // below is not composable.
    val textColor = BezierTheme.colorsV3.textContent.toArgb()
    val density = LocalDensity.current
    Column {
        VerticalSpacer(8.dp)
        SectionLabel3(title, Modifier.padding(horizontal = 10.dp))
        // A platform TextView keeps the content selectable
        AndroidView(
            factory = { context ->
                AppCompatTextView(context).apply {
                    // The factory builds the view once, so it sets only styling; the text is set
                    // again in update whenever content changes.
                    setTextIsSelectable(true)
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    // The multiplier on 14sp text gives a line height of about 20.5sp (14 ×
                    // 1.4666667).
                    setLineSpacing(0f, 1.4666667f)
                    // setPadding takes pixels, so the dp values go through the current density; at
                    // density 2.0, 16dp becomes 32px.
                    val horizontalPadding = with(density) { 16.dp.roundToPx() }
                    val verticalPadding = with(density) { 8.dp.roundToPx() }
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = { it.text = content },
        )
        VerticalSpacer(12.dp)
    }
}

// Formats as "Name <address>", or "<address>" without a name; the address is masked when requested
private fun EmailAddress.formatAddress(masking: Boolean): String {
    val displayAddress = if (masking) SensitiveDataMasker.maskEmail(address) else address
    return if (name == null) "<$displayAddress>" else "$name <$displayAddress>"
}
