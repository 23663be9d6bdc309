/*
 * Draws a grouped settings block with a clickable row that has an arrow. Below the row, it shows a
 * wrapping set of tags, one for each excluded language. The caller owns both the list and the
 * click handling, and this composable keeps no state of its own.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip
import kotlinx.collections.immutable.ImmutableList
import menuitem.SettingsMenuItem as ListItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * The opt-in is needed because FlowRow is marked as an experimental layout API. An ImmutableList
 * lets Compose treat the argument as stable.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExcludedLanguagesSection(
    excludedLanguages: ImmutableList<ExcludedLanguage>,
    onExcludedLanguagesClick: () -> Unit
) {
    SectionGroup {
        // The whole padded row is clickable and forwards the click to the caller's callback
        // without any arguments.
        ListItem(
            translate(Defaults.messageTranslation.languagesNotTranslated),
            Modifier.clickable(onClick = { onExcludedLanguagesClick() }).addListItemPadding(),
            showArrow = true
        )
        // Only show the tag list when at least one language is excluded
        if (excludedLanguages.isNotEmpty()) {
            // The tags wrap onto new lines when the width runs out, with 6dp gaps both between
            // tags and between lines.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                itemVerticalAlignment = Alignment.CenterVertically
            ) {
                // Tags follow the list order and show only displayName; the code value is never
                // displayed.
                excludedLanguages.forEach { language ->
                    TagChip(
                        text = language.displayName,
                        color = Tag.ChatTagColor.Normal
                    )
                }
            }
        }
    }
}
