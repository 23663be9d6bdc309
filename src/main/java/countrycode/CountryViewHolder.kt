/*
 * Binds one country entry to a row: the name, the calling code with a plus prefix, a selection
 * marker shown only for the selected entry, and a flag loaded by country code. A click reports the
 * most recently bound country. Recycling clears the row's flag image load through Glide.
 */
package countrycode

import android.view.View
import app.extensions.GlideProvider
import app.extensions.loadCountryFlag
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.databinding.HolderCountryCodeEntryBinding
import com.dordavel.channel.desk.android.model.api.Country

class CountryViewHolder(itemView: View, private val onClickListener: (Country) -> Unit):
    BaseViewHolder2<HolderCountryCodeEntryBinding>(itemView) {

    private var currentEntry: CountryCodeAdapter.Entry? = null

    init {
        binding.root.setOnClickListener(::notifyClick)
    }

    private fun notifyClick(view: View) {
        // Clicks that arrive before the first bind are ignored.
        val entry = currentEntry ?: return
        val country = entry.country ?: return
        onClickListener.invoke(country)
    }

    fun bind(entry: CountryCodeAdapter.Entry) {
        currentEntry = entry
        binding.secondText.text = entry.country.name
        binding.firstText.text = "+${entry.country.callingCode}"
        binding.firstImage.visibility = when (entry.selected) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.secondImage.loadCountryFlag(entry.country.code)
    }

    override fun onRecycled() {
        val context = binding.root.context
        // Nothing is cleared when no Glide instance is available for this context.
        val glide = GlideProvider.getGlide(context) ?: return
        glide.clear(binding.secondImage)
    }
}
