/*
 * Shows a modal bottom sheet from which the user picks one channel operation, with a check on the
 * current choice and a flag on default operations. The public composable builds the sheet frame, a
 * title and divider, then a lazy list whose rows are drawn by the private row composable.
 * Selection state is not held here: the caller passes the selected id in and gets the chosen
 * operation back through the callback, after which the sheet asks to be dismissed.
 */
package team.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.icons.Check
import app.icons.FlagFilled
import app.screensize.ScreenSizes
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding as listItemStyle
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import io.channel.desk.android.domain.model.ChannelOperation

/**
 * A row is marked selected only when its id equals selectedChannelOperationId, so an id that
 * matches nothing leaves every row unchecked. An empty list shows just the title, divider and
 * bottom spacer.
 */
@Composable
fun ChannelOperationSelectorBottomSheet(
    channelOperations: List<ChannelOperation>,
    selectedChannelOperationId: String,
    onChannelOperationSelected: (ChannelOperation) -> Unit,
    onDismiss: () -> Unit
) {
    // The context is needed only to read the screen height for the sheet's size cap. For example,
    // a 2000 px screen gives 1800 px, and toInt truncates any fractional part.
    val context = LocalContext.current
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
        paddingExtra = 4.dp,
        // The sheet may grow to at most 90% of the screen height
        bsBehavior = BottomSheetBehaviorProperties(
            maxHeight = BottomSheetBehaviorProperties.Size((ScreenSizes.screenHeight(context) * 0.9).toInt()),
            skipCollapsed = true
        ),
        content = {
            Column {
                Text(
                    text = Defaults.team().bottomSheet().channelOperationSelector().title().translate(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 13.dp
                        ),
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(
                    modifier = Modifier
                        .height(4.dp)
                )
                Divider(
                    color = BezierTheme.colorsV3.divider,
                )
                LazyColumn {
                    // Keying by id keeps each row's composition tied to its operation when the
                    // list changes. Compose's lazy lists reject duplicate keys, so ids must be
                    // unique within channelOperations.
                    items(
                        channelOperations,
                        key = {
                            it.id
                        }
                    ) { channelOperation ->
                        ChannelOperationSelectorListItem(
                            operation = channelOperation,
                            selected = channelOperation.id == selectedChannelOperationId,
                            modifier = Modifier.clickable {
                                // The selection callback runs before dismissal, so the caller has
                                // the chosen operation before its dismiss handler runs. Both calls
                                // happen on every tap, including a tap on the row that is already
                                // selected.
                                onChannelOperationSelected.invoke(channelOperation)
                                onDismiss.invoke()
                            }
                        )
                    }
                }
                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )
            }
        }
    )
}

/**
 * The caller's modifier carries the click handler, and listItemStyle is chained after it. The
 * headline holds the optional flag, the name and the time zone, and the trailing slot shows the
 * check only when selected.
 */
@Composable
private fun ChannelOperationSelectorListItem(
    operation: ChannelOperation,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier.listItemStyle(),
        center = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 12 dp gap sits inside the same branch, so names of non-default operations
                // start flush without an empty gap.
                if (operation.defaultOperation) {
                    Icon(
                        imageVector = ThemeDefaults.FlagFilled.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = BezierTheme.colorsV3.flagIcon
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                // A weight with fill = false lets the name shrink and truncate to one line when
                // space is short. A short name keeps its natural width, so the time zone follows
                // right after it.
                Text(
                    text = operation.name,
                    modifier = Modifier.weight(
                        weight = 1f,
                        fill = false
                    ),
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This text has no weight, so the Row measures it at full width before the name
                // gets the rest. It truncates only if it alone is wider than the row.
                Text(
                    text = operation.timeZoneWithUtcOffset,
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        },
        trailing = {
            if (selected) {
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colorsV3.checkIcon
                )
            }
        }
    )
}
