/*
 * Draws one row of a customer event timeline and picks its layout by the EventSummary subtype. A
 * preview row shows a dot with an optional connector below it, the event's names, a today label or
 * date, the time, browser and OS icons, and a tappable URL. A list row shows a dot between two
 * connectors, a date, and a count badge. Both rows pass an Event to onEventClick, and only the
 * preview row passes a URL to onUrlClick. The caller's highlighted flag changes only how the
 * connector below the dot is drawn.
 */
package app.userinfo

import app.desk.attribute.EventSummary
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.ifTrue
import app.util2.TimeUtils2
import app.util2.BrowserOsResolver
import app.util2.DateFormatType
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.Event
import androidx.compose.ui.text.font.FontWeight

/**
 * 고객 이벤트 타임라인 항목
 *
 * @param highlighted Boolean - 아래쪽 타임라인 연결선의 표시에 사용
 * */
@Composable
fun UserEventItem(
    userEvent: EventSummary,
    highlighted: Boolean,
    onEventClick: (event: Event) -> Unit,
    onUrlClick: (url: String) -> Unit,
) {
    // Each branch builds a full-width row, and a tap anywhere on that row that no inner clickable
    // handles calls onEventClick.
    when (userEvent) {
        is EventSummary.EventPreview -> {
            val event = userEvent.event
            val colors = BezierTheme.colorsV3

            // IntrinsicSize.Min sets the row's height to the minimum height its children need.
            // This bounded height lets the weight(1f) connector in the left column stretch down to
            // the row's bottom edge.
            Row(
                modifier = Modifier
                    .clickable { onEventClick(event) }
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                Spacer(modifier = Modifier.width(6.dp))

                // The left column is the timeline gutter. The 14dp top gap lines the 8dp dot up
                // with the title line, and the dot is a lavender circle with a 2dp white ring.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(14.dp))

                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(colors.lavenderCurious, CircleShape)
                            .border(
                                width = 2.dp,
                                color = colors.white,
                                shape = CircleShape
                            )
                    )
                    // When highlighted is false, a 2dp gray line fills all the gutter height under
                    // the dot and joins it to the next item. When highlighted is true, the gutter
                    // ends at the dot.
                    if (!highlighted) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .width(2.dp)
                                .background(colors.grayF)
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) gives the content column all the width left after the gutter and the
                // two spacers, and the 10dp vertical padding sets the row's height around the
                // text.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 10.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This inner row takes the width left after the icons, so the browser and
                        // OS icons stay pinned to the end.
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both names are shown together. For example, displayName "Sign Up"
                            // and name "signup" give "Sign Up (signup)".
                            val eventName = "${event.displayName} (${event.name})"
                            // With fill = false, the name takes only the width it needs. It
                            // shrinks and ends in an ellipsis on its single line only when it
                            // would otherwise push the date and time out of the row.
                            Text(
                                text = eventName,
                                modifier = Modifier.weight(1f, fill = false),
                                color = colors.carbon,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = TimeUtils2.run {
                                    // An event created today shows the translated today label. Any
                                    // other day is formatted with DateFormatType.IsoOptionalYear.
                                    if (isSameDate(event.createdAt)) {
                                        translate(
                                            Defaults.instance.userInfo()
                                                .event().date()
                                                .today()
                                        )
                                    } else {
                                        formatDate(
                                            event.createdAt, dateFormatStrategy = DateFormatType.IsoOptionalYear
                                        )
                                    }
                                },
                                color = colors.midnight,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = TimeUtils2.run {
                                    // The time follows the device's 12-hour or 24-hour setting,
                                    // which is read from the current context on each composition.
                                    formatTimestamp(event.createdAt,
                                        DateFormat.is24HourFormat(LocalContext.current)
                                    )
                                },
                                color = colors.midnight,
                                fontSize = 12.sp,
                                maxLines = 1,
                            )
                            Spacer(Modifier.width(10.dp))
                        }
                        // Any null id from BrowserOsResolver is dropped, so zero, one or two icons
                        // are drawn, each with 4dp on both sides. The OS icon is resolved from
                        // both the os and device fields.
                        listOfNotNull(
                            BrowserOsResolver.toBrowserId(event.browser),
                            BrowserOsResolver.toOsId(
                                os = event.os,
                                device = event.device
                            )
                        ).forEach {
                            Spacer(
                                modifier = Modifier.width(4.dp)
                            )
                            Icon(
                                modifier = Modifier.size(18.dp),
                                painter = painterResource(id = it),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                            Spacer(
                                modifier = Modifier.width(4.dp)
                            )
                        }
                    }
                    // A null or blank URL draws no link line at all, so whitespace-only URLs are
                    // never shown.
                    event.url?.takeIf { it.isNotBlank() }?.let {
                        // remember keeps the same interaction source across recompositions.
                        // Because indication is null, tapping the URL shows no ripple, and the
                        // URL's own clickable handles the tap by calling onUrlClick rather than
                        // the row's onEventClick.
                        val urlInteractionSource = remember { MutableInteractionSource() }
                        Text(
                            text = event.url ?: "",
                            modifier = Modifier.clickable(
                                interactionSource = urlInteractionSource,
                                indication = null,
                                onClick = {
                                    onUrlClick.invoke(event.url ?: "")
                                }
                            ),
                            fontSize = 15.sp,
                            color = BezierTheme.colorsV3.userStatePrimary
                        )
                    }
                }
            }
        }

        is EventSummary.EventList -> {
            // Only the first event in the list drives the click and the date. An empty list
            // returns early and draws nothing for this item.
            val event = userEvent.events.firstOrNull() ?: return
            val colors = BezierTheme.colorsV3
            Row(
                modifier = Modifier
                    .clickable { onEventClick(event) }
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                Spacer(modifier = Modifier.width(6.dp))

                // In this gutter, weighted lines sit above and below the dot and share the row
                // height equally. This keeps the dot vertically centered with the line running
                // through it.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .width(2.dp)
                            .background(colors.grayF)
                    )
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(colors.lavenderCurious, CircleShape)
                            .border(
                                width = 2.dp,
                                color = colors.white,
                                shape = CircleShape
                            )
                    )
                    // The lower segment's color comes from choose with highlighted, Color.White
                    // and grayF, so highlighted changes only this segment and leaves the upper
                    // line gray.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .width(2.dp)
                            .background(
                                highlighted.ifTrue(Color.White, colors.grayF)
                            )
                    )
                }
                // This gutter gap is 10dp, while the preview row uses 8dp.
                Spacer(modifier = Modifier.width(10.dp))
                // The 6dp vertical padding on this row, together with the text, sets the row's
                // intrinsic height, which the two weighted gutter lines then split.
                Row(
                    modifier = Modifier.padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This applies the same today-or-date rule as the preview row, using the first
                    // event's createdAt.
                    Text(
                        text = TimeUtils2.run {
                            if (isSameDate(event.createdAt)) {
                                translate(
                                    Defaults.instance.userInfo()
                                        .event().date()
                                        .today()
                                )
                            } else {
                                formatDate(
                                    event.createdAt, dateFormatStrategy = DateFormatType.IsoOptionalYear
                                )
                            }
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = colors.midnight
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The badge shows countText as given, on a rounded gray pill. Because padding
                    // comes after background in the modifier chain, the 7dp and 2dp padding sits
                    // inside the pill and widens it.
                    Text(
                        modifier = Modifier
                            .background(
                                color = colors.grayF,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                        text = userEvent.countText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = colors.badgeText,
                    )
                }
            }
        }
    }
}
