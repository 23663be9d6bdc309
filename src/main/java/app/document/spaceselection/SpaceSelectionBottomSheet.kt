/*
 * Shows a bottom sheet that lists the channel's document spaces under the translated space
 * selection title. Each row shows the space's name in the given language (its default language's
 * name when it has none), its article count and, on the selected space, a check. Tapping a row
 * hands its space to onSpaceClick.
 */
package app.document.spaceselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.document.SpaceArticleCount
import com.dordavel.channel.desk.android.model.response.document.Space

@Composable
fun SpaceSelectionBottomSheet(
    selectedSpaceId: String,
    spaces: List<Space>,
    languageCode: String,
    spaceArticleCounts: List<SpaceArticleCount>,
    onSpaceClick: (Space) -> Unit,
    onDismissRequest: () -> Unit,
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
    ) {
        LazyColumn {
            item(content = SpaceSelectionBottomSheetSingletons.headerContent)
            items(spaces, key = { it.id }) { space ->
                val count = spaceArticleCounts.firstOrNull { it.spaceId == space.id }?.count ?: 0L
                ListItemContainer(
                    modifier = Modifier
                        .clickable { onSpaceClick(space) }
                        .addListItemPadding(),
                    center = {
                        Text(
                            text = space.name[languageCode] ?: space.name[space.defaultLanguage].orEmpty(),
                            color = BezierTheme.colorsV3.textPrimary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    trailing = {
                        Text(
                            text = count.toString(),
                            color = BezierTheme.colorsV3.textDisabled,
                            fontSize = 16.sp,
                        )
                        if (space.id == selectedSpaceId) {
                            SpaceSelectionBottomSheetSingletons.dividerContent()
                        }
                    },
                )
            }
            item(content = SpaceSelectionBottomSheetSingletons.spacerContent)
        }
    }
}
