/*
 * Renders the message translation settings screen: a scrollable column with an auto-translate
 * toggle and, only while that toggle is on, an excluded-languages row, with a loading box drawn
 * over the content while loading. The view model's state is collected with lifecycle awareness and
 * passed to a stateless content composable, which turns user actions into events. One-off side
 * effects are collected once and handed to an effect collector, which can start the
 * excluded-languages activity through the launcher registered here. That activity's JSON result is
 * decoded back into items and sent to the view model as an event.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.DefaultProgressContent as LoadingBox
import app.extensions.findActivity
import app.button.GlobalNavigation
import com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguage
import com.dordavel.channel.desk.android.feature.message_translation_settings.ExcludedLanguage as ExcludedLanguageItem
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString

@Composable
fun MessageTranslationSettingsScreen(
    viewModel: MessageTranslationSettingsViewModel = viewModel(),
) {
    val context = LocalContext.current
    val activity = context.findActivity()

    // The launcher is registered during composition so the effect collector can use it later. A
    // result is considered only when it is RESULT_OK and carries the string extra.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An undecodable result is ignored
            result.data?.getStringExtra("EXTRA_EXCLUDED_LANGUAGES_RESULT")?.let { json ->
                runCatching { channelJson.decodeFromString<List<ExcludedLanguage>>(json) }.getOrNull()?.let { languages ->
                    viewModel.handleEvent(
                        TranslationModeEvent.OnExcludedLanguagesResult(
                            languages.map { ExcludedLanguageItem(it.code, it.displayName) },
                        ),
                    )
                }
            }
        }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. The collector captures the activity, context and launcher from that
    // composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect(MessageTranslationEffectCollector(activity, context, launcher))
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    MessageTranslationSettingsScreenContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
internal fun MessageTranslationSettingsScreenContent(
    uiState: MessageTranslationSettingsUiState,
    onEvent: (TranslationModeEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        GlobalNavigation(
            onBackClick = { onEvent(TranslationModeEvent.OnBackClick) },
            title = { MessageTranslationSettingsTitle() },
        )

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 16.dp),
            ) {
                TranslationModeSection(
                    checked = uiState.isAutoTranslateEnabled,
                    onTranslationModeChanged = { onEvent(TranslationModeEvent.OnTranslationModeChanged(it)) },
                )
                // The spacer and the excluded-languages section appear only while auto-translate
                // is enabled.
                if (uiState.isAutoTranslateEnabled) {
                    Spacer(modifier = Modifier.height(16.dp))
                    ExcludedLanguagesSection(
                        excludedLanguages = uiState.excludedLanguages,
                        onExcludedLanguagesClick = { onEvent(TranslationModeEvent.OnExcludedLanguagesClick) },
                    )
                }
            }

            // This is placed after the scroll column inside the Box, so the loading box is drawn
            // over the settings.
            if (uiState.isLoading) {
                LoadingBox(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
