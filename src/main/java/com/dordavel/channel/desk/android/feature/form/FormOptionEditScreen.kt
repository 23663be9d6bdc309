/*
 * The form option edit screen: a navigation bar with a save action that is enabled while the
 * value is valid, then one input for the option's value type (a text field for text, number and
 * mobile number, whose country code opens the country selector, a checkbox for a boolean, a row
 * that opens the date picker, then for a date-time the time picker, and stores the picked day as
 * yyyy-MM-dd text or the picked moment as millis),
 * the error message, and a delete row when an existing option is edited. The stateful overload
 * seeds FormOptionEditViewModel from the intent and hands the submit or delete result, or null
 * when the screen only closes, to onSubmit.
 */
package com.dordavel.channel.desk.android.feature.form

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.renderNavigation
import app.formedit.EditEffect
import app.formedit.EditResult
import app.formedit.FormOptionEditUiState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.country2.CountrySelectorDialog
import app.country3.CountrySelectListener
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.Country
import io.channel.bezier.component.Checkbox
import io.channel.bezier.component.Checkbox.CheckboxState
import org.joda.time.DateTime
import org.joda.time.LocalDate

@Composable
fun FormOptionEditScreen(
    initialData: FormOptionEditIntent,
    onSubmit: (EditResult?) -> Unit,
    viewModel: FormOptionEditViewModel = viewModel(),
) {
    val context = LocalContext.current

    LaunchedEffect(initialData) {
        viewModel.initialize(initialData)
    }

    LaunchedEffect(Unit) {
        viewModel.events.collect { effect ->
            when (effect) {
                is EditEffect.SubmitSuccess -> onSubmit(effect.result)
                is EditEffect.DeleteRequest -> onSubmit(effect.result)
                EditEffect.FinishScreen -> onSubmit(null)
                EditEffect.ShowCountrySelector -> CountrySelectorDialog(context).showWithListener(object : CountrySelectListener {
                    override fun onCountrySelected(country: Country) = viewModel.setCountry(country)
                })
                // The pickers count months from 0, Joda from 1; a missing or unreadable value opens on today.
                is EditEffect.ShowDatePicker -> {
                    val date = runCatching { LocalDate.parse(effect.currentDate) }.getOrElse { LocalDate.now() }
                    DatePickerDialog(context, { _, year, month, dayOfMonth ->
                        viewModel.setDate(LocalDate(year, month + 1, dayOfMonth).toString())
                    }, date.year, date.monthOfYear - 1, date.dayOfMonth).show()
                }
                is EditEffect.ShowDateTimePicker -> {
                    val dateTime = DateTime(effect.currentDateTime?.toLongOrNull() ?: System.currentTimeMillis())
                    DatePickerDialog(context, { _, year, month, dayOfMonth ->
                        TimePickerDialog(context, { _, hour, minute ->
                            viewModel.setDateTime(DateTime(year, month + 1, dayOfMonth, hour, minute).millis)
                        }, dateTime.hourOfDay, dateTime.minuteOfHour, true).show()
                    }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth).show()
                }
            }
        }
    }

    val uiState by viewModel.state.collectAsStateWithLifecycle()

    FormOptionEditScreen(
        intent = initialData,
        uiState = uiState,
        onPrimaryAction = viewModel::onSubmit,
        onSecondaryAction = viewModel::onDelete,
        onPrimaryTextChange = { text ->
            when (uiState.valueType) {
                ValueType.Number -> viewModel.setNumber(text)
                ValueType.MobileNumber -> viewModel.setMobileNumber(text)
                else -> viewModel.setText(text)
            }
        },
        onSecondaryTextChange = {},
        onHintTextChange = {},
        onToggleChange = viewModel::setBooleanValue,
        onSupportingClick = {},
        onDismissClick = viewModel::onBackPressed,
        onClearClick = {},
        onLeadingIconClick = viewModel::showCountrySelector,
        onTrailingIconClick = {},
        onSelectClick = {
            if (uiState.valueType == ValueType.Datetime) viewModel.showDateTimePicker() else viewModel.showDatePicker()
        },
    )
}

@Composable
fun FormOptionEditScreen(
    intent: FormOptionEditIntent,
    uiState: FormOptionEditUiState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onPrimaryTextChange: (String) -> Unit,
    onSecondaryTextChange: (String) -> Unit,
    onHintTextChange: (String) -> Unit,
    onToggleChange: (Boolean?) -> Unit,
    onSupportingClick: () -> Unit,
    onDismissClick: () -> Unit,
    onClearClick: () -> Unit,
    onLeadingIconClick: () -> Unit,
    onTrailingIconClick: () -> Unit,
    onSelectClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        renderNavigation(
            onBackClick = onDismissClick,
            content = FormOptionEditSingletons.navigationContent,
        ) {
            button(text = { Defaults.common.save.translate() }, enabled = uiState.isSubmitEnabled) {
                onPrimaryAction()
            }
        }
        val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
        when (uiState.valueType) {
            ValueType.Boolean -> Checkbox(
                modifier = fieldModifier,
                state = if (uiState.booleanValue == true) CheckboxState.On else CheckboxState.Off,
                onStateChange = { onToggleChange(uiState.booleanValue != true) },
            )
            ValueType.Date, ValueType.Datetime -> Text(
                text = (if (uiState.valueType == ValueType.Date) uiState.dateValue else uiState.dateTimeValue).orEmpty(),
                color = BezierTheme.colorsV3.textPrimary,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onSelectClick).padding(16.dp),
            )
            ValueType.MobileNumber -> {
                Text(
                    text = "+${uiState.selectedCountry?.callingCode ?: ""}",
                    color = BezierTheme.colorsV3.textPrimary,
                    modifier = Modifier.clickable(onClick = onLeadingIconClick).padding(16.dp),
                )
                TextField(
                    value = uiState.mobileNumberValue,
                    onValueChange = onPrimaryTextChange,
                    modifier = fieldModifier,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
            }
            ValueType.Number -> TextField(
                value = uiState.numberValue,
                onValueChange = onPrimaryTextChange,
                modifier = fieldModifier,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            else -> TextField(
                value = uiState.textValue,
                onValueChange = onPrimaryTextChange,
                modifier = fieldModifier,
            )
        }
        uiState.errorMessage?.let {
            Text(text = it, color = BezierTheme.colorsV3.textSecondary, modifier = Modifier.padding(horizontal = 16.dp))
        }
        if (intent.isUpdate) {
            Text(
                text = Defaults.common.delete.translate(),
                color = BezierTheme.colorsV3.textPrimary,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onSecondaryAction).padding(16.dp),
            )
        }
    }
}
