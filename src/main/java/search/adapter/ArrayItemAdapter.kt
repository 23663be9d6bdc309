/*
 * Shows agent search items with team chat holders, but keeps them in a plain list in arrival order
 * instead of the inherited sorted list. Adding and replacing refresh the whole list.
 */
package search.adapter

import android.view.ViewGroup
import app.chatkey.ChatItemListener
import app.chatkey.ChatKey
import app.teamchat.holder.ZalsaNiaChatHolder
import app.search.item.SearchAgentItem

class ArrayItemAdapter(
    private val listener: ChatItemListener
) : SearchItemAdapter<ZalsaNiaChatHolder, SearchAgentItem>(SearchAgentItem::class.java) {

    /**
     * This is the list that counting and binding read. getDiffer() is not used for them.
     */
    private val items = ArrayList<SearchAgentItem>()

    /**
     * A null list is ignored. A non-null one is appended without sorting or removing duplicates.
     */
    override fun addItems(items: List<SearchAgentItem>?) {
        items?.let {
            this.items.addAll(it)
            this.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ZalsaNiaChatHolder, position: Int) {
        // The cast requires every SearchAgentItem to be a ChatKey; otherwise binding throws
        // ClassCastException.
        holder.bind(items[position] as ChatKey)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZalsaNiaChatHolder {
        return ZalsaNiaChatHolder.create(parent, listener)
    }

    override fun replaceItems(items: List<SearchAgentItem>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun clear() {
        this.items.clear()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
