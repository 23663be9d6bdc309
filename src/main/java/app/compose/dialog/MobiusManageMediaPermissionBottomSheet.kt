/*
 * Shows a bottom sheet with two tappable rows, one for selecting more media and one for opening
 * settings. Each row runs only its own callback. The sheet reports dismissal through
 * onDismissRequest. The row titles come from the shared lambdas in
 * MobiusManageMediaPermissionSingletons.
 */
package app.compose.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog

@Composable
fun MobiusManageMediaPermissionBottomSheet(
    onSelectMoreMediaClick: () -> Unit,
    onSettingClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    BaseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        paddingExtra = 14.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // clickable is applied before addListItemPadding, so the padding lies inside the touch
            // area and taps on the padded edge still count. Tapping a row does not call
            // onDismissRequest here, so closing the sheet is up to the caller.
            ListItemContainer(
                modifier = Modifier
                    .clickable(onClick = onSelectMoreMediaClick)
                    .addListItemPadding(),
                center = MobiusManageMediaPermissionSingletons.titleLambda,
            )

            ListItemContainer(
                modifier = Modifier
                    .clickable(onClick = onSettingClick)
                    .addListItemPadding(),
                center = MobiusManageMediaPermissionSingletons.descriptionLambda,
            )
            // Leaves 12dp below the last row so it does not sit against the sheet's bottom edge.
            Spacer(Modifier.height(12.dp))
        }
    }
}
