/*
 * Renders one row of a recent-search list: a leading history icon, the query text cut to one line
 * with an ellipsis, and a small trailing button that removes the entry.
 */
package app.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonStyle
import app.bezier.component.ButtonType2
import app.bezier.component.LabelStyle
import app.bezier.component.addListItemPadding
import app.icons.remove
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * The row and the remove button take separate callbacks, so a tap on the body calls onItemClick
 * and a tap on the button calls only onRemoveButtonClick.
 */
@Composable
fun recentSearchedHistoryItem(searchedQuery: String, onItemClick: () -> Unit, onRemoveButtonClick: () -> Unit, modifier: Modifier = Modifier) {

    // The leading slot takes the shared lambda held in RecentSearchedHistoryItemComposables, so
    // every row and every recomposition passes the same instance.
    ListItemContainer(
        modifier = modifier
            .clickable(onClick = onItemClick)
            .addListItemPadding(),
        buttonStyle = ButtonStyle.S,
        labelStyle = LabelStyle.Button,
        leading = RecentSearchedHistoryItemComposables.iconLambda,
        trailing = {
            Button2(
                ButtonSize.S,
                ButtonType2.Tertiary,
                ButtonColor.MonochromeLight,
                onRemoveButtonClick,
                icon = rememberVectorPainter(BezierIcons.remove.imageVector),
            )
        },
        content = {
            Text(
                text = searchedQuery,
                modifier = Modifier.fillMaxWidth(),
                color = BezierTheme.colors.contentPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
    )
}
