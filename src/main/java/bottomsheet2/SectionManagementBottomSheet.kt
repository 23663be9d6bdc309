/*
 * Shows a bottom sheet with three tappable rows for managing team chat sections: create a new one,
 * edit and reorder. Each row only forwards its tap to its own callback. None of the rows call
 * onDismissRequest, so closing the sheet after a choice is up to the caller. All rows share the
 * same button style, icon color and 10dp horizontal inset. Their titles are looked up and
 * translated from the string tree on every composition.
 */
package bottomsheet2

import androidx.compose.foundation.clickable
import app.icons.CreateFolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonStyle
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.icons.Edit
import app.icons.Sorting
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun SectionManagementBottomSheet(
    onCreateNewSectionClick: () -> Unit,
    onEditSectionClick: () -> Unit,
    onReorderSectionClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The dismiss callback goes only to the dialog wrapper, which decides when it fires.
    BaseBottomSheetDialog(onDismissRequest) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clickable comes before padding, so the touch area also covers the 10dp inset on each
            // side. Reversing the order would leave the edges untappable.
            IconActionListItem(
                title = translate(Defaults.strings().teamChat().sections().management().createNew()),
                modifier = Modifier
                    .clickable(onClick = {
                        onCreateNewSectionClick()
                    })
                    .padding(horizontal = 10.dp),
                style = ButtonStyle.M,
                icon = rememberVectorPainter(BezierIcons.CreateFolder.imageVector),
                iconTint = BezierTheme.colorsV3.iconNormal
            )

            // This row uses the same modifier order and style as the create row. Keep the three
            // rows in step so they line up and respond alike.
            IconActionListItem(
                title = translate(Defaults.strings().teamChat().sections().management().edit()),
                modifier = Modifier
                    .clickable(onClick = {
                        onEditSectionClick()
                    })
                    .padding(horizontal = 10.dp),
                style = ButtonStyle.M,
                icon = rememberVectorPainter(BezierIcons.Edit.imageVector),
                iconTint = BezierTheme.colorsV3.iconNormal
            )

            // rememberVectorPainter keeps the painter across recompositions instead of building a
            // new one each time.
            IconActionListItem(
                title = translate(Defaults.strings().teamChat().sections().management().reorder()),
                modifier = Modifier
                    .clickable(onClick = {
                        onReorderSectionClick()
                    })
                    .padding(horizontal = 10.dp),
                style = ButtonStyle.M,
                icon = rememberVectorPainter(BezierIcons.Sorting.imageVector),
                iconTint = BezierTheme.colorsV3.iconNormal
            )
            // The 12dp gap below the last row keeps it off the bottom edge of the sheet.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
