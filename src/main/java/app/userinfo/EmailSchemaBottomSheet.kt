/*
 * Shows a bottom sheet of three tappable rows for an email value: the value under a translated
 * title, an edit row and a copy row, with a 16 dp gap at the bottom. Each row passes its tap
 * straight to the matching caller callback. onDismissRequest goes only to the sheet and no row
 * calls it, so closing the sheet after a tap is left to the caller.
 */
package app.userinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog
import app.icons.Edit
import app.icons.getEmailIcon
import app.icons.Squares
import app.tag.IconActionListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

@Composable
fun EmailSchemaBottomSheet(
    emailValue: String,
    onEmailValueClick: () -> Unit,
    onEditClick: () -> Unit,
    onCopyClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismissRequest
    ) {
        Column {
            val strings = Defaults.instance
            // Only this row has bodyText, so the raw emailValue shows beneath the translated
            // title; selected is always false on all three rows.
            IconActionListItem(
                title = translate(strings.email.title.key),
                icon = rememberVectorPainter(ThemeDefaults.getEmailIcon().imageVector),
                modifier = Modifier.clickable(
                    onClick = onEmailValueClick
                ).addListItemPadding(),
                subtitle = emailValue,
                selected = false,
            )
            IconActionListItem(
                title = translate(strings.common.editText),
                icon = rememberVectorPainter(ThemeDefaults.Edit.imageVector),
                modifier = Modifier.clickable(
                    onClick = onEditClick
                ).addListItemPadding(),
                selected = false,
            )
            // In each row, clickable comes before addListItemPadding, so the tap area includes the
            // padding.
            IconActionListItem(
                title = translate(strings.common.copyText),
                icon = rememberVectorPainter(ThemeDefaults.Squares.imageVector),
                modifier = Modifier.clickable(
                    onClick = onCopyClick
                ).addListItemPadding(),
                selected = false,
            )
            Spacer(
                Modifier.height(
                    16.dp
                )
            )
        }
    }
}
