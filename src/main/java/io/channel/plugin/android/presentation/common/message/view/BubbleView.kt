/*
 * A message as the bubble popup shows it: who sent it (when known) and when, its text, its image
 * and its buttons. A web button opens its page and is reported as a link, any other button as its
 * action; a tap on the image goes to the marketing image listener.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Button
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

/** Nothing for a popup's message card to show: no text, file, web page or button. */
val MessageContentItem.hasNoPopUpContents: Boolean
    get() = plainText.isNullOrBlank() && files.isNullOrEmpty() && webPage == null && message.buttons.isNullOrEmpty()

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private var onLinkClick: (String) -> Unit = {}
    private var onActionButtonClick: (Action) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.ch_view_bubble, this, true)
    }

    fun setItem(item: MessageContentItem) {
        showMessage(item, R.id.ch_textBubbleName, R.id.ch_textBubbleTime, R.id.ch_viewBubbleMessage, R.id.ch_imageBubbleMedia)
        requireViewById<LinearLayout>(R.id.ch_layoutBubbleLinkButtons)
            .setPopupButtons(item.message.buttons, { onLinkClick(it) }, { onActionButtonClick(it) })
    }

    fun setOnLinkClickListener(listener: (String) -> Unit) {
        onLinkClick = listener
    }

    fun setOnActionButtonClickListener(listener: (Action) -> Unit) {
        onActionButtonClick = listener
    }

    fun setOnMarketingImageClickListener(listener: () -> Unit) {
        requireViewById<ImageView>(R.id.ch_imageBubbleMedia).setOnClickListener { listener() }
    }
}

/** Shows the item's sender, time, text and first image in the views of these ids. */
internal fun ViewGroup.showMessage(item: MessageContentItem, name: Int, time: Int, text: Int, image: Int) {
    requireViewById<TextView>(name).apply {
        isVisible = item.name != null
        this.text = item.name
    }
    requireViewById<TextView>(time).text = TimeUtils.get(item.timestamp)
    requireViewById<TextView>(text).apply {
        isVisible = !item.plainText.isNullOrBlank()
        this.text = item.plainText
    }
    val file = item.files?.firstOrNull { it.isImage }
    requireViewById<ImageView>(image).apply {
        isVisible = file != null
        if (file != null) GlideManager.with(context).load(file.url).into(this)
    }
}

/** One popup link button a button; a web one opens its page, then goes to onLink. */
internal fun ViewGroup.setPopupButtons(buttons: List<Button>?, onLink: (String) -> Unit, onAction: (Action) -> Unit) {
    removeAllViews()
    isVisible = !buttons.isNullOrEmpty()
    buttons?.forEach { button ->
        addView(PopupLinkButtonView(context).apply {
            setText(button.title)
            setOnClickListener {
                when (val action = button.action) {
                    is Action.Web -> {
                        Executor.executeLinkAction(context, action.attributes.url, LinkType.URL)
                        onLink(action.attributes.url)
                    }
                    else -> onAction(action)
                }
            }
        })
    }
}
