/*
 * Renders a bottom sheet with a labelled desk-link button and, only when hasPublishedLink is
 * false, a second labelled section whose button shows an open-in-new icon on its right. Clicks go
 * straight to the caller's callbacks and no state is kept here, so each recomposition draws the
 * sheet from hasPublishedLink alone.
 */
package app.document.spaceselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as button
import app.bezier.component.Button2 as buttonWithIcons
import app.bezier.component.SectionLabel as sectionLabel
import app.component.VerticalSpacer
import app.component.baseBottomSheetDialog
import app.icons.openInNew
import app.ui.text.TranslationKeys as I18nStrings
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

@Composable
fun ArticleRoutingBottomSheet(
    hasPublishedLink: Boolean,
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
                    I18nStrings.document.share.articleLink.routing.deskLink.header.text
                )
            )

            button(
                size = ButtonSize.L,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                text = translate(
                    I18nStrings.document.share.articleLink.routing.deskLink.button
                ),
                onClick = onDeskLinkButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
            )

            // The published-link section is shown only when no published link exists yet
            if (!hasPublishedLink) {
                // The 16.dp gap sits inside the condition, so when hasPublishedLink is true the
                // desk button is followed directly by the 40.dp bottom spacer.
                VerticalSpacer(16.dp)

                sectionLabel(
                    text = translate(
                        I18nStrings.document.share.articleLink.routing.publishedLink.header
                    )
                )

                // Unlike the desk button, this one carries a trailing icon, and
                // rememberVectorPainter keeps the same painter across recompositions of this
                // branch.
                buttonWithIcons(
                    size = ButtonSize.L,
                    type = ButtonType2.Secondary,
                    color = ButtonColor2.MonochromeDark,
                    text = translate(
                        I18nStrings.document.share.articleLink.routing.publishedLink.button
                    ),
                    rightIcon = rememberVectorPainter(ThemeDefaults.openInNew.imageVector),
                    onClick = onPublishedLinkButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp)
                )
            }

            // Always rendered, so the sheet ends with 40.dp below whichever button comes last.
            VerticalSpacer(40.dp)
        }
    }
}
