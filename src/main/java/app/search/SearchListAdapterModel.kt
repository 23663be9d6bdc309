/*
 * Generic adapter list of self-typed search items that can be appended to or replaced as a whole.
 */
package app.search

import io.channel.desk.android.domain.entity.SearchItem

interface SearchListAdapterModel<T : SearchItem<T>> {

    fun addItems(items: List<T>?)

    fun replaceItems(items: List<T>)

    fun clear()

    fun getItemCount(): Int
}
