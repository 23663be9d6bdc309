/*
 * Renders a bottom sheet where the user picks one of three VelviFenSearchType values: Auto, Web or
 * Document. showSearchSettingBottomSheet builds the section title and the description text, and
 * calls drawSearchTypeItem once for each type, passing the current selection down to every row.
 * Each row maps its type to an icon, title and subtitle, and shows a check mark only when its type
 * equals the selection. A tap travels back up: the row reports its own type, and the sheet passes
 * it to onSearchTypeChanged and then calls onDismiss, so any choice closes the sheet.
 */
package feature.velvifen.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding as listItemStyle
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.component.VerticalSpacer
import app.icons.Check
import app.icons.Document
import app.icons.Globe
import app.icons.Sync
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchType

/**
 * The caller owns the selection. This function only reads selectedSearchType and never changes it,
 * so the check mark moves only when the caller recomposes with a new value.
 */
@Composable
fun showSearchSettingBottomSheet(
    selectedSearchType: VelviFenSearchType,
    onSearchTypeChanged: (VelviFenSearchType) -> Unit,
    onDismiss: () -> Unit,
) {
    BaseBottomSheetDialog2(onDismissRequest = onDismiss, paddingExtra = 16.dp) {
        Column(modifier = Modifier.fillMaxWidth()) {
            SectionGroup(
                header = {
                    Text(text = translate(Defaults.velviFen().searchSetting().section().title()))
                },
            ) {
                Column {
                    // The order of these three calls sets the order of the rows on screen. Each
                    // lambda calls the change callback before onDismiss, so the caller gets the
                    // new type before it learns the sheet is closing.
                    drawSearchTypeItem(
                        searchType = VelviFenSearchType.Auto,
                        selectedSearchType = selectedSearchType,
                        onSearchTypeChanged = { searchType ->
                            onSearchTypeChanged(searchType)
                            onDismiss()
                        },
                    )
                    drawSearchTypeItem(
                        searchType = VelviFenSearchType.Web,
                        selectedSearchType = selectedSearchType,
                        onSearchTypeChanged = { searchType ->
                            onSearchTypeChanged(searchType)
                            onDismiss()
                        },
                    )
                    drawSearchTypeItem(
                        searchType = VelviFenSearchType.Document,
                        selectedSearchType = selectedSearchType,
                        onSearchTypeChanged = { searchType ->
                            onSearchTypeChanged(searchType)
                            onDismiss()
                        },
                    )
                }
            }
            // The description sits outside the SectionGroup, below the list of rows, and gets its
            // own 16.dp horizontal padding.
            VerticalSpacer(8.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = translate(Defaults.velviFen().searchSetting().section().description()),
                fontSize = 14.sp,
                color = BezierTheme.getColors().textSecondary,
            )
            VerticalSpacer(16.dp)
        }
    }
}

@Composable
private fun drawSearchTypeItem(
    searchType: VelviFenSearchType,
    selectedSearchType: VelviFenSearchType,
    onSearchTypeChanged: (VelviFenSearchType) -> Unit,
) {
    // This when is an expression with no else branch, so it must cover every VelviFenSearchType
    // value. A new value needs its own branch here before the code compiles.
    val (icon, title, subtitle) = when (searchType) {
        VelviFenSearchType.Auto -> Triple(
            ThemeDefaults.Sync.imageVector,
            translate(Defaults.velviFen().searchSetting().searchTypes().auto().title()),
            translate(Defaults.velviFen().searchSetting().searchTypes().auto().description()),
        )

        VelviFenSearchType.Web -> Triple(
            ThemeDefaults.Globe.imageVector,
            translate(Defaults.velviFen().searchSetting().searchTypes().web().title()),
            translate(Defaults.velviFen().searchSetting().searchTypes().web().description()),
        )

        VelviFenSearchType.Document -> Triple(
            ThemeDefaults.Document.imageVector,
            translate(Defaults.velviFen().searchSetting().searchTypes().document().title()),
            translate(Defaults.velviFen().searchSetting().searchTypes().document().description()),
        )
    }

    // The whole row is clickable and reports this row's type, not the current selection. Tapping
    // the row that is already selected still fires the callback and, through the sheet, still
    // dismisses it.
    ListItemContainer(
        modifier = Modifier.listItemStyle().clickable { onSearchTypeChanged(searchType) },
        leading = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = BezierTheme.getColors().iconTint,
            )
        },
        center = {
            Column {
                Text(
                    text = title,
                    fontSize = 16.sp,
                    color = BezierTheme.getColors().textPrimary,
                )
                Text(
                    text = subtitle,
                    fontSize = 13.sp,
                    color = BezierTheme.getColors().textSecondary,
                )
            }
        },
        trailing = {
            if (selectedSearchType == searchType) {
                // This icon is drawn only in the matching row. For example, with Web selected,
                // only the Web row shows the check and the Auto and Document trailing slots stay
                // empty. Like the leading icon, it has no content description.
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.getColors().accent,
                )
            }
        },
    )
}
