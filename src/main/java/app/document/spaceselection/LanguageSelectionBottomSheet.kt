/*
 * Shows a bottom-sheet dialog with a title, a divider and one clickable row for each entry of
 * languages, in list order. LanguageItem only draws a row from plain flags.
 * LanguageSelectionBottomSheet works out those flags and the click behaviour by comparing each
 * language with selectedLanguage, defaultLanguage and disabledLanguages using ==. Every tap ends
 * by calling onDismissRequest, so the sheet asks to close after any selection, even on a disabled
 * row.
 */
package app.document.spaceselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.bezier.component.SectionLabel as sectionLabel
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import app.component.baseBottomSheetDialog
import app.icons.Check
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import io.channel.bezier.component.Badge

private val defaultLanguage = DocumentLanguage("ko", "Korean", "한국어")

@Composable
private fun DefaultBadge() {
    // Uses a fixed label with Normal style and XS size, the same for every language.
    Badge(
        text = "기본",
        style = Badge.Color.Normal,
        size = Badge.Size.XS,
    )
}

/**
 * Renders one row as "name (code)". isDisabled only changes the text colour; clicks come entirely
 * from the modifier the caller passes in.
 */
@Composable
private fun LanguageItem(
    name: String,
    code: String,
    isSelected: Boolean,
    isDefault: Boolean,
    isDisabled: Boolean,
    modifier: Modifier = Modifier,
) {
    ListItemContainer(
        modifier = modifier,
        center = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "$name ($code)",
                    color = if (isDisabled) {
                        BezierTheme.colorsV3.textDisabled
                    } else {
                        BezierTheme.colorsV3.textPrimary
                    },
                    fontSize = 16.sp,
                )
                // This 4dp gap is added even when no badge follows, so every title has the same
                // trailing space.
                HorizontalSpacer(width = 4.dp)
                if (isDefault) {
                    DefaultBadge()
                }
            }
        },
        trailing = {
            if (isSelected) {
                // The check icon appears only when isSelected is true; otherwise the suffix slot
                // stays empty.
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colorsV3.accent,
                )
            }
        },
    )
}

/**
 * If languages is empty, only the title, divider and bottom spacer are shown. Entries in
 * disabledLanguages that are not also in languages have no effect.
 */
@Composable
fun LanguageSelectionBottomSheet(
    defaultLanguage: DocumentLanguage,
    selectedLanguage: DocumentLanguage,
    languages: List<DocumentLanguage>,
    disabledLanguages: List<DocumentLanguage>,
    onLanguageClick: (DocumentLanguage) -> Unit,
    onDisabledLanguageClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismissRequest,
    ) {
        Column {
            sectionLabel(
                text = "언어 선택",
                modifier = Modifier.padding(
                    horizontal = 10.dp
                )
            )
            HorizontalDivider(color = BezierTheme.colorsV3.divider)
            languages.forEach { language ->
                val isDisabled = language in disabledLanguages
                // Keyed on every value the lambda captures, so it is rebuilt when any of them
                // changes and never calls an outdated callback or language.
                val onClick = remember(isDisabled, onDisabledLanguageClick, onLanguageClick, language, onDismissRequest) {
                    {
                        if (isDisabled) {
                            onDisabledLanguageClick()
                        } else {
                            onLanguageClick(language)
                        }
                        // Runs after either branch, so a disabled row reports through
                        // onDisabledLanguageClick and still closes the sheet.
                        onDismissRequest()
                    }
                }
                // clickable comes before the padding, so the touch area and ripple also cover the
                // padding added by addListItemPadding.
                val modifier = Modifier
                    .clickable(
                        onClick = onClick,
                    )
                    .addListItemPadding()
                // The flags are independent: a row can be default and selected at once and then
                // shows both the badge and the check. A disabled row can still show as selected.
                LanguageItem(
                    name = language.localizedName,
                    code = language.code,
                    isSelected = language == selectedLanguage,
                    isDefault = language == defaultLanguage,
                    isDisabled = isDisabled,
                    modifier = modifier,
                )
            }
            // Leaves 16dp below the last row.
            VerticalSpacer(height = 16.dp)
        }
    }
}
