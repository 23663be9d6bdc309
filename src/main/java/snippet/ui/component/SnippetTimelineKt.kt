/*
 * Renders timeline events grouped by calendar day, with the newest day on top; each day is a date
 * header followed by one row per event. timeline sorts and groups the events, chooses a 12- or
 * 24-hour TimeFormatter, and gives each row a position within its day. timelineItemView turns that
 * position into connector segments around the dot from timelineCircle, then prints the formatted
 * time and the event text.
 */
package snippet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import snippet.properties.SnippetTimelineColor
import snippet.properties.SnippetTimelineItem
import snippet.properties.SnippetTimelineProperties
import app.ui.theme.BezierTheme
import app.component.HorizontalSpacer
import app.component.VerticalSpacer

@Composable
private fun timelineItemView(
    item: SnippetTimelineItem,
    position: SnippetItemPosition,
    timeFormatter: TimeFormatter,
) {
    // IntrinsicSize.Min sizes the row to its children's minimum height, so the connector column
    // can fillMaxHeight to match the text.
    Row(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The height is split 3:4:3 between the upper segment, the dot and the lower segment. A
        // missing segment is replaced by a zero-size spacer with the same weight, so the dot sits
        // at the same height in every row.
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top Line
            if (position.isEnd() || position.isMiddle()) {
                // End and Middle draw a segment above the dot; Start and Single get the spacer
                // instead.
                VerticalDivider(
                    modifier = Modifier.weight(3f),
                    thickness = 2.dp,
                    color = BezierTheme.colorsV3.border,
                )
            } else {
                VerticalSpacer(0.dp, Modifier.weight(3f))
            }

            timelineCircle(
                color = item.color,
                modifier = Modifier.weight(4f)
            )

            // Bottom Line
            if (position.isStart() || position.isMiddle()) {
                // Start and Middle draw a segment below the dot; End and Single leave this share
                // empty.
                VerticalDivider(
                    modifier = Modifier.weight(3f),
                    thickness = 2.dp,
                    color = BezierTheme.colorsV3.border,
                )
            } else {
                VerticalSpacer(0.dp, Modifier.weight(3f))
            }
        }
        HorizontalSpacer(6.dp)
        Text(
            text = timeFormatter.format(item.time),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        HorizontalSpacer(6.dp)
        Text(
            text = item.value,
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
fun timeline(
    properties: SnippetTimelineProperties,
    modifier: Modifier = Modifier,
    date: LocalDate = LocalDate.now(),
) {
    // is24HourFormat picks TimeFormat24h ("14:05") or TimeFormat12h ("02:05 PM").
    val timeFormatter = if (properties.hour24) TimeFormat24h else TimeFormat12h

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        VerticalSpacer(8.dp)

        // Newest items first, grouped by day with the most recent day on top
        val groupedEvents = properties.events
            .sortedByDescending { it.ts }
            .groupBy { it.time.toLocalDate() }
            .toSortedMap(compareByDescending<LocalDate> { it })

        // groupBy keeps the descending timestamp order inside each day's list, and toSortedMap
        // re-orders the day keys newest first. Each group is preceded by its date header.
        groupedEvents.onEachIndexed { index, entry ->
            timelineDateText(entry.key, date)
            entry.value.forEachIndexed { idx, item ->
                val position = when {
                    // A lone item is Single; otherwise the first is Start, the last is End and the
                    // rest are Middle. For three items that gives Start, Middle, End.
                    entry.value.size == 1 -> SnippetItemPosition.Single
                    idx == 0 -> SnippetItemPosition.Start
                    idx == entry.value.size - 1 -> SnippetItemPosition.End
                    else -> SnippetItemPosition.Middle
                }
                timelineItemView(item = item, position = position, timeFormatter = timeFormatter)
            }
            // Spacing goes only between groups: with three days, indices 0 and 1 get a spacer and
            // the last one does not.
            if (groupedEvents.size - 1 != index) {
                VerticalSpacer(8.dp)
            }
        }
    }
}

@Composable
private fun timelineCircle(color: SnippetTimelineColor, modifier: Modifier = Modifier) {
    // Maps each SnippetTimelineColor to its theme color; the when has no else, so every enum value
    // must be listed.
    val circleColor = when (color) {
        SnippetTimelineColor.Red -> BezierTheme.colorsV3.red
        SnippetTimelineColor.Orange -> BezierTheme.colorsV3.orange
        SnippetTimelineColor.Green -> BezierTheme.colorsV3.green
        SnippetTimelineColor.Blue -> BezierTheme.colorsV3.blue
        SnippetTimelineColor.Cobalt -> BezierTheme.colorsV3.cobalt
        SnippetTimelineColor.White -> BezierTheme.colorsV3.white
    }
    // A 100 percent corner radius turns the 12.dp square into a circle.
    Box(
        modifier = modifier
            .size(12.dp)
            .background(circleColor, RoundedCornerShape(100))
            .then(
                when (color) {
                    // Only White gets a 1.dp outline in the border color; every other color passes
                    // an empty Modifier, so then() adds nothing.
                    SnippetTimelineColor.White -> Modifier.border(
                        width = 1.dp,
                        color = BezierTheme.colorsV3.border,
                        shape = RoundedCornerShape(100)
                    )
                    else -> Modifier
                }
            )
    )
}

@Composable
private fun timelineDateText(
    date: LocalDate,
    today: LocalDate,
    formatter: DateFormatter = DefaultDateFormatter,
) {
    // Uses the same 14.dp horizontal inset as the item rows; the formatter gets both the group's
    // day and today.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 4.dp),
        text = formatter.format(date, today),
        color = BezierTheme.colorsV3.textSecondary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
