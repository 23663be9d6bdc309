/*
 * Callbacks that toggle loading and set or clear the country list.
 */
package country

import com.dordavel.channel.desk.android.model.api.Country

interface CountryRepository {
    fun hideLoading()

    fun showLoading()

    fun clearCountries()

    fun setCountries(countries: List<Country>)
}
