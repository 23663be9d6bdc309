/*
 * Section header row that shows the localized name of an EmojiType. create inflates the header
 * layout without attaching it to the parent, leaving attachment to the list.
 */
package app.emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.databinding.ItemEmojiSelectHeaderBinding
import com.dordavel.channel.desk.android.enumerate.emojiTypeTranslationKey
import io.channel.desk.android.domain.enumerate.EmojiType

class EmojiHeaderViewHolder(
    itemView: View,
) : BaseViewHolder2<ItemEmojiSelectHeaderBinding>(itemView) {
    companion object {
        fun create(
            parent: ViewGroup,
        ) = EmojiHeaderViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(
                LayoutIds.itemEmojiSelectHeader,
                parent,
                false,
            )
        )
    }

    // MARK: Public Function
    fun bindType(
        emojiType: EmojiType,
    ) {
        // The title is resolved on every bind from the type's translation key, so a reused header
        // shows the name of its new section.
        binding.titleView.text = ResUtils2.getString2(emojiType.emojiTypeTranslationKey)
    }
}
