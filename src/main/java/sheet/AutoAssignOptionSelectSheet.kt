/*
 * Shows a modal bottom sheet from which the user picks how a team assigns chats automatically: one
 * row per AutoAssignOption with its label and description, and a check on the current option. Like
 * the channel operation sheet, it holds no selection state: the chosen option goes back through
 * onSelect, after which the sheet asks to be dismissed.
 */
package sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog
import app.icons.Check
import app.ui.text.TranslationKeys
import app.ui.text.localizedString
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.enumerate.autoAssignOptionDescriptionTranslationKey
import io.channel.desk.android.domain.enumerate.AutoAssignOption

/**
 * Holds no selection state; option only decides which row carries the check.
 */
@Composable
fun AutoAssignOptionSelectSheet(
    onDismiss: () -> Unit,
    option: AutoAssignOption,
    onSelect: (AutoAssignOption) -> Unit,
) {
    // Dismissals that the dialog raises itself also go through onDismiss, the same callback a row
    // calls after selecting.
    baseBottomSheetDialog(
        onDismissRequest = onDismiss,
        paddingExtra = 4.dp,
    ) {
        Column {
            // The centred title sits above a divider, with 13.dp of padding above and below it.
            Text(
                text = localizedString(TranslationKeys.teamSettings.autoAssign.title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 13.dp),
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The 4.dp spacer and the divider keep the title apart from the first option row.
            Spacer(modifier = Modifier.height(4.dp))
            Divider(color = BezierTheme.colorsV3.divider)
            // Rows follow the declaration order of AutoAssignOption.entries, and selected is a
            // plain equality test: with option = Capacity, only the Capacity row shows the check.
            AutoAssignOption.entries.forEach { entry ->
                AutoAssignOptionItem(
                    option = entry,
                    selected = entry == option,
                    modifier = Modifier.clickable {
                        // The selection reaches the caller before the dismiss request.
                        onSelect(entry)
                        // There is no test against the current option, so tapping the row that is
                        // already checked still calls onSelect with the same value, then
                        // dismisses.
                        onDismiss()
                    }
                )
            }
            // Leaves 12.dp below the last option.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Draws one option: its label and description stacked in the centre slot, plus the check when
 * selected.
 */
@Composable
private fun AutoAssignOptionItem(
    option: AutoAssignOption,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // addListItemPadding goes after the caller's clickable, so the padding lies inside the
    // clickable area and the whole padded row responds to taps.
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        center = {
            Column {
                Text(
                    text = localizedString(
                        when (option) {
                            // The when gives the label argument, so it must cover every entry; a
                            // new AutoAssignOption fails to compile until it is mapped here.
                            AutoAssignOption.Disabled -> TranslationKeys.teamSettings.autoAssign.disabled
                            AutoAssignOption.Capacity -> TranslationKeys.teamSettings.autoAssign.capacity
                            AutoAssignOption.LastAssignedAt -> TranslationKeys.teamSettings.autoAssign.lastAssignedAt
                            AutoAssignOption.FormerAssigneesFirst -> TranslationKeys.teamSettings.autoAssign.formerAssigneesFirst
                        }
                    ),
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp,
                )
                // The description key comes from the autoAssignOptionDescriptionTranslationKey
                // extension rather than a when here, and is looked up with translate, not
                // localizedString.
                Text(
                    text = translate(option.autoAssignOptionDescriptionTranslationKey),
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 13.sp,
                )
            }
        },
        trailing = {
            if (selected) {
                // The check is only decorative, so it has no content description.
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
