/*
 * Builds the body of a bottom sheet for one recipient from a RecipientBottomSheetData value. A
 * valid recipient gets an avatar with email and optional name, a divider and a copy action. Every
 * recipient gets a delete action in critical colours. The composable holds no state, and the
 * caller decides what copy and delete do.
 */
package app.recipient.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.bezier.component.addListItemPadding
import app.component.rememberAvatarPainter
import app.icons.Copy
import app.icons.getTrashIcon
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Avatar

/**
 * onCopy receives data.email when tapped. onDelete takes no argument, so the caller must already
 * know which recipient the sheet was opened for.
 */
@Composable
fun RecipientBottomSheetContent(
    data: RecipientBottomSheetData,
    onCopy: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // This spacer sits outside the validity check, so the delete row is always at least 8 dp
        // below the top edge.
        Spacer(modifier = Modifier.height(8.dp))

        // When isInvalid is true, the header, divider and copy row are all skipped, leaving only
        // the spacer and the delete row. An invalid entry can be removed but not copied.
        if (!data.isInvalid) {
            // User info row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // avatarUrl is passed through unchanged, including null. How a missing URL is
                // drawn is left to rememberAvatarPainter.
                Avatar(
                    painter = rememberAvatarPainter(data.avatarUrl),
                    size = Avatar.AvatarSize.Size36
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    // The email may wrap to two lines before an ellipsis cuts it, while the name
                    // below is held to one line.
                    Text(
                        text = data.email,
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        letterSpacing = (-0.1).em,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Only a null name hides this line, so an empty string still renders an empty
                    // Text.
                    if (data.name != null) {
                        Text(
                            text = data.name,
                            color = BezierTheme.colors.textSecondary,
                            fontSize = 13.sp,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            // Equal 8 dp spacers around the divider separate the header from the actions. They sit
            // inside the valid branch, so an invalid sheet shows no divider.
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(color = BezierTheme.colors.divider)
            Spacer(modifier = Modifier.height(8.dp))

            // Copy email
            IconActionListItem(
                title = Defaults.recipientSettings().bottomSheet().copy().title().translate(),
                modifier = Modifier
                    .clickable(onClick = { onCopy.invoke(data.email) })
                    .addListItemPadding(),
                icon = rememberVectorPainter(BezierIcons.Copy.imageVector),
                iconTint = BezierTheme.colors.iconSecondary,
                showDivider = false
            )
        }

        // Delete
        IconActionListItem(
            title = Defaults.button().delete().translate(),
            modifier = Modifier
                .clickable(onClick = onDelete)
                .addListItemPadding(),
            titleColor = BezierTheme.colors.textCritical,
            icon = rememberVectorPainter(BezierIcons.getTrashIcon().imageVector),
            iconTint = BezierTheme.colors.iconCritical,
            showDivider = false
        )
    }
}
