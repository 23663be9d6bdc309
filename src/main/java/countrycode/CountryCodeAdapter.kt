/*
 * Shows countries as tappable rows with calling code, name and flag, and passes the tapped country
 * to the click callback. Both submitList overloads reorder every list with sortEntries before
 * handing it on. Rows therefore appear in that order no matter how the caller ordered them.
 * DiffUtil then matches the new entries against the current ones by country code.
 */
package countrycode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderCountryCodeEntryBinding
import com.dordavel.channel.desk.android.model.api.Country

class CountryCodeAdapter(
    private val onClickListener: (Country) -> Unit
) : ListRecyclingAdapter<CountryCodeAdapter.Entry, CountryViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.bind(country)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = HolderCountryCodeEntryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding.root, onClickListener)
    }

    override fun submitList(list: List<Entry>?) {
        super.submitList(list?.sortEntries())
    }

    override fun submitList(list: List<Entry>?, commitCallback: Runnable?) {
        super.submitList(list?.sortEntries(), commitCallback)
    }

    /**
     * Rows keep their identity by country code. A row is rebound when its calling code, name or
     * selected flag changes. A change to isDefaultLanguage alone is not compared here and only
     * changes where the row sorts.
     */
    private class DiffCallback: DiffUtil.ItemCallback<Entry>() {

        override fun areItemsTheSame(oldItem: Entry, newItem: Entry): Boolean {
            return oldItem.country.code == newItem.country.code
        }

        override fun areContentsTheSame(oldItem: Entry, newItem: Entry): Boolean {
            return oldItem.country.code == newItem.country.code &&
                    oldItem.country.callingCode == newItem.country.callingCode &&
                    oldItem.country.name == newItem.country.name &&
                    oldItem.selected == newItem.selected
        }
    }

    data class Entry(
        val country: Country,
        val selected: Boolean,
        val isDefaultLanguage: Boolean
    )
}
