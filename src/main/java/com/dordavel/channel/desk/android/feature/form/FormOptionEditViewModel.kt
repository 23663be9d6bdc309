/*
 * Edits one form field value, keeping a separate state slot per value type (text, number, mobile
 * number, boolean, date, date-time) and exposing it as a state flow. initialize seeds the type,
 * error message and the slot for that type from the intent. Each setter then rewrites its slot and
 * recomputes whether submit is enabled. onSubmit turns the slot for the current type into one
 * string and emits it as an effect. Navigation and picker requests go out as one-shot effects on a
 * separate shared flow, and fieldId is shared state that submit and delete results carry back.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.formedit.EditEffect
import app.formedit.EditResult
import app.formedit.FormOptionEditUiState
import app.util2.CountryUtils
import app.util2.TextFormatter2 as TextFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dordavel.channel.desk.android.enumerate.ProfileBooleanType
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.Country
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FormOptionEditViewModel(
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
): ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    private val mutableState = MutableStateFlow(FormOptionEditUiState())
    val state = mutableState.asStateFlow()
    /**
     * Created with no replay or buffer, so an effect emitted while nothing is collecting is
     * dropped rather than queued for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<EditEffect>() // 효과 플로우
    val events = mutableEvents.asSharedFlow()
    /**
     * Starts empty and is overwritten by initialize; onDelete asserts it is non-null, so a null
     * intent id makes delete throw.
     */
    private var fieldId: String? = ""

    fun initialize(intent: FormOptionEditIntent) {
        viewModelScope.launch {
            fieldId = intent.id
            // valueType must be stored first, because setValueByType and updateValidity both
            // branch on the type read back from state.
            mutableState.value = mutableState.value.copy(
                valueType = intent.valueType,
                errorMessage = intent.errorMessage
            )
            setValueByType(intent.value, intent.valueType)
            updateValidity()
        }
    }

    fun setText(text: String) {
        mutableState.value = mutableState.value.copy(textValue = text)
        updateValidity()
    }

    fun setNumber(number: String) {
        mutableState.value = mutableState.value.copy(numberValue = number)
        updateValidity()
    }

    fun setMobileNumber(number: String) {
        mutableState.value = mutableState.value.copy(mobileNumberValue = number)
        updateValidity()
    }

    fun setBooleanValue(value: Boolean?) {
        mutableState.value = mutableState.value.copy(booleanValue = value)
        updateValidity()
    }

    fun setDate(date: String?) {
        mutableState.value = mutableState.value.copy(dateValue = date)
        updateValidity()
    }

    fun setDateTime(dateTime: Long) {
        mutableState.value = mutableState.value.copy(dateTimeValue = dateTime.toString())
        updateValidity()
    }

    /**
     * No validity update is needed here, because validity never depends on the selected country.
     */
    fun setCountry(country: Country) {
        mutableState.value = mutableState.value.copy(selectedCountry = country)
    }

    fun onSubmit() {
        // The state is captured before launching, so edits made after the tap do not change the
        // submitted value.
        val currentState = mutableState.value
        viewModelScope.launch {
            val finalValue = when (currentState.valueType) {
                ValueType.String -> currentState.textValue.trim().takeIf { it.isNotEmpty() }
                ValueType.Number -> currentState.numberValue.trim().takeIf { it.isNotEmpty() }
                ValueType.MobileNumber -> {
                    val phone = currentState.mobileNumberValue.trim()
                    if (phone.isEmpty()) null
                    else "+${currentState.selectedCountry?.callingCode ?: CountryUtils.getLocaleCallingCode()}$phone"
                }
                // A null boolean, meaning nothing chosen, becomes a null result and closes the
                // screen without submitting.
                ValueType.Boolean -> currentState.booleanValue?.toString()
                ValueType.Date -> currentState.dateValue
                ValueType.Datetime -> currentState.dateTimeValue
                else -> currentState.textValue.trim().takeIf { it.isNotEmpty() }
            }

            // A null finalValue means the field was left empty, so the screen only closes and no
            // submit result is sent.
            if (finalValue != null) {
                mutableEvents.emit(EditEffect.SubmitSuccess(EditResult.Success(fieldId!!, finalValue)))
            } else {
                // 값이 없는 경우 기본 완료 처리
                mutableEvents.emit(EditEffect.FinishScreen)
            }
        }
    }

    fun showCountrySelector() {
        viewModelScope.launch {
            mutableEvents.emit(EditEffect.ShowCountrySelector)
        }
    }

    fun showDatePicker() {
        viewModelScope.launch {
            mutableEvents.emit(EditEffect.ShowDatePicker(mutableState.value.dateValue))
        }
    }

    fun showDateTimePicker() {
        viewModelScope.launch {
            mutableEvents.emit(EditEffect.ShowDateTimePicker(mutableState.value.dateTimeValue))
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            mutableEvents.emit(EditEffect.FinishScreen)
        }
    }

    fun onDelete() {
        viewModelScope.launch {
            mutableEvents.emit(EditEffect.DeleteRequest(EditResult.Delete(fieldId!!)))
        }
    }

    // --- Private Helpers ---

    private fun updateValidity() {
        // Validity checks the untrimmed text, so whitespace-only input enables submit, yet
        // onSubmit trims it to empty and only emits FinishScreen. Boolean is always valid, so null
        // can still be submitted this way.
        val s = mutableState.value
        val isValid = when (s.valueType) {
            ValueType.String -> s.textValue.isNotEmpty()
            ValueType.Number -> s.numberValue.isNotEmpty()
            ValueType.MobileNumber -> s.mobileNumberValue.isNotEmpty()
            ValueType.Boolean -> true
            ValueType.Date -> s.dateValue != null
            ValueType.Datetime -> s.dateTimeValue != null
            else -> s.textValue.isNotEmpty()
        }
        mutableState.value = mutableState.value.copy(isSubmitEnabled = isValid)
    }

    private fun setValueByType(value: String?, valueType: ValueType) {
        when (valueType) {
            ValueType.String -> mutableState.value = mutableState.value.copy(textValue = value.orEmpty())
            // A null stored number becomes an empty string after formatting, which leaves submit
            // disabled.
            ValueType.Number -> mutableState.value = mutableState.value.copy(numberValue = TextFormatter.stripTrailingZeroSuffix(value).orEmpty())
            ValueType.Boolean -> mutableState.value = mutableState.value.copy(booleanValue = ProfileBooleanType.fromString(value).value)
            ValueType.Date -> mutableState.value = mutableState.value.copy(dateValue = value)
            ValueType.Datetime -> mutableState.value = mutableState.value.copy(dateTimeValue = value)
            ValueType.MobileNumber -> {
                updatePhone(value)
            }
            else -> mutableState.value = mutableState.value.copy(textValue = value.orEmpty())
        }
    }


    // Splits a stored phone number into national number and calling code; unparsable input falls back to the default code
    private fun updatePhone(value: String?) {
        val parsed = runCatching {
            // With an empty region, the parser accepts only numbers in international "+" form. A
            // null or unparsable value throws, and runCatching turns that into null. For example,
            // "+821012345678" yields country code 82 and national number 1012345678.
            PhoneNumberUtil.getInstance().parse(value, "")
        }.getOrNull()

        // On a parse failure, the number slot is cleared and the country is built with only the
        // default calling code filled, which is the one field onSubmit reads.
        mutableState.value = mutableState.value.copy(
            mobileNumberValue = parsed?.nationalNumber?.toString().orEmpty(),
            selectedCountry = Country("", "", parsed?.countryCode ?: CountryUtils.getLocaleCallingCode(), "")
        )
    }

}
