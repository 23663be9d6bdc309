/*
 * Shows a bottom sheet for choosing one of three generation modes (Lite, Plus, Max). Picking a row
 * reports that mode and then closes the sheet. The public composable lays out a title, a divider
 * and one row per mode. The private row composable maps each mode to its icon, tint, texts and
 * availability, and marks the current choice with a check. The caller owns the selection: the
 * sheet only reads selectedGenerationMode and never stores a choice of its own.
 */
package feature.velvifen.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bezier.component.ListItemContainer
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.VerticalSpacer
import app.icons.BotFilled
import app.icons.Check
import app.icons.getHexahedronFilledIcon
import app.icons.LightningFilled
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

import com.dordavel.channel.desk.android.model.enumerate.GenerationMode

/**
 * The enabled flag only affects the Max row. Lite and Plus can always be picked, whatever value is
 * passed.
 */
@Composable
fun VelviFenGenerationModeSelectBottomSheet(
    selectedGenerationMode: GenerationMode,
    enabled: Boolean,
    onGenerationModeChanged: (GenerationMode) -> Unit,
    onDismiss: () -> Unit,
) {
    // Every row uses this wrapper instead of the raw callback, so the caller gets the mode before
    // onDismiss runs. Tapping the row that is already selected still sends that same mode back,
    // and then closes the sheet.
    val onGenerationModeSelected = { mode: GenerationMode ->
        onGenerationModeChanged(mode)
        onDismiss()
    }
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
        contentHorizontalPadding = 16.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            SectionLabel(
                text = translate(Strings.velviFen.generationMode.title),
                modifier = Modifier.padding(start = 10.dp),
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = BezierTheme.colors.divider,
            )
            VelviFenModelSelectItem(
                mode = GenerationMode.Lite,
                selectedMode = selectedGenerationMode,
                onGenerationModeChanged = onGenerationModeSelected,
            )
            VelviFenModelSelectItem(
                mode = GenerationMode.Plus,
                selectedMode = selectedGenerationMode,
                onGenerationModeChanged = onGenerationModeSelected,
            )
            // When enabled is false, this row ignores taps and is drawn at 40% opacity. It still
            // shows the check if Max is the current selection.
            VelviFenModelSelectItem(
                mode = GenerationMode.Max,
                selectedMode = selectedGenerationMode,
                enabled = enabled,
                onGenerationModeChanged = onGenerationModeSelected,
            )
            VerticalSpacer(height = 20.dp)
        }
    }
}

/**
 * Draws one selectable row. A tap passes this row's mode to the callback, which here is the
 * dismiss-after-change wrapper.
 */
@Composable
private fun VelviFenModelSelectItem(
    mode: GenerationMode,
    selectedMode: GenerationMode,
    enabled: Boolean = true,
    onGenerationModeChanged: (GenerationMode) -> Unit,
) {
    // This when is used as an expression, so it must cover every GenerationMode. A new mode will
    // not compile until it gets a branch here and a row in the sheet above.
    val info = when (mode) {
        GenerationMode.Lite -> GenerationModeInfo(
            icon = BezierIcons.LightningFilled.imageVector,
            iconTint = BezierTheme.colors.liteIcon,
            title = translate(Strings.velviFen.generationMode.lite.title),
            description = translate(Strings.velviFen.generationMode.lite.description),
            isEnabled = true,
        )
        GenerationMode.Plus -> GenerationModeInfo(
            icon = BezierIcons.BotFilled.imageVector,
            iconTint = BezierTheme.colors.plusIcon,
            title = translate(Strings.velviFen.generationMode.plus.title),
            description = translate(Strings.velviFen.generationMode.plus.description),
            isEnabled = true,
        )
        // Only this branch takes its availability from the parameter. The other two hardcode true,
        // so their enabled default is never read.
        GenerationMode.Max -> GenerationModeInfo(
            icon = BezierIcons.getHexahedronFilledIcon().imageVector,
            iconTint = BezierTheme.colors.maxIcon,
            title = translate(Strings.velviFen.generationMode.max.title),
            description = translate(Strings.velviFen.generationMode.max.description),
            isEnabled = enabled,
        )
    }
    // clickable comes before addListItemPadding, so the padded area is also tappable. alpha comes
    // last and dims the icon, texts, badge and check together.
    ListItemContainer(
        modifier = Modifier
            .clickable(
                enabled = info.isEnabled,
                onClick = { onGenerationModeChanged(mode) },
            )
            .addListItemPadding()
            // Unavailable modes are shown dimmed.
            .alpha(alpha = if (info.isEnabled) 1f else 0.4f),
        leading = {
            Icon(
                imageVector = info.icon,
                modifier = Modifier.size(20.dp),
                contentDescription = null,
                tint = info.iconTint,
            )
        },
        content = {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = info.title,
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 16.sp,
                    )
                    // Only the Max title gets a badge. The 6dp spacer is added just here, so the
                    // other titles have no gap after them.
                    if (mode == GenerationMode.Max) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = translate(Strings.badges.maxMode.text),
                            modifier = Modifier
                                .background(
                                    color = BezierTheme.colors.badgeBackground,
                                    shape = RoundedCornerShape(4.dp),
                                )
                                .padding(horizontal = 5.dp, vertical = 1.dp),
                            color = BezierTheme.colors.badgeText,
                            fontSize = 12.sp,
                        )
                    }
                }
                // The description sits under the title row in smaller, secondary text. This gives
                // two lines per row no matter which badge is shown.
                Text(
                    text = info.description,
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 13.sp,
                )
            }
        },
        trailing = if (selectedMode == mode) {
            {
                // The check appears only when this row's mode equals selectedMode. With one
                // selected value, exactly one row shows it, and that holds even if Max is
                // disabled.
                Icon(
                    imageVector = BezierIcons.Check.imageVector,
                    contentDescription = null,
                )
            }
        } else {
            // A null trailing slot leaves unselected rows with no trailing icon at all.
            null
        },
    )
}
