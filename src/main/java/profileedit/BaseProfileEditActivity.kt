/*
 * Screen for editing one profile value. It reads the title, label, type, current value and key
 * from the navigation state, shows one input widget for the value type, and on Done converts the
 * input and hands it to the subclass's saveValue. onCreate hides every input and then reveals one.
 * The per-type show methods store what they parse in countryCode, booleanType, dateString or
 * dateTimeMillis; the dialogs and listeners update these fields, and onAction reads them back.
 * Text inputs toggle Done as the text changes, and date-time input disables Done while the
 * incoming value cannot be read.
 */
package profileedit

import android.view.View
import base.BaseView2
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dordavel.channel.desk.android.component.custom.date_time.DateTimeView
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.ActivityEditProfileBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.ProfileBooleanType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.model.api.Country
import app.country2.CountrySelectorDialog
import app.country3.CountrySelectListener
import app.ui.dialog.MondrianDialog
import app.extensions.ifTrue
import app.extensions.translate
import app.activity.base.BaseNavigationActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.CountryUtils
import app.util2.DateFormatType
import app.util2.TextFormatter
import app.util2.TextFormatter2
import app.util2.TimeUtils2
import app.listener.WatchedTextListener
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

abstract class BaseProfileEditActivity<E : ProfileEditModel> : BaseNavigationActivity<ActivityEditProfileBinding>(), BaseView2 {

  /**
   * Returned by the default getNavigationState; a subclass that overrides it supplies its own
   * model instead.
   */
  private val model = ProfileEditModel()

  /**
   * Calling code put before the phone number on save. It starts at 1 and is then replaced by the
   * parsed value, the default country code or the picker's choice.
   */
  private var countryCode = 1

  /**
   * Current boolean choice, kept in step with the selector by setBooleanValue.
   */
  private var booleanType = ProfileBooleanType.None

  /**
   * ISO date text for Date input; null means no date and is saved as null.
   */
  private var dateString: String? = null

  /**
   * Epoch millis for Datetime input, written only through setDateTimeValue.
   */
  private var dateTimeMillis: Long? = null

  open fun getDefaultTitle(): String? = null

  open fun getDefaultHint(): String? = null

  /**
   * These getters read the navigation state on every access, so they follow whatever
   * getNavigationState returns.
   */
  private val isOptional: Boolean
    get() = getNavigationState().optional

  private val key: String?
    get() = getNavigationState().key

  private val valueType: ValueType
    get() {
      return getNavigationState().valueType
    }

  open fun getNavigationState(): ProfileEditModel = model

  override val navigationState2: ProfileEditModel get() = getNavigationState()

  override fun onCreate(): Boolean {
    // The title falls back to getDefaultTitle when the state has none. The Done action added here
    // is later enabled or disabled by the input handlers.
    showScreen(this).setIcon()
      .setTitle(getNavigationState().title ?: getDefaultTitle())
      .addTextAction(ActionType.Done, Defaults.common.done.resolveString(this))
    binding.sectionGroup.description = getNavigationState().description
    val label = getNavigationState().label
    binding.sectionLabel.let {
      if (label == null) {
        it.setVisibility(View.GONE)
      } else {
        it.setVisibility(View.VISIBLE)
        it.title = label
      }
    }
    // All inputs start hidden so that exactly one is visible after the type switch.
    hideInputs()
    // Unknown and any other unlisted type fall back to plain text input.
    when (valueType) {
      ValueType.Boolean -> showBooleanInput(getNavigationState().value)
      ValueType.Date -> showDateInput(getNavigationState().value)
      ValueType.Datetime -> showDateTimeInput(getNavigationState().value)
      ValueType.MobileNumber -> showPhoneInput(getNavigationState().value)
      ValueType.Number -> showNumberInput(getNavigationState().value)
      else -> showTextInput(getNavigationState().value)
    }
    return true
  }

  override fun onAction(actionType: ActionType) {
    super.onAction(actionType)
    if (actionType == ActionType.Done) {
      when (valueType) {
        ValueType.Boolean -> saveValue(key, booleanType.value)
        ValueType.Date -> saveValue(key, dateString)
        // Datetime saves a Long, unlike the string and number results of the other types.
        ValueType.Datetime -> saveValue(key, dateTimeMillis)
        ValueType.MobileNumber -> {
          val phoneNumber = binding.editText1.value.trim().toString()
          // valid means the trimmed number has at least one character. For example, countryCode 82
          // and input "1012345678" save "+821012345678", while blank input saves null.
          val valid = phoneNumber.length.takeIf { it > 0 } != null
          saveValue(key, if (valid) ("+" + countryCode).plus(phoneNumber) else null)
        }
        ValueType.Number -> {
          // A blank number clears the value. A non-blank one that parseNumber rejects shows a
          // toast, and saveValue is not called.
          if (binding.editText.value.trim().toString().length == 0) {
            saveValue(key, null)
            return
          }
          val num = TextFormatter.parseNumber(binding.editText.value.trim().toString())
          if (num != null) {
            saveValue(key, num)
            return
          }
          showToast(Defaults.validation.number.invalid.resolveString(this))
        }
        else -> saveValue(key, binding.editText.value.trim().toString().takeIf { it.length > 0 })
      }
    }
  }

  /**
   * Receives the key and the converted value: a String, a Long, a parsed number, the boolean
   * type's value, or null to clear.
   */
  abstract fun saveValue(key: String?, value: Any?)

  private fun showNumberInput(value: String?) {
    showEditText(TextFormatter2.stripTrailingZeroSuffix(value))
    // Number input that accepts decimals.
    binding.editText.inputType = 8194
  }

  private fun showTextInput(value: String?) {
    showEditText(value)
    binding.editText.inputType = 1
  }

  private fun showPhoneInput(value: String?) {
    binding.twoPanelLayout.setVisibility(View.VISIBLE)
    binding.editText1.inputType = 2
    binding.editText1.hint = getNavigationState().placeholder ?: getDefaultHint()
    try {
      // With an empty region, parsing succeeds for numbers in international form. For example,
      // "+821012345678" gives countryCode 82 and national number 1012345678. A value that fails to
      // parse goes to the catch and uses the default country code.
      val phoneNumber = PhoneNumberUtil.getInstance()
        .parse(value, "")
      countryCode = phoneNumber.countryCode
      val e = binding.editText1
      e.setText(phoneNumber.nationalNumber.toString())
      // Puts the cursor after the prefilled national number.
      e.setSelection(e.value.length)
      e.requestFocus()
    } catch (e: NumberParseException) {
      countryCode = CountryUtils.getLocaleCallingCode()
    }
    val countryCodeView = binding.twoPanelTextView
    countryCodeView.setText("+" + countryCode)
    countryCodeView.setOnClickListener { showCountryPicker() }
  }

  private fun showBooleanInput(value: String?) {
    binding.twoLayout.setVisibility(View.VISIBLE)
    setBooleanValue(ProfileBooleanType.fromString(value))
    // Maps selector positions back through fromIndex so booleanType follows the user's choice.
    binding.upload.onSelectChangeListener = { position -> setBooleanValue(ProfileBooleanType.fromIndex(position)) }
  }

  private fun showDateInput(date: String?) {
    binding.thirdLayout.setVisibility(View.VISIBLE)
    binding.labelTextView.setText(date)
    // The incoming text is stored unchecked, so an untouched date is saved exactly as received.
    dateString = date
    binding.thirdLayout.setOnClickListener {
      val dateTimeView = DateTimeView(this)
      dateTimeView.setTimePickerVisibility(false)
      // Parses the current dateString as an ISO date at UTC midnight to preset the picker; text that
      // fails to parse leaves the picker with null content.
      dateTimeView.setContent(
        runCatching {
          LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
            .atStartOfDay()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
        }.getOrNull()
      )
      MondrianDialog(this)
        .setTitleText(Defaults.profile.edit.picker.date.title.text.resolveString(this))
        .addContent(dateTimeView)
        .addAction(MondrianDialog.DialogAction.Cancel)
        .addButton(Defaults.common.confirm.resolveString(this), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
          // Formats the picked millis as an ISO date. The clear button shows only when that result
          // is non-null.
          dateString = TimeUtils2.formatDate(dateTimeView.getTimeMillis(), dateFormatStrategy = DateFormatType.Iso)
          binding.labelTextView.setText(dateString)
          binding.twoPanelImageView.setVisibility(if (dateString == null) View.GONE else View.VISIBLE)
        }
        .show()
    }
    binding.twoPanelImageView.setOnClickListener {
      dateString = null
      binding.labelTextView.setText(null)
      binding.twoPanelImageView.setVisibility(View.GONE)
    }
  }

  private fun showDateTimeInput(datetime: String?) {
    binding.fourthLayout.setVisibility(View.VISIBLE)
    // Accepts epoch milliseconds as well as an ISO date-time.
    val millis = (if (datetime == null) null else (if (datetime.toLongOrNull() != null) datetime.toLong() else TimeUtils2.parseIsoDate(datetime)))
    // Non-empty text that neither parse accepts is shown unchanged, with an error and Done
    // disabled. Otherwise setDateTimeValue receives the parsed millis or null.
    if (millis == null && datetime != null && datetime.length != 0) {
      showInvalidDatetime(datetime)
    } else {
      setDateTimeValue(millis)
    }
    binding.fourthLayout.setOnClickListener {
      val dateTimeView = DateTimeView(this)
      // The picker opens on the current dateTimeMillis, so it reflects earlier picks.
      dateTimeView.setContent(dateTimeMillis)
      MondrianDialog(this)
        .setTitleText(Defaults.profile.edit.picker.dateTime.title.text.resolveString(this))
        .addContent(dateTimeView)
        .addAction(MondrianDialog.DialogAction.Cancel)
        .addButton(Defaults.common.confirm.resolveString(this), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
          setDateTimeValue(dateTimeView.getTimeMillis())
        }
        .show()
    }
    binding.twoPanelImageView1.setOnClickListener { setDateTimeValue(null) }
  }

  private fun hideInputs() {
    binding.editText.setVisibility(View.GONE)
    binding.twoPanelLayout.setVisibility(View.GONE)
    binding.twoLayout.setVisibility(View.GONE)
    binding.thirdLayout.setVisibility(View.GONE)
    binding.fourthLayout.setVisibility(View.GONE)
  }

  private fun showEditText(value: String?) {
    binding.editText.hint = getNavigationState().placeholder ?: getDefaultHint()
    val editText = binding.editText
    editText.setVisibility(View.VISIBLE)
    editText.setText(value)
    editText.setSelection(editText.value.length)
    editText.requestFocus()
    // Done is only enabled for non-empty input unless the field is optional.
    editText.addTextWatcher(object : WatchedTextListener {
      public override fun onWatchedTextChanged(s: String) {
        navigationView.updateState(ActionType.Done, (s.length > 0 || isOptional).ifTrue(State.Visible, State.Disabled))
      }
    })
  }

  private fun showCountryPicker() {
    CountrySelectorDialog(this)
      .showWithListener(object : CountrySelectListener {
        public override fun onCountrySelected(country: Country) {
          countryCode = country.callingCode
          binding.twoPanelTextView.setText("+" + country.callingCode)
        }
      })
  }

  private fun setDateTimeValue(timeMillis: Long?) {
    dateTimeMillis = timeMillis
    // Any value set here, null included, is accepted, so the format error is cleared and Done is
    // shown again.
    binding.sectionGroup.error = null
    binding.labelTextView1.setText(TimeUtils2.formatDateAndTimeInApp(timeMillis, DateFormatType.Iso))
    binding.twoPanelImageView1.setVisibility(if (timeMillis == null) View.GONE else View.VISIBLE)
    navigationView.updateState(ActionType.Done, State.Visible)
  }

  private fun showInvalidDatetime(datetime: String) {
    binding.sectionGroup.error = "user_profile.invalid_format_action.datetime".translate(this)
    binding.labelTextView1.setText(datetime)
    binding.twoPanelImageView1.setVisibility(View.VISIBLE)
    navigationView.updateState(ActionType.Done, State.Disabled)
  }

  private fun setBooleanValue(value: ProfileBooleanType) {
    booleanType = value
    // The selector is driven by the type's index, the same position fromIndex maps back.
    binding.upload.selectedIndex = value.index
  }
}
