/*
 * Renders the editor for a single form question and connects its controls to FormEditorViewModel,
 * which owns all state and exposes it as one FormEditorState stream. The screen collects that
 * state and initializes the view model once with the incoming FormEditorIntent. Each FormEditorResult
 * the view model emits on actionFlow is forwarded to the caller. Schema, schema type, data type
 * and input type pickers are bottom sheets chosen by uiState.bottomSheet, and their selections and
 * dismissals go back to the view model. Options are created and edited in a separate activity,
 * whose parcelable result is passed to onOptionEdited.
 */
package com.dordavel.channel.desk.android.feature.form

import android.app.Activity
import app.icons.ChevronRight
import app.icons.Csat
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.enumerate.dataTypeImageVector
import com.dordavel.channel.desk.android.enumerate.dataTypeTranslationKey
import com.dordavel.channel.desk.android.enumerate.formInputTypeImageVector
import com.dordavel.channel.desk.android.enumerate.formInputTypeTranslationKey
import com.dordavel.channel.desk.android.feature.form.FormEditorState.OptionEditState
import app.component.DefaultProgressContent as LoadingBox
import app.component.VerticalSpacer as Spacer
import app.bezier.component.TextBanner as InfoBox
import app.bezier.component.TabSurfaceStyle as InfoBoxType
import app.bezier.component.ListItemContainer
import app.bezier.component.error as SectionErrorText
import app.bezier.component.SectionGroup
import app.bezier.component.Switch
import app.bezier.component.TextField
import app.bezier.component.FieldVariant as TextFieldType
import app.bezier.component.listItemMinHeight
import app.formintent.FormOptionEditIntentFactory
import io.channel.desk.android.domain.enumerate.FormInputType
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.formedit.EditResult
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.ui.text.TranslationKeys
import app.ui.text.translate
import util.choose
import java.util.UUID

/**
 * Stateful entry point. It holds the view model, the activity-result launcher and the side
 * effects, and passes only plain callbacks to FormEditorScreenContent, so the content never
 * touches the view model. Because the view model defaults to hiltViewModel, callers normally pass
 * only the init data and the two callbacks.
 */
@Composable
fun FormEditorScreen(
    formEditorIntent: FormEditorIntent,
    onCompleteEdit: (FormEditorResult) -> Unit,
    onBackPress: () -> Unit,
    viewModel: FormEditorViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and every
    // new state triggers a recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The launcher is registered during composition and remembered across recompositions, so both
    // option dialogs below launch through the same registration. Only RESULT_OK is handled, and a
    // cancelled or otherwise finished editor changes nothing.
    val optionEditLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result that carries no Intent is dropped instead of being treated as an
            // edit.
            val intent = result.data ?: return@rememberLauncherForActivityResult
            // From API 33 the type-safe getParcelableExtra overload is used. Older versions fall
            // back to the untyped overload plus a safe cast. In both branches a missing or
            // differently typed extra yields null, which ends the callback early.
            val option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("EXTRA_EDIT_FORM_OPTION_RESULT", EditResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("EXTRA_EDIT_FORM_OPTION_RESULT") as? EditResult
            } ?: return@rememberLauncherForActivityResult
            // Only a non-null EditResult reaches the view model.
            viewModel.handleItemResult(option)
        }
    }

    // Keyed on Unit, this runs once when the screen enters composition. Recomposition does not
    // repeat it, so a later change to formEditorIntent is not re-applied.
    LaunchedEffect(Unit) {
        viewModel.initialize(formEditorIntent)
    }

    // The constant key keeps one collector running for the whole time the screen is composed, and
    // each emitted FormEditorResult calls onCompleteEdit.
    LaunchedEffect(true) {
        viewModel.actionFlow.collect { onCompleteEdit(it) }
    }

    // Binding the sheet to a local val lets the smart cast hand each sheet its own subtype's data.
    // Idle draws nothing. The sheets are composed independently of isLoading.
    when (val bottomSheet = uiState.dataSearch) {
        FormEditorState.DataSearch.Idle -> Unit
        FormEditorState.DataSearch.Cleared -> FormTargetProfileTypeSelectorBottomSheet(
            uiState,
            { viewModel.setProfileType(it) },
            { viewModel.closeClearedSearch() }
        )
        is FormEditorState.DataSearch.OptionSearch -> FormProfilesSelectorBottomSheet(
            bottomSheet,
            uiState.selectedProfile,
            { viewModel.filterOptions(it) },
            { viewModel.selectProfile(it) },
            { viewModel.closeProfileSearch() }
        )
        is FormEditorState.DataSearch.DataTypeList -> FormDataTypeSelectorBottomSheet(
            bottomSheet,
            { viewModel.updateDataType(it) },
            { viewModel.closeDataTypeSearch() }
        )
        is FormEditorState.DataSearch.InputTypeList -> FormInputTypeSelectorBottomSheet(
            bottomSheet,
            { viewModel.updateInputType(it) },
            { viewModel.closeInputTypeSearch() }
        )
    }

    // While loading, only the spinner is composed, so none of the content callbacks can fire.
    if (uiState.isLoading) {
        LoadingBox(Modifier.fillMaxSize())
    } else {
        // The Context is read here, during composition, because the option callbacks run later
        // from click handlers, where LocalContext cannot be read.
        val context = LocalContext.current

        FormEditorScreenContent(
            editorState = uiState,
            onSaveClick = { viewModel.confirm() },
            onBackPress = onBackPress,
            onNameChanged = { viewModel.updateQuestion(it) },
            onRequiredChanged = { viewModel.updateRequired(it) },
            onSchemaClick = { viewModel.clearProfileItems() },
            onDataTypeClick = { viewModel.loadDataTypes() },
            onInputTypeClick = { viewModel.loadInputTypes() },
            onAddOption = { openCreateOptionDialog(context, viewModel, optionEditLauncher, uiState) },
            onEditOption = { openEditOptionDialog(context, viewModel, optionEditLauncher, uiState, it) },
            onOptionChoice = { viewModel.selectRange(it) }
        )
    }
}

/**
 * Stateless body. It draws only from editorState and reports every interaction through the
 * callbacks.
 */
@Composable
private fun FormEditorScreenContent(
    editorState: FormEditorState,
    onSaveClick: () -> Unit,
    onBackPress: () -> Unit,
    onNameChanged: (String) -> Unit,
    onRequiredChanged: (Boolean) -> Unit,
    onSchemaClick: () -> Unit,
    onDataTypeClick: () -> Unit,
    onInputTypeClick: () -> Unit,
    onAddOption: () -> Unit,
    onEditOption: (OptionEditState.Option) -> Unit,
    onOptionChoice: (OptionEditState.Range.Scale) -> Unit
) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onBackPress,
            title = {
                Text(text = translate(TranslationKeys.form.editor.title))
            },
            actions = {
                button(
                    {
                        // index -1 means the form is being created rather than edited
                        if (editorState.index == -1) {
                            translate(TranslationKeys.common.create)
                        } else {
                            translate(TranslationKeys.common.edit)
                        }
                    },
                    editorState.isSaveEnabled,
                    onSaveClick
                )
            }
        )

        Spacer(16.dp)

        // Only the area below the navigation bar scrolls, and the bar stays fixed.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // A label error appears only when the errors map has an entry for ErrorField.Label.
            // With no entry, the description slot stays empty.
            SectionGroup(
                title = {
                    Text(text = translate(TranslationKeys.form.editor.labelTitle))
                },
                description = {
                    editorState.errors[FormEditorState.ErrorField.Label]?.let { error ->
                        SectionErrorText(error)
                    }
                }
            ) {
                // The field is fully controlled: it shows editorState.label and sends each
                // keystroke to onNameChanged, so the text updates only after the view model emits
                // a new state.
                ListItemContainer(
                    leading = {
                        TextField(
                            value = editorState.label,
                            onValueChange = onNameChanged,
                            modifier = Modifier.fillMaxWidth(),
                            variant = TextFieldType.Tertiary,
                            placeholder = {
                                Text(text = translate(TranslationKeys.form.editor.labelPlaceholder))
                            },
                            textStyle = TextStyle(
                                color = AppTheme.colors.textPrimary,
                                fontSize = 16.sp
                            ),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            singleLine = true,
                            maxLines = 1,
                            cursorBrush = SolidColor(AppTheme.colors.textPrimary)
                        )
                    }
                )
            }

            Spacer(20.dp)

            // The switch mirrors editorState.required, and toggling it only reports the new value
            // through onRequiredChanged.
            SectionGroup {
                ListItemContainer(
                    modifier = Modifier.listItemMinHeight(),
                    leading = {
                        Text(text = translate(TranslationKeys.form.editor.required))
                    },
                    trailing = {
                        Switch(editorState.required, onRequiredChanged)
                    }
                )
            }

            Spacer(20.dp)

            SectionGroup(
                title = {
                    Text(text = translate(TranslationKeys.form.editor.schemaTitle))
                },
                description = {
                    Text(text = translate(TranslationKeys.form.editor.schemaDescription))
                }
            ) {
                // A custom schema draws a vector icon picked by its type. Other schemas use their
                // icon's drawable resource id. With no schema or no icon the painter is null, and
                // the selector row then omits its leading icon.
                val painter = if (editorState.selectedProfile == FormEditorState.SelectedProfile.None) {
                    rememberVectorPainter(editorState.selectedProfile.type.profileIcon)
                } else {
                    editorState.selectedProfile?.icon?.iconId?.let { painterResource(it) }
                }
                // A custom schema shows the shared translated label rather than its own name. With
                // no schema selected the name is null, and the row shows the select placeholder.
                val name = if (editorState.selectedProfile == FormEditorState.SelectedProfile.None) {
                    translate(TranslationKeys.common.custom)
                } else {
                    editorState.selectedProfile?.name
                }
                FormEditorSelectorItem(
                    painter,
                    name,
                    Modifier.clickable(onClick = { onSchemaClick() })
                )
            }

            // Data type, input type and options stay hidden until a schema is chosen. Inside this
            // block selectedProfile is smart-cast to non-null, which is why bindingKey can be read
            // below without a null check.
            if (editorState.selectedProfile != null) {
                Spacer(20.dp)

                SectionGroup(
                    title = {
                        Text(text = translate(TranslationKeys.form.editor.dataTypeTitle))
                    },
                    description = {
                        Text(text = translate(TranslationKeys.form.editor.dataTypeDescription))
                    }
                ) {
                    // A non-editable row stays visible but is dimmed and ignores clicks. choose
                    // yields 1f when enabled and 0.6f when disabled.
                    val enabled = editorState.isDataTypeEditable
                    val painter = rememberVectorPainter(editorState.dataType.dataTypeImageVector)
                    val name = translate(editorState.dataType.dataTypeTranslationKey)
                    FormEditorSelectorItem(
                        painter,
                        name,
                        Modifier
                            .alpha(enabled.choose(1f, 0.6f))
                            .clickable(enabled = enabled, onClick = { onDataTypeClick() })
                    )
                }

                // The binding notice sits between the data type and input type sections, only when
                // the state asks for it.
                if (editorState.isBindingNoticeVisible) {
                    Spacer(12.dp)
                    InfoBox(
                        InfoBoxType.Inner,
                        translate(TranslationKeys.form.editor.selector.dataType.bindingNotice),
                        Modifier.padding(horizontal = 12.dp)
                    )
                }

                Spacer(20.dp)

                SectionGroup(
                    title = {
                        Text(text = translate(TranslationKeys.form.editor.inputTypeTitle))
                    }
                ) {
                    // The label and icon depend on the schema's binding key as well as on the
                    // input type.
                    val (imageVector, name) = getInputTypeImageVectorAndName(
                        editorState.inputType,
                        editorState.selectedProfile.bindingKey
                    )
                    val enabled = editorState.isInputTypeEditable
                    val painter = rememberVectorPainter(imageVector)
                    FormEditorSelectorItem(
                        painter,
                        name,
                        Modifier
                            .alpha(enabled.choose(1f, 0.6f))
                            .clickable(enabled = enabled, onClick = { onInputTypeClick() })
                    )
                }

                // The options section gets the current data type and the error stored under
                // ErrorField.Options. A null error means no error text is shown.
                FormEditorOptionList(
                    editorState.options,
                    editorState.dataType,
                    onAddOption,
                    onEditOption,
                    onOptionChoice,
                    editorState.errors[FormEditorState.ErrorField.Options]
                )

                Spacer(24.dp)
            }
        }
    }
}

/**
 * For the CSAT binding key, the CSAT icon and label replace those of the input type. Any other key
 * uses the type's own icon and a translation key derived from both the type and the binding key.
 * It is composable because translate is called.
 */
@Composable
private fun getInputTypeImageVectorAndName(type: FormInputType, bindingKey: String?): Pair<ImageVector, String> {
    return if (bindingKey == "userChat.profile.csat") {
        AppIcons.Csat.imageVector to translate(TranslationKeys.form.editor.inputType.csat)
    } else {
        type.formInputTypeImageVector to translate(type.formInputTypeTranslationKey(bindingKey))
    }
}

/**
 * Shared row for the schema, data type and input type selectors. A null painter leaves the leading
 * slot null, so no icon space is reserved. A null name shows the select placeholder in the
 * placeholder colour, and a chevron always trails.
 */
@Composable
private fun FormEditorSelectorItem(
    painter: Painter?,
    name: String?,
    modifier: Modifier = Modifier
) {
    ListItemContainer(
        modifier = modifier.listItemMinHeight(),
        leading = if (painter != null) {
            {
                Icon(
                    painter,
                    null,
                    Modifier.size(24.dp),
                    AppTheme.colors.iconPrimary
                )
            }
        } else {
            null
        },
        center = {
            val text = name ?: translate(TranslationKeys.form.editor.selector.placeholder.select)
            Text(
                text = text,
                color = if (name != null) AppTheme.colors.textPrimary else AppTheme.colors.textPlaceholder,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = {
            Icon(rememberVectorPainter(AppIcons.ChevronRight.imageVector), contentDescription = null)
        }
    )
}

/**
 * Opens the option editor for a new option with a freshly generated random UUID as its id, edit
 * mode off, and a value type derived from the form's current data type. The view model supplies
 * only the channel and manager ids, and the result returns through the launcher callback in
 * FormEditorScreen.
 */
private fun openCreateOptionDialog(
    context: Context,
    viewModel: FormEditorViewModel,
    launcher: ActivityResultLauncher<Intent>,
    editorState: FormEditorState
) {
    FormOptionEditIntentFactory.create(context, viewModel.channelId, viewModel.managerId).launch(
        activityResultLauncher = launcher,
        editIntent = FormOptionEditIntent(
            id = UUID.randomUUID().toString(),
            isUpdate = false,
            valueType = ValueType.fromDataType(editorState.dataType)
        )
    )
}

/**
 * Opens the same editor in edit mode, passing the existing option's own id, value and error
 * message instead of a new id. The value type comes from the form's current data type, not from
 * the option.
 */
private fun openEditOptionDialog(
    context: Context,
    viewModel: FormEditorViewModel,
    launcher: ActivityResultLauncher<Intent>,
    editorState: FormEditorState,
    it: OptionEditState.Option
) {
    FormOptionEditIntentFactory.create(context, viewModel.channelId, viewModel.managerId).launch(
        activityResultLauncher = launcher,
        editIntent = FormOptionEditIntent(
            id = it.id,
            isUpdate = true,
            value = it.value,
            errorMessage = it.error,
            valueType = ValueType.fromDataType(editorState.dataType)
        )
    )
}
