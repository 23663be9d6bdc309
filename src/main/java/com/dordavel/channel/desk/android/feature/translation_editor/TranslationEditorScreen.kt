/*
 * Renders an editor for one translation: a language row, one text field per section, and an
 * optional remove row, all under a title bar with a save button. TranslationEditorScreen reads the
 * view model's state and passes it to the stateless TranslationEditorScreenContent. That
 * composable's callbacks send every edit and tap back to the view model. One-shot results arrive
 * separately on the view model's event stream. A language list opens a selection dialog, and saved
 * or failed results go to the caller's finish callbacks, so the content composables never touch
 * the view model.
 */
package com.dordavel.channel.desk.android.feature.translation_editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import components.ListItemEditText
import components.ListItemEditTextSize
import components.ListItemSingleAction
import app.bezier.component.ListItemSize
import components.ListItemType
import app.bezier.component.description as ListSectionFooter
import app.bezier.component.SectionLabel as ListSectionHeader
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as SectionTitle
import app.language.LanguageSelectDialog
import app.icons.Check
import app.ui.text.TranslationKeys as L10n
import app.ui.text.translate
import app.button.GlobalNavigation
import app.button.GlobalNavigationScopeInstance
import androidx.compose.material3.Text

@Composable
fun TranslationEditorScreen(
    viewModel: TranslationEditorViewModel = hiltViewModel(),
    saveAndFinish: (TranslationEditorUiState) -> Unit,
    deleteAndFinish: (String) -> Unit,
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    // State is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the view model, so the collector restarts only when a different instance is
    // supplied, and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // Events come from getIfNotHandled, and a null result falls into the empty branch, so
        // nothing is done for it.
        viewModel.events.collect { event ->
            when (val result = event.getIfNotHandled()) {
                is TranslationResult.LanguageSelect -> {
                    // The dialog is built from the Android context, and a picked language is
                    // applied only if both its code and localized name are non-null; otherwise the
                    // pick is silently ignored.
                    LanguageSelectDialog(context, result.languages) { language ->
                        if (
                            language.code != null &&
                            language.localizedName != null
                        ) {
                            viewModel.updateLanguage(
                                languageCode = language.code,
                                languageLocalizedName = language.localizedName
                            )
                        }
                    }.show()
                }

                is TranslationResult.Save -> {
                    // The whole saved state is passed to the caller, which decides how to finish
                    // the screen.
                    saveAndFinish(result.state)
                }

                is TranslationResult.Delete -> {
                    // A failed result passes only its message onward, through the delete callback.
                    deleteAndFinish(result.languageCode)
                }

                null -> {}
            }
        }
    }

    // Every callback forwards straight to the view model, except onBack, which goes to the caller.
    TranslationEditorScreenContent(
        state = uiState,
        onSectionValueChange = { section, value -> viewModel.updateSection(section, value) },
        onLanguageClick = viewModel::showLanguageSelectDialog,
        onSave = viewModel::performSave,
        onDelete = viewModel::performDelete,
        onBack = onBack,
    )
}

@Composable
private fun TranslationEditorScreenContent(
    state: TranslationEditorUiState,
    onSectionValueChange: (TranslationEditorSectionModel, String) -> Unit,
    onLanguageClick: () -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onBack: () -> Unit,
) {
    Column {
        GlobalNavigation(
            onBackClick = onBack,
            title = { Title(state.navigationTitle) },
        ) {
            // The label is a lambda, so the translation is resolved where the button is drawn. The
            // button is enabled only while state.isValid is true.
            button({ translate(L10n.translation.save) }, state.isValid, onSave)
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 20.dp)
        ) {
            // The language section is always the first list item, ahead of every section.
            item {
                TranslationEditorLanguageSection(state, onLanguageClick)
            }

            // No key is given, so rows are tracked by position; reordering sections reuses the
            // wrong row state.
            items(state.sections) { section ->
                SectionGroup(
                    modifier = Modifier.padding(top = 20.dp),
                    header = {
                        SectionTitle(
                            text = section.sectionKey ?: "",
                            modifier = Modifier.padding(horizontal = 10.dp),
                        )
                    },
                    footer = {
                        when {
                            // The footer slot prefers section.footer. section.header is shown
                            // there only when footer is null, and with both null the slot stays
                            // empty.
                            section.footer != null -> ListSectionFooter(section.footer)
                            section.header != null -> ListSectionHeader(section.header)
                        }
                    }
                ) {
                    when (val content = section.contentModel) {
                        is ContentModel.TextField -> {
                            // The field is controlled by content.value, so typed text appears only
                            // after updateSection produces a new state that flows back through
                            // uiState.
                            ListItemEditText(
                                text = content.value,
                                size = ListItemEditTextSize.XL,
                                type = ListItemType.Tertiary,
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Sentences,
                                    keyboardType = KeyboardType.Text,
                                ),
                                textStyle = TextStyle(
                                    color = BezierTheme.colorsV3.textPrimary,
                                    fontSize = 16.sp,
                                ),
                                maxLines = content.maxLines,
                                singleLine = content.isSingleLine,
                                modifier = Modifier.padding(horizontal = 6.dp),
                                onValueChange = {
                                    onSectionValueChange(section, it)
                                },
                                trailing = {
                                    with(GlobalNavigationScopeInstance) {
                                        // The placeholder is drawn with the title style, which is
                                        // why Title is called inside GlobalNavigationScopeInstance.
                                        Title(content.placeholder)
                                    }
                                },
                            )
                        }
                    }
                }
            }

            // The remove row is added only when state.deletable is true, and then it is always
            // the last item.
            if (state.deletable) {
                item {
                    TranslationEditorDeleteSection(onDelete)
                }
            }
        }
    }
}

@Composable
private fun TranslationEditorDeleteSection(onDelete: () -> Unit) {
    SectionGroup(modifier = Modifier.padding(top = 20.dp)) {
        // The modifier applies clickable before padding, so the padded area also reacts to taps.
        Text(
            text = translate(L10n.translation.remove),
            color = BezierTheme.colorsV3.textDanger,
            modifier = Modifier
                .clickable { onDelete() }
                .padding(horizontal = 10.dp),
        )
    }
}

@Composable
private fun TranslationEditorLanguageSection(
    state: TranslationEditorUiState,
    onClick: (() -> Unit)?,
) {
    SectionGroup(
        header = {
            SectionTitle(
                text = translate(L10n.translation.language),
                modifier = Modifier.padding(horizontal = 10.dp),
            )
        }
    ) {
        ListItemSingleAction(
            size = ListItemSize.S,
            modifier = Modifier.clickable(enabled = state.languageChangeable) {
                onClick?.invoke()
            },
            title = {
                ListItemEditText(
                    text = state.languageLocalizedName,
                    type = ListItemType.Tertiary,
                    textStyle = TextStyle(
                        color = BezierTheme.colorsV3.textPrimary,
                        fontSize = 16.sp,
                    ),
                    // Read-only: the language is changed through the selection dialog
                    onValueChange = {},
                    trailing = {},
                    readOnly = true,
                )
            },
            trailing = {
                if (state.languageChangeable) {
                    // The check icon appears only when the language can be changed. Its null
                    // contentDescription makes screen readers skip it.
                    Icon(
                        imageVector = BezierIcons.Check.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = BezierTheme.colorsV3.iconSecondary,
                    )
                }
            },
        )
    }
}
