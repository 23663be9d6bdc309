/*
 * Base for search RecyclerView adapters that keeps every item in one SortedList whose order comes
 * from SearchItemDiffCallback. Subclasses read rows through getDiffer()[position] when binding.
 * Adding, replacing, clearing and counting items all go through that same list.
 */
package search.adapter

import androidx.recyclerview.widget.SortedList
import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import app.search.SearchListAdapterModel
import io.channel.desk.android.domain.entity.SearchItem
import search.SearchItemDiffCallback

abstract class SearchItemAdapter<H : BaseViewHolder2<out ViewBinding>, T : SearchItem<T>>(
    clazz: Class<T>
) : RecyclingAdapter<H>(), SearchListAdapterModel<T> {

    /**
     * The callback receives this adapter. The list is created during construction, before any
     * subclass field is set up.
     */
    private val differ: SortedList<T> = SortedList(clazz, SearchItemDiffCallback(this))

    override fun addItems(items: List<T>?) {
        // A null list is ignored. Otherwise the items are merged into the existing sorted contents
        // rather than replacing them.
        items?.let { differ.addAll(items) }
    }

    protected fun getDiffer(): SortedList<T> {
        return differ
    }

    override fun replaceItems(items: List<T>) {
        differ.replaceAll(items)
    }

    override fun clear() {
        differ.clear()
    }

    override fun getItemCount(): Int {
        return differ.size()
    }
}
