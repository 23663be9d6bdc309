/*
 * Recycler adapter that keeps its own list of countries and binds each one to a holder. Every
 * holder is created with the same selection listener.
 */
package app.country2

import android.view.ViewGroup
import app.country3.CountrySelectListener
import app.country4.CountrySelectorHolder
import app.extensions.replaceAll
import app.recycler.RecyclingAdapter
import com.dordavel.channel.desk.android.model.api.Country

class CountryAdapter(
    private val listener: CountrySelectListener
) : RecyclingAdapter<CountrySelectorHolder>() {
    /**
     * The adapter owns this list, and replaceAll refills it, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val countries: ArrayList<Country> = ArrayList()

    override fun onBindViewHolder(holder: CountrySelectorHolder, position: Int) {
        holder.bindCountry(countries[position])
    }

    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountrySelectorHolder.create(parent, listener)

    fun setCountries(countries: List<Country>) {
        // The whole contents are swapped, so a full notifyDataSetChanged is used rather than
        // item-level change events.
        this.countries.replaceAll(countries)
        notifyDataSetChanged()
    }

}
