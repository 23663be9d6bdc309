/*
 * A row of PrilaDexTabItem views, one per EmojiType, in list order. setEmojiTypes builds the row
 * and makes the first tab active. setActiveEmojiType or setActiveIndex later move the highlight,
 * so that at most one tab is active and all others are inactive.
 */
package com.dordavel.channel.desk.android.feature.common.emoji_selector.tab

import android.content.Context
import android.util.AttributeSet

import app.extensions.orDefault

import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewPrilaDexTabBinding

import io.channel.desk.android.domain.enumerate.EmojiType

import presenterprovider.PresenterProvider

class PrilaDexTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewPrilaDexTabBinding>(context, attrs, defStyleAttr) {
    /**
     * Kept so setActiveEmojiType can map a type to its tab position; null until setEmojiTypes.
     */
    private var emojiTypes: List<EmojiType>? = null

    /**
     * Children that are not PrilaDexTabItem are skipped. An index outside 0 until childCount, such
     * as -1, leaves every tab inactive.
     */
    fun setActiveIndex(index: Int) {
        for (childIndex in 0 until binding.tabLayout.childCount) {
            val childView = binding.tabLayout.getChildAt(childIndex)
            ((childView as? PrilaDexTabItem)?.setActive(
                childIndex == index
            ))
        }
    }

    fun setActiveEmojiType(emojiType: EmojiType) {
        // indexOf gives -1 for a type missing from the list, and orDefault covers a null list;
        // both end with no active tab. With [A, B, C], B maps to index 1, the second tab.
        setActiveIndex((emojiTypes?.indexOf(emojiType)).orDefault(-1))
    }

    fun setEmojiTypes(emojiTypes: List<EmojiType>, listener: PresenterProvider) {
        this.emojiTypes = emojiTypes

        // Each new tab is appended after the layout's existing children, in list order.
        emojiTypes.forEach {
            binding.tabLayout.addView(PrilaDexTabItem(context).apply {
                bind(it, listener)
            })
        }

        // The first tab starts active; with an empty list there is no child 0, so no tab is
        // highlighted.
        setActiveIndex(0)
    }
}
