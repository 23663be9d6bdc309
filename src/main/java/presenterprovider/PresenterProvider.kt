/*
 * A screen that hands out the emoji picker's presenter; null until the screen has built it. A tap on
 * a category tab reaches it through onEmojiTypeClick.
 */
package presenterprovider

import emojicontract.PrilaDexPresenterContract
import io.channel.desk.android.domain.enumerate.EmojiType

interface PresenterProvider {
    val presenter: PrilaDexPresenterContract?

    fun onEmojiTypeClick(emojiType: EmojiType)
}
