/*
 * Backs an emoji picker list. update rebuilds a flat items list of EmojiEntity rows, optionally
 * preceded by one EmojiType header per group, ordered by type index. View type 1 creates emoji
 * cells and any other value creates header cells, and binding casts each row to match its holder.
 * indexOfType and typeAt map between positions and categories.
 */
package app.emoji

import android.view.ViewGroup
import app.adapter.ItemTypeProvider
import app.emoji.list.EmojiListUpdater
import app.emoji.select.EmojiSelectListener
import app.extensions.ifTrue
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType
import androidx.viewbinding.ViewBinding

/**
 * 이모지 리스트 표시
 */
class EmojiAdapter(
    private val listener: EmojiSelectListener,
    private val selectedEmoji: String? = null,
) : RecyclingAdapter<BaseViewHolder2<out ViewBinding>>(), EmojiListUpdater,
    ItemTypeProvider {
    companion object

    /**
     * Holds a mix of EmojiType headers and EmojiEntity rows, and only update writes to it.
     */
    private val items = ArrayList<Any>()

    fun indexOfType(emojiType: EmojiType): Int? {
        // Only header rows can match, so the result is null when headers are off or no emoji of
        // that type exists.
        val index = items.indexOfFirst { it as? EmojiType == emojiType }
        return index.takeUnless { it < 0 }
    }

    fun typeAt(position: Int): EmojiType? {
        // Positions out of range give null instead of throwing, and an emoji row reports its own
        // type, so any position inside a section resolves to that section.
        if (position < 0 || position >= items.size) return null
        return when (val item = items[position]) {
            is EmojiEntity -> item.type
            is EmojiType -> item
            else -> null
        }
    }

    /**
     * Returns 1 for EmojiEntity rows and 0 for headers, the same split that onCreateViewHolder
     * uses to choose between the two holder kinds.
     */
    override fun itemTypeAt(position: Int) = if (items[position] is EmojiEntity) 1 else 0

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = (items[position] is EmojiEntity).ifTrue(
        trueValue = 1,
        elseValue = 0,
    )

    override fun onBindViewHolder(holder: BaseViewHolder2<out ViewBinding>, position: Int) {
        when(holder) {
            is EmojiViewHolder -> {
                val emoji = items[position] as EmojiEntity
                // A cell is highlighted only when its name equals selectedEmoji, which is fixed
                // when the adapter is built.
                holder.bind(emoji, selectedEmoji == emoji.name)
            }
            is EmojiHeaderViewHolder -> {
                holder.bindType(items[position] as EmojiType)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder2<out ViewBinding> = when (viewType) {
        1 -> EmojiViewHolder.create(parent, listener)
        else -> EmojiHeaderViewHolder.create(parent)
    }

    override fun update(
        emojis: List<EmojiEntity>,
        showHeader: Boolean,
    ) {
        items.clear()
        if (showHeader) {
            // groupBy keeps input order within each group. For example, emojis a(type B), b(type
            // A), c(type B), with A.index 0 and B.index 1, become A, b, B, a, c.
            emojis.groupBy { it.type }.toList()
                .sortedBy { it.first.index }
                .forEach { (type, typeEmojis) ->
                    items.add(type)
                    items.addAll(typeEmojis)
                }
        } else {
            items.addAll(emojis)
        }
        // The list is rebuilt from scratch, so every row is invalidated rather than diffed.
        notifyDataSetChanged()
    }
}
