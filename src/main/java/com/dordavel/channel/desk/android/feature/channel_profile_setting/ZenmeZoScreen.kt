/*
 * Builds the channel profile settings screen. It collects the view model's state for rendering and
 * its one-off events for side effects, and sends user actions back to the view model. Events go
 * through ProfileSettingResultCollector, which can open the translation editor through the
 * activity-result launcher created here. The editor's reply comes back through
 * onTranslationEditorResult, which turns it into an apply or remove call on the view model. One
 * LazyListState is shared by the rendered list and the collector, so scroll events move the
 * visible list.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.GlobalNavigation
import app.component.DefaultProgressContent as defaultProgressContent
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import zenmezo.ZenmeZoViewModel
import app.channelprofile.ZenmeZoState
import app.channelprofile.ZenmeZoTranslationItem
import com.dordavel.channel.desk.android.feature.translation_editor.ContentModel
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorIntentResultModel
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ZenmeZoScreen(
    onFinish: () -> Unit,
    viewModel: ZenmeZoViewModel = viewModel(),
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and picks
    // up the latest state value again when it returns.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Created here rather than inside the content so the collector and the list share one scroll
    // state that survives recomposition.
    val lazyListState = rememberLazyListState()

    // The launcher is registered during composition, before any event can ask for a launch. Its
    // result handler reads the editor's reply and updates the view model.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> onTranslationEditorResult(viewModel, result) }
    )
    // Keyed on the view model, so collection restarts only if a different view model is passed,
    // and stops when the screen leaves composition. The collector keeps the context, launcher,
    // onFinish and list state it was given when the effect started.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(
            ProfileSettingResultCollector(
                context,
                launcher,
                onFinish,
                lazyListState
            )
        )
    }

    // Language codes are read from stateFlow.value at click time, not from the collected state, so
    // the latest idle state is used. If the state is not idle, asIdle() gives null and an empty
    // list is passed. Adding a translation passes a null item, which opens the editor with empty
    // fields.
    ZenmeZoScreenContent(
        state = state,
        onNameChange = viewModel::updateName,
        onDescriptionChange = viewModel::updateDescription,
        onTranslationChange = { item: ZenmeZoTranslationItem ->
            viewModel.launchTranslationEditor(
                item,
                viewModel.stateFlow.value.asIdle()?.languageCodes.orEmpty().toImmutableList()
            )
        },
        onAddTranslation = {
            viewModel.launchTranslationEditor(
                null,
                viewModel.stateFlow.value.asIdle()?.languageCodes.orEmpty().toImmutableList()
            )
        },
        onSave = viewModel::setResultAndSave,
        onBack = onFinish,
        onClearTranslationEditor = {
            viewModel.selectLanguageIndex(null)
        },
        lazyListState,
    )
}

// Result codes 71 and 72 come back from the translation editor for a saved and a removed translation.
private fun onTranslationEditorResult(
    viewModel: ZenmeZoViewModel,
    result: ActivityResult,
) {
    // result.data is null when the editor set no result intent. The method then returns without
    // changing anything.
    val intent = result.data
    val resultModel = if (intent != null) {
        // From API 33 the typed getParcelableExtra overload is used. Older releases use the
        // untyped one with a safe cast, so an extra of another type gives null instead of
        // throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "EXTRA_TRANSLATION_EDITOR_RESULT",
                TranslationEditorIntentResultModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_TRANSLATION_EDITOR_RESULT")
                as? TranslationEditorIntentResultModel
        }
    } else {
        null
    }
    // A reply without a model or language code leaves the view model unchanged.
    val languageCode = resultModel?.languageCode ?: return
    val resultCode = result.resultCode
    if (resultCode == 71) {
        // Sections are found by sectionKey, so both NAME and DESCRIPTION must be present, as the
        // collector builds them. If either content is not a TextField2, the result is dropped.
        // Example: code "en", NAME text "Hello" and DESCRIPTION text "" lead to
        // updateTranslation("en", "Hello", "").
        val name = (resultModel.sections.first { it.sectionKey == "NAME" }.contentModel
            as? ContentModel.TextField)?.value ?: return
        val description = (resultModel.sections.first { it.sectionKey == "DESCRIPTION" }.contentModel
            as? ContentModel.TextField)?.value ?: return
        viewModel.updateTranslation(languageCode, name, description)
        return
    }
    // Any other result code leaves the view model untouched.
    if (resultCode == 72) {
        viewModel.removeTranslation(languageCode)
    }
}

/**
 * Everything shown comes from state and every action leaves through a callback, so this composable
 * holds no logic of its own.
 */
@Composable
private fun ZenmeZoScreenContent(
    state: ZenmeZoState,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onTranslationChange: (ZenmeZoTranslationItem) -> Unit,
    onAddTranslation: () -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    onClearTranslationEditor: () -> Unit,
    lazyListState: LazyListState,
) {
    Column {
        // Save is enabled only when the state is idle and hasChanges is true, so it stays disabled
        // while loading.
        GlobalNavigation(
            onBackClick = onBack,
            title = ZenmeZoScreenLambdas.globalNavigationLambda,
            actions = {
                button(
                    text = { translate(Defaults.instance.common.save) },
                    enabled = state.asIdle()?.changed == true,
                    onClick = onSave,
                )
            },
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Idle shows the editable sections. Loading shows a progress indicator in their place.
            when (state) {
                is ZenmeZoState.Idle -> {
                    ZenmeZoSections(
                        uiIdleState = state,
                        onNameUpdate = onNameChange,
                        onDescriptionUpdate = onDescriptionChange,
                        onTranslationSelect = onTranslationChange,
                        onAddTranslationButtonClicked = onAddTranslation,
                        onFocusTranslationItemEventConsumed = onClearTranslationEditor,
                        lazyListState = lazyListState,
                    )
                }

                is ZenmeZoState.Loading -> defaultProgressContent(
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Drawn after the content in the same Box, so the save progress indicator sits on top
            // of the sections while a save runs.
            val idle = state.asIdle()
            if (idle?.isSaveLoading == true) {
                defaultProgressContent(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
