/*
 * Shows a bottom sheet with one full-width row whose icon and text come from
 * ViewMaskingSchemaSingletons.instance, followed by a 16 dp spacer.
 */
package app.userinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.component.baseBottomSheetDialog

@Composable
fun ViewMaskingSchemaBottomSheetDialog(
    onMaskingSchemaViewClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A tap runs onMaskingSchemaViewClick first and onDismiss second, so the caller's
            // action starts before the sheet is asked to close. The 10 dp horizontal padding sits
            // inside the clickable area.
            ListItemContainer(
                modifier = Modifier.fillMaxWidth().clickable(onClick = {
                    onMaskingSchemaViewClick.invoke()
                    onDismiss.invoke()
                }).padding(horizontal = 10.dp),
                leading = ViewMaskingSchemaSingletons.instance.getIconLambda(),
                center = ViewMaskingSchemaSingletons.instance.getTextLambda()
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
