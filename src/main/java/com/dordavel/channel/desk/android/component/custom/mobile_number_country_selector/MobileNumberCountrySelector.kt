/*
 * Shows a country flag and a "+calling code" label, and opens a country picker when tapped. Both
 * the initial codes and the picker's choice go through updateCountry, which stores the codes,
 * notifies onChangeCountryCode and redraws the icon and label.
 */
package com.dordavel.channel.desk.android.component.custom.mobile_number_country_selector

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentCustomMobileNumberCountrySelectorBinding
import app.util2.CountryUtils
import countrycode.CountryCodeSelectorDialog
import app.extensions.loadCountryFlag

class MobileNumberCountrySelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
: BaseComponent<ComponentCustomMobileNumberCountrySelectorBinding>(context, attrs, defStyleAttr) {

  var onChangeCountryCode: ((callingCode: Int, countryCode: String) -> Unit)? = null

  var callingCode: Int
    private set
  var countryCode: String
    private set

  /**
   * Locale-derived codes are the defaults. The context-derived lookup replaces them only outside
   * layout-editor preview.
   */
  init {
    val countryUtils = CountryUtils
    callingCode = countryUtils.getLocaleCallingCode()
    countryCode = countryUtils.getLocaleCountryCode()

    if (!isInEditMode) {
      callingCode = countryUtils.getCallingCode(context)
      countryCode = countryUtils.getCountryCode(context)
    }

    // onChangeCountryCode is still null at this point, so the initial selection is never reported.
    // A listener assigned later only hears picks made after it is set.
    updateCountry(callingCode, countryCode)
    setOnClickListener { showCountryPicker(context) }
  }

  fun updateCountry(callingCode: Int, countryCode: String) {
    this.callingCode = callingCode
    this.countryCode = countryCode
    onChangeCountryCode?.invoke(callingCode, countryCode)

    binding.icon.loadCountryFlag(countryCode)
    binding.label.text = "+${callingCode}"
  }

  /**
   * The dialog receives the context-derived country code and the current selection. Its callback
   * applies the chosen item's calling code and code.
   */
  private fun showCountryPicker(context: Context) = CountryCodeSelectorDialog(
    context,
    CountryUtils.getCountryCode(context),
    countryCode,
    { updateCountry(it.callingCode, it.code) },
  ).show()
}
