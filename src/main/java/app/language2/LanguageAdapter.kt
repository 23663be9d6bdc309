/*
 * Adapter for a recycler list of languages kept sorted by name, whose rows are
 * LanguageSelectViewHolders wired to a LanguageSelectListener. A SortedList owns the items, and
 * its callback forwards inserts, removals and moves to this adapter. Item count and binding
 * therefore always read from that list.
 */
package app.language2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.compare.ComparisonUtils
import app.language.select.LanguageSelectViewHolder
import app.recycler.RecyclingAdapter
import app.ui.callback.LanguageListener
import com.dordavel.channel.desk.android.model.api.Language
import languageselect.LanguageSelectListener

class LanguageAdapter(
    private val listener: LanguageSelectListener
) : RecyclingAdapter<LanguageSelectViewHolder>(), LanguageListener {

    /**
     * Passing this adapter to the callback lets SortedList changes notify the RecyclerView
     * directly.
     */
    private val languageDiffer = SortedList(Language::class.java, LanguageDiffCallback(this))

    override fun onBindViewHolder(holder: LanguageSelectViewHolder, position: Int) {
        holder.bind(languageDiffer.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LanguageSelectViewHolder.create(parent, listener)

    override fun onLanguagesLoaded(languages: List<Language>) {
        languageDiffer.replaceAll(languages)
    }

    override fun getItemCount(): Int {
        return languageDiffer.size()
    }

    private class LanguageDiffCallback(
        adapter: RecyclerView.Adapter<*>
    ) : SortedListAdapterCallback<Language>(adapter) {

        /**
         * Returning false means every matched item counts as changed, so it is rebound whenever a
         * new list arrives.
         */
        override fun areContentsTheSame(
            oldItem: Language,
            newItem: Language
        ) = false

        /**
         * Two entries with the same language code are treated as the same row.
         */
        override fun areItemsTheSame(
            item1: Language,
            item2: Language
        ) = item1.code == item2.code

        /**
         * Rows are ordered by name through ComparisonUtils.
         */
        override fun compare(
            o1: Language,
            o2: Language
        ) = ComparisonUtils.compareStrings(o1.name, o2.name)
    }
}
