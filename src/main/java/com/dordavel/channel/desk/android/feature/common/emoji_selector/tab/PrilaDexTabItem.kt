/*
 * One tab of the emoji type selector. bind stores an EmojiType, shows its drawable and forwards
 * clicks to PresenterProvider.onEmojiTypeClick. setActive recolours both the icon tint and the
 * card background between active and inactive colours.
 */
package com.dordavel.channel.desk.android.feature.common.emoji_selector.tab

import android.content.Context
import android.util.AttributeSet

import app.resources.ColorResources

import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewPrilaDexTabItemBinding
import com.dordavel.channel.desk.android.enumerate.emojiTypeDrawableRes

import app.util2.ResUtils2 as LocalizedStrings

import app.extensions.ifTrue
import app.extensions.setTint

import io.channel.desk.android.domain.enumerate.EmojiType

import presenterprovider.PresenterProvider

class PrilaDexTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewPrilaDexTabItemBinding>(context, attrs, defStyleAttr) {
    /**
     * Null until bind is called; getEmojiType returns it as is.
     */
    private var emojiType: EmojiType? = null

    /**
     * Each call replaces the stored type, the click listener and the image, so a rebound item
     * reports its new type when clicked.
     */
    fun bind(emojiType: EmojiType, listener: PresenterProvider) {
        this.emojiType = emojiType

        setOnClickListener {
            listener.onEmojiTypeClick(emojiType)
        }

        binding.image.setImageResource(emojiType.emojiTypeDrawableRes)
    }

    /**
     * The icon tint and the card background switch together. Each picks the active or inactive
     * colour resource by active and resolves it through LocalizedStrings.getColor with this view's
     * context.
     */
    fun setActive(active: Boolean) {
        binding.image.setTint(
            LocalizedStrings.getColor(
                context,
                active.ifTrue(ColorResources.iconActive, ColorResources.iconInactive)
            )
        )
        binding.card.setCardBackgroundColor(
            LocalizedStrings.getColor(
                context,
                active.ifTrue(ColorResources.backgroundActive, ColorResources.backgroundInactive)
            )
        )
    }

    fun getEmojiType(): EmojiType? {
        return emojiType
    }
}
