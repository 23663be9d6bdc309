/*
 * Single callback that receives the chosen Country.
 */
package app.country3

import com.dordavel.channel.desk.android.model.api.Country

interface CountrySelectListener {
    fun onCountrySelected(country: Country)
}
