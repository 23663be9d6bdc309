/*
 * Two clickable settings rows that share one layout: a labelled list item whose trailing end shows
 * the current value on a single line, followed by a chevron. The limit row renders an integer and
 * the type row a ready-made string. Both only forward taps to onItemClick and hold no state of
 * their own.
 */
package app.operatorstatus2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.HorizontalSpacer
import app.icons.ChevronSmallRight
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import androidx.compose.ui.text.style.TextOverflow

/**
 * The limit is shown through toString, so 5 renders as 5, with no formatting or range check.
 */
@Composable
fun ChatAutoAssignableLimitItem(
    limit: Int,
    onItemClick: () -> Unit,
    modifier: Modifier =
        Modifier,
) {
    ListItemContainer(
        modifier =
            modifier
                .clickable(
                    onClick = { onItemClick() },
                )
                .addListItemPadding(),
        center = ChatAutoAssignableItemSingletons.autoAssignHint,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = limit.toString(),
                color = BezierTheme.colors.valueText,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            HorizontalSpacer(10.dp)
            // There is no content description because the chevron is decorative and the row label
            // carries the meaning.
            Icon(
                painter = ThemeDefaults.ChevronSmallRight.painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colors.chevronTint,
            )
        }
    }
}

/**
 * Same layout as the limit row, but the value text arrives already formatted and is shown as
 * given.
 */
@Composable
fun ChatAutoAssignableTypeItem(
    settingValue: String,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier =
            modifier
                .clickable(
                    onClick = { onItemClick() },
                )
                .addListItemPadding(),
        center = ChatAutoAssignableItemSingletons.autoAssignLabel,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = settingValue,
                color = BezierTheme.colors.valueText,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            HorizontalSpacer(width = 10.dp)
            Icon(
                painter = ThemeDefaults.ChevronSmallRight.painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colors.chevronTint,
            )
        }
    }
}
