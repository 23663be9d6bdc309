/*
 * Contract of the emoji picker: the presenter records a picked emoji and filters the list by the
 * search text; the view switches between the full list, the search results and the empty view,
 * shows the category tabs and scrolls the grid.
 */
package emojicontract

import base.Releasable
import base.BaseView2
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType

interface PrilaDexPresenterContract : Releasable {
    fun saveEmojiUsage(emoji: EmojiEntity)
    fun filterEmojis(query: String)
}

interface PrilaDexView : BaseView2 {
    fun showEmojiList()
    fun setEmptyState(isEmpty: Boolean)
    fun showEmojiTypes(emojiTypes: List<EmojiType>)
    fun scrollToTop()
    fun scrollToEmojiType(emojiType: EmojiType)

    /**
     * Told once a picked emoji's usage has been stored; a screen that has nothing more to do
     * leaves it as it is.
     */
    fun onEmojiSaved(emoji: EmojiEntity) {}
}
