/*
 * Immutable screen state for editing one form option, where valueType marks which of the grouped
 * value fields applies. Text, number and mobile number default to empty strings, while checkbox,
 * date and date-time use null for no value.
 */
package app.formedit

import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.Country

/**
 * Every field has a default, so a bare constructor call gives ValueType.Unknown, no error, submit
 * disabled and all pickers hidden.
 */
data class FormOptionEditUiState(
    val valueType: ValueType = ValueType.Unknown,
    val errorMessage: String? = null,
    // TEXT
    val textValue: String = "",
    // NUMBER
    val numberValue: String = "",
    // MOBILE_NUMBER
    val mobileNumberValue: String = "",
    val selectedCountry: Country? = null,
    // CHECKBOX
    val booleanValue: Boolean? = null,
    // DATE
    val dateValue: String? = null,
    // DATETIME
    val dateTimeValue: String? = null,
    // Submit button state
    val isSubmitEnabled: Boolean = false,
    // Picker visibility states
    val isCountrySelectorVisible: Boolean = false,
    val isDatePickerVisible: Boolean = false,
    val isDateTimePickerVisible: Boolean = false
)
