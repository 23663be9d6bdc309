/*
 * Renders the manager profile editor from ManagerProfileSettingViewModel state: a spinner while
 * Loading, editable sections once Idle, and a save button in the navigation bar. One-off view
 * model events go to a ManagerProfileSettingCollector, which opens the translation editor through
 * the activity-result launcher created here. The editor's result returns to
 * handleTranslationEditorResult, which feeds a language's name and description, or a selected
 * language, back into the view model. The content and the collector share one LazyListState, so
 * scroll events move the visible list.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.GlobalNavigation
import kotlinx.collections.immutable.toImmutableList
import app.component.DefaultProgressContent as defaultProgressContent
import app.profile.EditorState
import app.profile.ManagerProfileSettingTranslationItem
import com.dordavel.channel.desk.android.feature.translation_editor.ContentModel
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorIntentResultModel
import managerprofile.ManagerProfileSettingViewModel

@Composable
fun ManagerProfileSettingScreen(
    onRebootChannelIO: (String?, String?, String?) -> Unit,
    onFinish: () -> Unit,
    viewModel: ManagerProfileSettingViewModel = viewModel<ManagerProfileSettingViewModel>()
) {
    val context = LocalContext.current
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Created during composition so it is registered before any launch, and every editor result
    // goes to handleTranslationEditorResult.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            handleTranslationEditorResult(viewModel, it)
        }
    )

    // Keyed on viewModel, so collection starts once and restarts only if a different view model is
    // passed in. The collector keeps the context, launcher and callback from the composition that
    // started it.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect(
            ManagerProfileSettingCollector(
                context = context,
                launcher = launcher,
                onRebootChannelIO = onRebootChannelIO,
                listState = listState
            )
        )
    }

    ManagerProfileSettingScreenContent(
        state = state,
        onUpdateName = viewModel::updateName,
        onUpdateDescription = viewModel::updateDescription,
        onUpdateTranslationItem = {
            updateTranslationItem(viewModel, it)
        },
        onApplyDefaultTranslations = {
            applyDefaultTranslations(viewModel)
        },
        onSave = viewModel::setResultAndSave,
        onFinish = onFinish,
        onClearName = {
            clearName(viewModel)
        },
        listState = listState
    )
}

private fun applyDefaultTranslations(viewModel: ManagerProfileSettingViewModel) {
    // A null translationItem makes the collector open the editor with no language and with empty
    // name and description fields. Used languages fall back to an empty list when the state is not
    // Idle.
    viewModel.launchTranslationEditor(
        translationItem = null,
        usedLanguageCodes = (viewModel.stateFlow.value.asIdle()?.usedLanguageCodes
            ?: emptyList()).toImmutableList()
    )
}

/**
 * Only resets the focused index, and the name text is not changed here.
 */
private fun clearName(viewModel: ManagerProfileSettingViewModel) {
    viewModel.setFocusedIndex(null)
}

private fun handleTranslationEditorResult(
    viewModel: ManagerProfileSettingViewModel,
    it: ActivityResult
) {
    // The typed getParcelableExtra overload exists from API 33 (TIRAMISU), so older releases use
    // the untyped call with a safe cast. A missing extra, a wrong type or a null language code
    // ends handling without any change.
    val model = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        it.data?.getParcelableExtra<Parcelable>(
            "EXTRA_TRANSLATION_EDITOR_RESULT"
        ) as? TranslationEditorIntentResultModel
    } else {
        it.data?.getParcelableExtra(
            "EXTRA_TRANSLATION_EDITOR_RESULT",
            TranslationEditorIntentResultModel::class.java
        )
    } ?: return
    val languageCode = model.languageCode ?: return

    // Result codes sent back by the translation editor
    when (it.resultCode) {
        // Reads the sections by the keys the collector builds, and first throws if a key is
        // absent. If the name is not a TextField2 the function returns, and a null description
        // skips the upsert.
        71 -> {
            val name = (model.sections.first { section ->
                section.sectionKey == "NAME"
            }.contentModel as? ContentModel.TextField)?.value ?: return
            val description = (model.sections.first { section ->
                section.sectionKey == "DESCRIPTION"
            }.contentModel as? ContentModel.TextField)?.value
            description?.let {
                viewModel.upsertLanguageTranslation(languageCode, name, description)
            }
        }

        // Only the language code is used here, and the returned sections are ignored.
        72 -> {
            viewModel.selectLanguage(languageCode)
        }
    }
}

private fun updateTranslationItem(
    viewModel: ManagerProfileSettingViewModel,
    item: ManagerProfileSettingTranslationItem
) {
    // Works like applyDefaultTranslations but passes the tapped item, so the editor opens
    // prefilled with its language, texts and error messages.
    viewModel.launchTranslationEditor(
        translationItem = item,
        usedLanguageCodes = (viewModel.stateFlow.value.asIdle()?.usedLanguageCodes
            ?: emptyList()).toImmutableList()
    )
}

@Composable
private fun ManagerProfileSettingScreenContent(
    state: EditorState,
    onUpdateName: (String) -> Unit,
    onUpdateDescription: (String) -> Unit,
    onUpdateTranslationItem: (ManagerProfileSettingTranslationItem) -> Unit,
    onApplyDefaultTranslations: () -> Unit,
    onSave: () -> Unit,
    onFinish: () -> Unit,
    onClearName: () -> Unit,
    listState: LazyListState,
) {
    Column {
        // The save button is enabled only in Idle state with isChanged true, so it stays disabled
        // while loading.
        GlobalNavigation(
            onBackClick = onFinish,
            title = ZenmeZoState.confirmPasswordPreview,
            actions = {
                val idleState = state.asIdle()
                button(
                    text = { ManagerProfileSettingTitle.title() },
                    enabled = idleState?.isChanged ?: false,
                    onClick = onSave
                )
            }
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            when (state) {
                EditorState.Loading -> {
                    defaultProgressContent(modifier = Modifier.fillMaxWidth())
                }

                is EditorState.Idle -> {
                    state.showSections(
                        onUpdateName = onUpdateName,
                        onUpdateDescription = onUpdateDescription,
                        onClickTranslationItem = onUpdateTranslationItem,
                        onApplyDefaultTranslations = onApplyDefaultTranslations,
                        onClearName = onClearName,
                        listState = listState
                    )
                }
            }

            // Drawn after the content in the centered Box, so the spinner covers the sections
            // while a save runs. Because it goes through asIdle, only an Idle state can show it.
            if (state.asIdle()?.isSaveLoading == true) {
                defaultProgressContent(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
