/*
 * Renders a bordered card of reference entries under a translated header. Each row shows an icon
 * chosen by reference type, a title with fallbacks and, when the entry points somewhere, an
 * open-in-new icon and click handling. VelviFenReferenceContents holds the only state, an expanded
 * flag. It passes each visible reference, together with the caller's onItemClick, to the private
 * row composable, and that composable decides on its own whether its row is clickable. Lists of
 * four or more collapse to three rows behind a show more / show less toggle, and the previews
 * exercise linked, unlinked, long and empty entries.
 */
package feature.velvifen.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle
import app.icons.createChevronSmallDownIcon
import app.icons.getChevronSmallUp
import app.icons.Comment
import app.icons.Document
import app.icons.Globe
import app.icons.openInNew
import app.component.VerticalSpacer
import app.ui.shape.roundedBackground
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.model.enumerate.TeamMessageAlfReferenceType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun VelviFenReferenceContents(
    items: ImmutableList<VelviFenReferenceItem>,
    onItemClick: (VelviFenReferenceItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on items, so handing in a new list resets the card to collapsed instead of carrying
    // the old expansion over to different content in the same slot.
    var isExpanded by remember(items) { mutableStateOf(false) }
    // The toggle appears only when collapsing actually hides something. With 3 items every row
    // already shows, while with 4 the collapsed view shows 3 and hides 1.
    val hasExpand = remember(items) { items.size >= 4 }
    // Only the first three references are shown until the list is expanded.
    val showItem = remember(items, isExpanded) {
        // Uses the same threshold of 4 as hasExpand, so the button never shows without rows being
        // hidden. For example, 5 items collapsed give take(3), or 3 rows, and expanded they give
        // all 5. Shorter lists return items itself.
        if (items.size >= 4 && !isExpanded) items.take(3).toImmutableList() else items
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .roundedBackground(
                BezierTheme.colors.backgroundColor,
                16.dp,
                1.dp,
                BezierTheme.colors.borderColor
            )
            .padding(
                top = 8.dp,
                bottom = 4.dp
            )
    ) {
        // Together with the column's 8dp top padding, this puts 15dp above the header.
        VerticalSpacer(7.dp)
        Text(
            text = TranslationKeys.velviFen.reference.title.translate(),
            modifier = Modifier.padding(start = 14.dp, end = 8.dp),
            color = BezierTheme.colors.secondaryTextColor,
            fontSize = 13.sp,
        )
        VerticalSpacer(7.dp)
        // Rows keep list order and all share the one callback, since clickability is decided
        // inside each row rather than here.
        for (i in showItem) {
            VelviFenReferenceContent(
                item = i,
                onItemClick = onItemClick,
            )
        }
        if (hasExpand) {
            Spacer(Modifier.height(4.dp))
            // Flipping isExpanded changes the key of showItem, so the visible rows, the label and
            // the chevron direction all switch in the same recomposition.
            Button2(
                size = ButtonSize.S,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                onClick = { isExpanded = !isExpanded },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = if (isExpanded) {
                    TranslationKeys.common.showLess.translate()
                } else {
                    TranslationKeys.common.showMore.translate()
                },
                rightIcon = rememberVectorPainter(
                    if (isExpanded) ThemeDefaults.getChevronSmallUp().imageVector else ThemeDefaults.createChevronSmallDownIcon().imageVector
                ),
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
private fun VelviFenReferenceContent(
    item: VelviFenReferenceItem,
    onItemClick: (VelviFenReferenceItem) -> Unit,
) {
    // An empty publishedUrl counts as absent. A null data counts as having neither a FAQ id nor an article
    // id, so such a row is clickable only through publishedUrl.
    val enableClick = !item.publishedUrl.isNullOrEmpty() ||
            item.data?.faqId != null ||
            item.data?.articleId != null
    ListItemContainer(
        modifier = Modifier
            .clickable(enableClick) { onItemClick(item) }
            .padding(horizontal = 8.dp),
        buttonStyle = ButtonStyle.S,
        leading = {
            Icon(
                imageVector = when (item.type) {
                    // The when has no else branch, so it covers every value of the enum type. A
                    // new reference type will not compile until it is given an icon here.
                    TeamMessageAlfReferenceType.FaqV2 -> ThemeDefaults.Comment.imageVector
                    TeamMessageAlfReferenceType.Document -> ThemeDefaults.Document.imageVector
                    TeamMessageAlfReferenceType.Web -> ThemeDefaults.Globe.imageVector
                },
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colors.iconColor
            )
        },
        content = {
            Text(
                text = item.title.takeIf { !it.isNullOrEmpty() }
                    ?: item.publishedUrl.takeIf { !it.isNullOrEmpty() }
                    ?: TranslationKeys.velviFen.reference.untitled.translate(),
                color = if (!item.title.isNullOrEmpty() || !item.publishedUrl.isNullOrEmpty()) {
                    // Primary color is used whenever the shown text came from the title or the
                    // URL. Only the translated untitled placeholder gets the secondary color, so
                    // an empty title with a non-empty URL shows the URL in primary color.
                    BezierTheme.colors.textColor
                } else {
                    BezierTheme.colors.secondaryTextColor
                },
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        },
        trailing = if (enableClick) {
            {
                // The trailing icon appears only on clickable rows, marking which entries open
                // something. The 30dp box with 5dp padding leaves a 20dp glyph.
                Icon(
                    rememberVectorPainter(ThemeDefaults.openInNew.imageVector),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(5.dp),
                    tint = BezierTheme.colors.iconColor
                )
            }
        } else null,
    )
}

/**
 * Stacks three cards 20dp apart to compare row variants side by side.
 */
@Preview
@Composable
private fun VelviFenReferenceContentsPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Two short documents, one with a URL and one without, contrast the clickable row, which
        // has a trailing icon, with the plain row.
        VelviFenReferenceContents(
            items = persistentListOf(
                VelviFenReferenceItem(
                    title = "링크 있는 도큐먼트",
                    type = TeamMessageAlfReferenceType.Document,
                    publishedUrl = "https://reference.example/ko",
                    data = null
                ),
                VelviFenReferenceItem(
                    title = "링크 없는 도큐먼트",
                    type = TeamMessageAlfReferenceType.Document,
                    publishedUrl = null,
                    data = null
                ),
            ),
            onItemClick = { },
        )
        // The long titles exercise the two-line limit with ellipsis, and the Web entry checks the
        // globe icon on an unclickable row.
        VelviFenReferenceContents(
            items = persistentListOf(
                VelviFenReferenceItem(
                    title = "링크 있는 도큐먼트 상당히 길어서 두줄이 될 거어어어어어어어어어어어어어어어너어어어어엉너어어어어어엇",
                    type = TeamMessageAlfReferenceType.Document,
                    publishedUrl = "https://reference.example/ko",
                    data = null
                ),
                VelviFenReferenceItem(
                    title = "링크 없는 웹 상당히 길어서 두줄이 될 거어어어어어어어어어어어어어어어너어어어어엉너어어어어어엇",
                    type = TeamMessageAlfReferenceType.Web,
                    publishedUrl = null,
                    data = null
                ),
            ),
            onItemClick = { },
        )
        // With an empty title and an empty URL, the text falls through to the untitled translation
        // in the secondary color.
        VelviFenReferenceContents(
            items = persistentListOf(
                VelviFenReferenceItem(
                    title = "",
                    type = TeamMessageAlfReferenceType.Document,
                    publishedUrl = "",
                    data = null
                ),
                VelviFenReferenceItem(
                    title = "",
                    type = TeamMessageAlfReferenceType.Document,
                    publishedUrl = "",
                    data = null
                ),
            ),
            onItemClick = { },
        )
    }
}
