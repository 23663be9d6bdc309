/*
 * Draws the translation mode choice as a section with a translated header and two rows, enabled
 * and disabled. A single checked flag drives both rows, so exactly one row ever shows the check
 * mark. Clicking a row only reports true or false to the caller. The selection stays put until the
 * caller passes a new checked value.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import app.icons.Check
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Stateless: the parent owns the mode and must recompose this with the updated flag.
 */
@Composable
internal fun TranslationModeSection(
    checked: Boolean,
    onTranslationModeChanged: (Boolean) -> Unit,
) {
    // The enabled row takes checked as given, and the disabled row takes its negation. With
    // checked = false, only the disabled row gets the check.
    SectionGroup(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(translate(Defaults.messageTranslationSettings.translationModeTitle))
        },
        content = {
            TranslationModeListItem(
                text = translate(Defaults.messageTranslationSettings.translationMode.enabled),
                checked = checked,
                onClick = { onTranslationModeChanged(true) })
            TranslationModeListItem(
                text = translate(Defaults.messageTranslationSettings.translationMode.disabled),
                checked = checked.not(),
                onClick = { onTranslationModeChanged(false) })
        },
    )
}

/**
 * Draws one selectable row that shows its text and an optional trailing check.
 */
@Composable
private fun TranslationModeListItem(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is clickable, and its padding is added after the click modifier.
    ListItemContainer(
        modifier = Modifier.clickable { onClick() }.addListItemPadding(),
        center = {
            Text(
                text = text,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            // The check mark is shown only on the selected mode
            if (checked) {
                // The icon has no content description, so screen readers do not announce the
                // selection.
                Icon(
                    BezierIcons.Check.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colors.iconPrimary,
                )
            }
        },
    )
}
