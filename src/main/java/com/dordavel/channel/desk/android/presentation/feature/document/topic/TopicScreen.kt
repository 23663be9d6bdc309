/*
 * Shows a topic's name and description once for each supported document language, read-only.
 * TopicScreen collects the view model's uiState and passes its fields to TopicScreenContent. That
 * function shows a progress indicator while loading, and otherwise a lazy list with one
 * TopicSection per language. Each section looks up the topic's name and description maps by
 * language code. When a value is missing or blank, it shows translated placeholder text in the
 * placeholder colour instead.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.Topic

import kotlinx.collections.immutable.ImmutableList

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.button.GlobalNavigation
import app.component.DefaultProgressContent as defaultProgressContent
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel
import app.ui.theme.BezierTheme as AppTheme

@Composable
fun TopicScreen(
    onBackPressed: () -> Unit,
    viewModel: TopicViewModel = viewModel()
) {
    // collectAsState recomposes this screen each time uiState emits, and the delegate always reads
    // the latest value.
    val uiState by viewModel.uiState.collectAsState()
    // The content function takes plain values instead of the view model, so it can be called with
    // any state.
    TopicScreenContent(uiState.isLoading, uiState.topic, uiState.supportedLanguages, onBackPressed)
}

@Composable
fun TopicScreenContent(isLoading: Boolean, topic: Topic, supportedLanguages: ImmutableList<DocumentLanguage>, onBackPressed: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The title slot is an empty lambda, so the bar draws no title.
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {},
        )

        // While isLoading is true the list is not composed at all. EMPTY starts with isLoading
        // true, so the first frame shows progress.
        if (isLoading) {
            defaultProgressContent(modifier = Modifier.fillMaxWidth())
        } else {
            // The 20dp spacing also applies after the leading spacer. So the first section starts
            // 20 + 20 = 40dp below the bar.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                item { Spacer(modifier = Modifier.height(20.dp)) }

                // One section per supported language, keyed by its language code
                items(
                    items = supportedLanguages,
                    key = { it.code }
                ) { item ->
                    TopicSection(
                        title = item.localizedName,
                        name = topic.name[item.code],
                        description = topic.description[item.code],
                    )
                }
            }
        }
    }
}

/**
 * name and description are null when the topic's map has no entry for that language code. Null and
 * blank both fall back to the placeholder.
 */
@Composable
private fun TopicSection(title: String, name: String?, description: String?) {
    Column(modifier = Modifier) {
        SectionGroup(
            title = {
                SectionLabel(text = title, modifier = Modifier.padding(horizontal = 10.dp))
            },
            content = {
                if (!name.isNullOrBlank()) {
                    Text(
                        text = name,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .padding(horizontal = 16.dp)
                    )
                } else {
                    // The placeholder uses the same font size and padding as the real name, so a
                    // section's layout stays the same whether the value is filled or empty.
                    Text(
                        text = Defaults.resources.topic.namePlaceholder.key.translate(),
                        color = AppTheme.colors.textPlaceholder,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .padding(horizontal = 16.dp)
                    )
                }
                if (!description.isNullOrBlank()) {
                    Text(
                        text = description,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .padding(horizontal = 16.dp)
                    )
                } else {
                    // The description placeholder is a separate translated key from the name
                    // placeholder, and it follows the same fallback rule.
                    Text(
                        text = Defaults.resources.topic.descriptionPlaceholder.key.translate(),
                        color = AppTheme.colors.textPlaceholder,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .padding(horizontal = 16.dp)
                    )
                }
            }
        )
    }
}
