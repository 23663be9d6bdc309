/*
 * A message as the full-screen popup shows it: who sent it (when known) and when, its text, its
 * image and its buttons. Taps on the image and the buttons go to the content item listener as
 * what was tapped: the media, a link (a web button, whose page it opens) or another button's
 * action.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import io.channel.desk.android.domain.model.Action
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

class FullScreenPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    sealed interface ContentItem {
        data object Media : ContentItem

        data object Volume : ContentItem

        data class Link(val link: String) : ContentItem

        data class ActionButton(val action: Action) : ContentItem
    }

    private var onContentItemClick: (ContentItem) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_view_full_screen_popup_content, this, true)
        requireViewById<ImageView>(R.id.ch_viewFullScreenPopupContentMedia).setOnClickListener { onContentItemClick(ContentItem.Media) }
    }

    fun setItem(item: MessageContentItem) {
        showMessage(
            item,
            R.id.ch_textFullScreenPopupContentName,
            R.id.ch_textFullScreenPopupContentTime,
            R.id.ch_viewFullScreenPopupContentMessage,
            R.id.ch_viewFullScreenPopupContentMedia,
        )
        requireViewById<LinearLayout>(R.id.ch_layoutFullScreenPopupContentLinkButtons).setPopupButtons(
            item.message.buttons,
            { onContentItemClick(ContentItem.Link(it)) },
            { onContentItemClick(ContentItem.ActionButton(it)) },
        )
    }

    fun reset() {
        requireViewById<TextView>(R.id.ch_viewFullScreenPopupContentMessage).text = null
        requireViewById<ImageView>(R.id.ch_viewFullScreenPopupContentMedia).setImageDrawable(null)
        requireViewById<LinearLayout>(R.id.ch_layoutFullScreenPopupContentLinkButtons).removeAllViews()
    }

    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        onContentItemClick = listener
    }
}
