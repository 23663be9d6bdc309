/*
 * Draws one national holiday row: a single-line name, the date below it and a small edit button
 * beside the date. The first overload picks the holiday's name for the current language out of
 * nameI18nMap and passes it to the second. The second overload takes plain strings and only does
 * layout, so it can be used without a holiday model.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.bezier.component.Button2 as buttonWithIcons
import app.component.HorizontalSpacer
import app.icons.Edit
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.channel.desk.android.domain.model.ChannelHoliday
import androidx.core.os.LocaleListCompat

@Composable
internal fun NationalHolidayListItem(
    holiday: ChannelHoliday.National,
    onEditClick: () -> Unit,
) {
    val currentLanguage = LocaleListCompat.getDefault().get(0)?.language
    // Falls back to the first available name when none exists for the current language
    val localizedName = holiday.nameI18nMap[currentLanguage]
        ?: holiday.nameI18nMap.values.firstOrNull()
        ?: ""

    NationalHolidayListItem(
        name = localizedName,
        date = holiday.date,
        onEditClick = onEditClick
    )
}

@Composable
internal fun NationalHolidayListItem(
    name: String,
    date: String,
    onEditClick: () -> Unit,
) {
    // Edit clicks come only from the button, because the row itself has no click modifier.
    ListItemContainer(
        modifier = Modifier.addListItemPadding(),
        center = {
            Text(
                fontSize = 16.sp,
                text = name,
                color = BezierTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    fontSize = 16.sp,
                    text = date,
                    color = BezierTheme.colors.textSecondary
                )

                // Keeps a 16 dp gap between the date text and the edit button.
                HorizontalSpacer(width = 16.dp)

                buttonWithIcons(
                    size = ButtonSize.S,
                    type = ButtonType2.Tertiary,
                    color = ButtonColor2.MonochromeLight,
                    onClick = onEditClick,
                    icon = rememberVectorPainter(ThemeDefaults.Edit.imageVector)
                )
            }
        }
    )
}
