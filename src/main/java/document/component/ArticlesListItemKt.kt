/*
 * Renders one article row in a list. The first overload looks up the article's snapshot for the
 * selected language and reduces it to a title, a summary and a published state, then hands these
 * to the second overload. The second overload lays out a clickable list container with a text
 * column on the left and a published-state badge on the right. When no snapshot exists for the
 * language, the title and summary are null and the state is UnPublished, so the row shows the
 * translated untitled placeholder with an unpublished badge.
 */
package document.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.document.Article
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import io.channel.bezier.component.Badge

@Composable
fun ArticlesListItem(
    article: Article,
    selectedLanguageCode: String,
    onClick: () -> Unit,
) {
    // Null when the article has no snapshot for this language code.
    val articleSnapshot = article.snapshots[selectedLanguageCode]
    ArticlesListItem(
        title = articleSnapshot?.title,
        summary = articleSnapshot?.summary,
        publishedState = when (articleSnapshot?.isPublished) {
            true -> PublishedState.Published
            else -> PublishedState.UnPublished
        },
        onClick = onClick,
    )
}

@Composable
fun ArticlesListItem(
    title: String?,
    summary: String?,
    publishedState: PublishedState,
    onClick: () -> Unit,
) = ListItemContainer(
    modifier = Modifier.clickable(
        onClick = { onClick() },
    ).addListItemPadding(),
    buttonStyle = ButtonStyle.L,
    center = {
        Column {
            // A null title falls back to the translated untitled text, while an empty string is
            // shown as it is.
            val headText = title
                ?: translate(Defaults.untitled.key)
            Text(
                text = headText,
                color = if (title != null) {
                    BezierTheme.colorsV3.textPrimary
                } else {
                    BezierTheme.colorsV3.textSecondary
                },
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null summary drops the second line entirely, so the row shrinks to a single line
            // of text.
            if (summary != null) {
                Text(
                    text = summary,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    },
    trailing = {
        PublishedStateBadge(publishedState, badgeSize = Badge.Size.L)
    },
)
