/*
 * Shows a bottom sheet that lists every ImageQuality value and puts a check icon beside the one
 * equal to selectedQuality. Tapping a row reports that value through onQualityChanged and then
 * calls onDismiss, so any choice closes the sheet. The caller owns the selection and passes it
 * back in. The sheet is built to open expanded and to skip the collapsed state.
 */
package app.mediapicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import app.icons.Check
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.bezier.component.SectionLabel
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding

/**
 * Keeps no selection of its own, so the check mark moves only when the caller recomposes it with a
 * new selectedQuality.
 */
@Composable
fun ImageQualityBottomSheetDialog(
    selectedQuality: ImageQuality,
    onQualityChanged: (ImageQuality) -> Unit,
    onDismiss: () -> Unit,
) {
    // state Expanded with skipCollapsed true means the sheet shows in full at once and goes
    // straight from expanded to dismissed.
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
        cornerRadius = 16.dp,
        bsBehavior =
            BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                skipCollapsed = true,
            ),
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SectionLabel(
                    Defaults.defaultEs2.imageQuality.titleKey.translate(),
                    modifier = Modifier.padding(horizontal = 10.dp),
                )

                // Rows follow the declaration order of ImageQuality.entries, so a new enum
                // constant gets a row here with no other change. Each row's label comes from its
                // translationKey.
                ImageQuality.entries.forEach { quality ->
                    ListItemContainer(
                        Modifier
                            .clickable(onClick = {
                                onQualityChanged(quality)
                                onDismiss()
                            })
                            .addListItemPadding(),
                        trailing = {
                            if (selectedQuality == quality) {
                                // With contentDescription null the check icon is decorative, so
                                // the selection is shown only visually.
                                Icon(
                                    imageVector = ThemeDefaults.Check.imageVector,
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(end = 6.dp),
                                    tint = BezierTheme.colors.info,
                                    contentDescription = null,
                                )
                            }
                        },
                        center = {
                            Text(
                                text = quality.translationKey.translate(),
                                fontSize = 16.sp,
                                color = BezierTheme.colors.default,
                            )
                        },
                    )
                }
                // Leaves 12dp of space below the last row.
                Spacer(
                    modifier = Modifier.height(12.dp),
                )
            }
        },
    )
}
