/*
 * Shows one emoji image in the picker and reports taps on it. bind stores the entity, loads its
 * image with a tinted placeholder and sets the selected background. The click listener is
 * installed once in init and reads the stored entity, so it always acts on the latest bind.
 * onRecycled clears the entity, the image request and the background, so a reused holder shows
 * nothing stale.
 */
package app.emoji

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.emoji.select.EmojiSelectListener
import app.extensions.GlideProvider
import app.extensions.ifTrue
import app.recycler.BaseViewHolder2
import app.res.Drawables
import app.res.LayoutIds
import app.resources.ResourceColors
import app.resources.ResourceDrawables
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.databinding.ItemEmojiSelectBinding
import com.dordavel.channel.desk.android.model.entity.emojiEntityUrl
import io.channel.desk.android.domain.entity.EmojiEntity

class EmojiViewHolder(
    itemView: View,
    private val listener: EmojiSelectListener,
) : BaseViewHolder2<ItemEmojiSelectBinding>(itemView) {
    companion object {
        fun create(
            parent: ViewGroup,
            listener: EmojiSelectListener,
        ) = EmojiViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(
                LayoutIds.itemEmojiSelect,
                parent,
                false,
            ),
            listener = listener,
        )
    }

    // MARK: Internal Property
    private var boundEmoji: EmojiEntity? = null

    /**
     * If a tap comes before any bind or after a recycle, the listener is not called because
     * boundEmoji is null, yet the highlight background is still applied.
     */
    init {
        binding.root.setOnClickListener {
            boundEmoji?.let(listener::onEmojiSelected)
            binding.container.setBackgroundResource(Drawables.emojiSelectedBackground)
        }
    }

    fun bind(
        emoji: EmojiEntity,
        isSelected: Boolean,
    ) {
        boundEmoji = emoji

        // The drawable lookup may return null; in that case no tint is applied and null is passed
        // on as the placeholder.
        val placeholder = ResUtils2.getDrawable(context, ResourceDrawables.emojiPlaceholder)?.apply {
            setTint(ResUtils2.getColor(context, ResourceColors.emojiPlaceholderTint))
        }

        // Each ?. skips the rest of the chain when the loader is unavailable, which leaves the
        // image view unchanged.
        GlideProvider.getGlide(context)
            ?.load(emoji.emojiEntityUrl)
            ?.fitCenter()
            ?.diskCacheStrategy(DiskCacheStrategy.DATA)
            ?.placeholder(placeholder)
            ?.into(binding.imageView)

        // Resource 0 removes the background, so an unselected cell drops any highlight left by an
        // earlier tap or bind.
        binding.container.setBackgroundResource(
            ifTrue(isSelected, Drawables.emojiSelectedBackground, 0),
        )
    }

    override fun onRecycled() {
        boundEmoji = null
        GlideProvider.getGlide(context)?.clear(binding.imageView)
        binding.container.setBackgroundResource(0)
    }
}
