/*
 * ButtonScope extensions that add standard dialog buttons with resource labels. Cancel uses the
 * default styling, delete is a red primary button, and OK is a blue primary button. Each one runs
 * the click handler it is given.
 */
package app.dialog.presets

import androidx.compose.ui.res.stringResource
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonScope
import app.bezier.component.ButtonType2
import app.res.ResourceIds

fun ButtonScope.showCancelButton(onClick: () -> Unit) {
    addButton({ stringResource(ResourceIds.cancel) }, onClick = onClick)
}

fun ButtonScope.showDeleteButton(onClick: () -> Unit) {
    addButton(
        { stringResource(ResourceIds.delete) },
        type = ButtonType2.Primary,
        color = ButtonColor2.Red,
        onClick = onClick
    )
}

fun ButtonScope.showOkButton(onClick: () -> Unit) {
    addButton(
        { stringResource(ResourceIds.ok) },
        type = ButtonType2.Primary,
        color = ButtonColor2.Blue,
        onClick = onClick
    )
}
