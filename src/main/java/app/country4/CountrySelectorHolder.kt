/*
 * Recycler view holder that shows one country as its name and calling code and reports a tap on
 * that row to a CountrySelectListener. The holder remembers the last country it was bound to, and
 * the click listener installed once at construction reads that field. As a result, each tap
 * reports whichever country the holder currently shows.
 */
package app.country4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.country3.CountrySelectListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderCountrySelectorBinding
import com.dordavel.channel.desk.android.model.api.Country

class CountrySelectorHolder(itemView: View, private val listener: CountrySelectListener) :
    BaseViewHolder2<HolderCountrySelectorBinding>(itemView) {

    private var country: Country? = null

    init {
        binding.root.setOnClickListener { onItemClick(this, listener, it) }
    }

    fun bindCountry(country: Country) {
        this.country = country
        // For example, a country named Japan with calling code 81 is rendered as "Japan (+81)".
        binding.text.text = "${country.name} (+${country.callingCode})"
    }

    companion object Factory {

        @JvmStatic
        private inline fun onItemClick(
            holder: CountrySelectorHolder,
            listener: CountrySelectListener,
            view: View,
        ) {
            // A tap on a holder that has never been bound reports nothing, because the country is
            // still null.
            holder.country?.apply {
                listener.onCountrySelected(this)
            }
        }

        @JvmStatic
        fun create(parent: ViewGroup, listener: CountrySelectListener): CountrySelectorHolder {
            return CountrySelectorHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.holder_country_selector, parent, false),
                listener
            )
        }
    }
}
