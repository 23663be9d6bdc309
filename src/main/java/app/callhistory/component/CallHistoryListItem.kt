/*
 * Renders one row of the call history list and picks its layout from the MeetHistoryItem subtype.
 * Normal entries get a row that responds to both tap and long press, with a profile image, the
 * chat name, an optional icon, a description line and a detail button. Each of the three callbacks
 * receives the same item back, so the caller decides what a tap, a long press or the button does.
 * Unknown entries show only translated text, and long press is the only gesture they forward.
 */
package app.callhistory.component

import androidx.compose.foundation.combinedClickable
import app.icons.blockIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.BaseListItem
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.bezier.component.addListItemPadding
import app.icons.blockIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * The three callbacks are separate so that the trailing button and the row body can lead to
 * different actions for the same item, while `modifier` applies only to normal rows.
 */
@Composable
fun CallHistoryListItem(
    state: MeetHistoryItem,
    onInfoIconClick: (MeetHistoryItem) -> Unit,
    onItemClick: (MeetHistoryItem) -> Unit,
    onItemLongClick: (MeetHistoryItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only these two subtypes are handled, and each one chooses which of the caller's callbacks it
    // uses at all.
    when (state) {
        is MeetHistoryItem.Normal ->
            BaseListItem(
                modifier = modifier.combinedClickable(
                    enabled = true,
                    onLongClick = { onItemLongClick(state) },
                    onClick = { onItemClick(state) }
                ).addListItemPadding(),
                leadingContent = {
                    CallHistoryProfile(type = state.callHistoryProfileType)
                },
                supportingContent = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Column stacks the name line above the description line, and the
                        // outer Row centres that block vertically within the list item.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // `weight(1f, false)` lets the name shrink to the space the icon
                                // leaves without stretching to fill it. The icon therefore sits
                                // right after a short name, and a long name is cut with an
                                // ellipsis instead of pushing the icon off the row.
                                Text(
                                    text = state.chatName,
                                    modifier = Modifier.weight(1f, false),
                                    color = BezierTheme.colors.textColor,
                                    fontSize = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // The flag is a nullable Boolean, so both null and false hide the
                                // spacer and the icon.
                                if (state.userBlocked == true) {
                                    // The 6 dp gap is inside the condition, so a name without the
                                    // icon has no trailing space.
                                    Spacer(modifier = Modifier.width(6.dp))
                                    // The icon is 16 dp, matching the 16 sp name text so the line
                                    // height stays steady.
                                    Icon(
                                        painter = rememberVectorPainter(BezierIcons.blockIcon.imageVector),
                                        contentDescription = "",
                                        modifier = Modifier.size(16.dp),
                                        tint = BezierTheme.colors.iconColor
                                    )
                                }
                            }
                            // The item's fields are passed as they are, and any formatting of time
                            // or type happens inside CallHistoryDescription.
                            CallHistoryDescription(
                                callHistoryDescriptionType = state.callHistoryDescriptionType,
                                meetType = state.meetType,
                                meetMode = state.meetMode,
                                startedAt = state.createdAt,
                                hasEndToEndEncryption = state.isPrivateMeet
                            )
                        }
                    }
                },
                actionContent = {
                    Button2(
                        size = ButtonSize.M,
                        type = ButtonType2.Tertiary,
                        color = ButtonColor2.MonochromeDark,
                        onClick = { onInfoIconClick(state) },
                        leadingSlot = {
                            Text(text = translate(Defaults.info.detail))
                        }
                    )
                }
            )

        is MeetHistoryItem.Unknown ->
            UnknownCallHistoryListItem(
                state = state,
                onItemLongClick = onItemLongClick
            )
    }
}

/**
 * Unknown rows are built from a fresh Modifier and receive only the long-press callback, so tap
 * and detail actions never reach the caller for them.
 */
@Composable
private fun UnknownCallHistoryListItem(
    state: MeetHistoryItem.Unknown,
    onItemLongClick: (MeetHistoryItem) -> Unit
) {
    // `combinedClickable` requires an `onClick`. The empty lambda swallows taps while still
    // letting a long press reach `onItemLongClick`.
    BaseListItem(
        modifier = Modifier.combinedClickable(
            enabled = true,
            onLongClick = { onItemLongClick(state) },
            onClick = {}
        ).addListItemPadding(),
        leadingContent = {
            Text(
                text = translate(Defaults.unknown)
            )
        },
    )
}
