/*
 * Renders a bottom sheet with two labelled, full-width buttons, one for the desk link and one for
 * the published link, each passing its click straight to the caller's callback. The composable
 * holds no state of its own, so the caller's callbacks alone decide what copying and dismissal do.
 */
package app.document.spaceselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as button
import app.bezier.component.SectionLabel as sectionLabel
import app.component.VerticalSpacer
import app.component.baseBottomSheetDialog
import app.ui.text.TranslationKeys as I18nStrings
import app.ui.text.translate

@Composable
fun ArticleLinkCopyBottomSheet(
    onDismissRequest: () -> Unit,
    onDeskLinkButtonClick: () -> Unit,
    onPublishedLinkButtonClick: () -> Unit,
) {
    // The caller's onDismissRequest is passed through unchanged, and this composable never closes
    // the sheet itself.
    baseBottomSheetDialog(
        onDismissRequest = onDismissRequest
    ) {
        // Labels sit 10.dp in from the sheet edges, while the buttons add their own 6.dp and end
        // up 16.dp (10 + 6) in.
        Column(
            modifier = Modifier.padding(horizontal = 10.dp)
        ) {
            sectionLabel(
                text = translate(
                    I18nStrings.document.share.articleLink.copy.deskLink.header.text
                )
            )

            // Both buttons use the same size, type and color, differing only in their text and
            // callback.
            button(
                size = ButtonSize.L,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                text = translate(
                    I18nStrings.document.share.articleLink.copy.deskLink.button
                ),
                onClick = onDeskLinkButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
            )

            // The 16.dp gap separates the desk-link section from the published-link section.
            VerticalSpacer(16.dp)

            sectionLabel(
                text = translate(
                    I18nStrings.document.share.articleLink.copy.publishedLink.header
                )
            )

            button(
                size = ButtonSize.L,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                text = translate(
                    I18nStrings.document.share.articleLink.copy.publishedLink.button
                ),
                onClick = onPublishedLinkButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
            )

            // Leaves 40.dp of space below the last button at the bottom of the sheet.
            VerticalSpacer(40.dp)
        }
    }
}
