/*
 * Maps each FormInputType to the icon and the label text that form-input UIs show for it. Both
 * mappings are exhaustive `when` expressions with no else branch, so adding a FormInputType entry
 * stops compilation here until it has both an icon and a label.
 */
package com.dordavel.channel.desk.android.enumerate

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.getCalendarIcon
import app.icons.getCheckboxFilledIcon
import app.icons.Clock
import app.icons.Dropdown
import app.icons.getRadioFilledIcon
import app.icons.Textfield
import app.ui.theme.IconSet
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import io.channel.desk.android.domain.enumerate.FormInputType

/**
 * Several types share an icon: Text, Number and Unknown use the text field icon, Bool and Radio
 * the filled radio icon, and both select kinds the dropdown icon.
 */
val FormInputType.formInputTypeImageVector: ImageVector
  get() {
    return when (this) {
      FormInputType.Text -> IconSet.Textfield.imageVector
      FormInputType.Number -> IconSet.Textfield.imageVector
      FormInputType.Bool -> IconSet.getRadioFilledIcon.imageVector
      FormInputType.Date -> IconSet.getCalendarIcon().imageVector
      FormInputType.Datetime -> IconSet.Clock.imageVector
      FormInputType.Radio -> IconSet.getRadioFilledIcon.imageVector
      FormInputType.SingleSelect -> IconSet.Dropdown.imageVector
      FormInputType.Checkbox -> IconSet.getCheckboxFilledIcon.imageVector
      FormInputType.MultiSelect -> IconSet.Dropdown.imageVector
      FormInputType.Unknown -> IconSet.Textfield.imageVector
    }
  }

fun FormInputType.formInputTypeTranslationKey(bindingKey: String? = null): TextRes {
  return when (this) {
    FormInputType.Text -> Defaults.formInput.inputType.label.text
    FormInputType.Number -> Defaults.formInput.inputType.label.number
    FormInputType.Bool -> Defaults.formInput.inputType.label.bool
    FormInputType.Date -> Defaults.formInput.inputType.label.date
    FormInputType.Datetime -> Defaults.formInput.inputType.label.datetime
    FormInputType.Radio -> Defaults.formInput.inputType.label.radio
    // A single select bound to the CSAT profile key gets its own label; any other key, including
    // the default null, gets the generic single-select label.
    FormInputType.SingleSelect -> when (bindingKey) {
      "userChat.profile.csat" -> Defaults.formInput.inputType.label.csat
      else -> Defaults.formInput.inputType.label.singleSelect
    }
    FormInputType.Checkbox -> Defaults.formInput.inputType.label.checkbox
    FormInputType.MultiSelect -> Defaults.formInput.inputType.label.multiSelect
    FormInputType.Unknown -> Defaults.unsupportedType
  }
}
