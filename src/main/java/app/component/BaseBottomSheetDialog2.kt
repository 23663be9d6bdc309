/*
 * Wraps a bottom sheet dialog so callers give only the content. It draws the sheet as a full-width
 * surface with rounded top corners and top padding, and one flag controls both ways of dismissing
 * it.
 */
package app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import app.ui.theme.BezierTheme

/**
 * paddingExtra sets only the top inset, 16 dp by default, and bsBehavior is passed unchanged to
 * the sheet's behavior properties.
 * cornerRadius rounds the two top corners, 16 dp by default. bottomPadding and
 * contentHorizontalPadding inset the content from the bottom and from both sides, none by default.
 */
@Composable
fun baseBottomSheetDialog(
    onDismissRequest: () -> Unit,
    cancelable: Boolean = true,
    paddingExtra: Dp = 16.dp,
    cornerRadius: Dp = 16.dp,
    bsBehavior: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
    bottomPadding: Dp = 0.dp,
    contentHorizontalPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // When cancelable is false, neither a back press nor a tap outside dismisses the sheet.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable,
            behaviorProperties = bsBehavior,
        ),
    ) {
        // The clip comes before the background, so the surface color fills only the rounded shape.
        // The padding comes after both, so it insets the content without shrinking the colored
        // area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(color = BezierTheme.colors.surface)
                .padding(top = paddingExtra, bottom = bottomPadding, start = contentHorizontalPadding, end = contentHorizontalPadding),
            content = { content() },
        )
    }
}
