/*
 * Shared base for popup views: show stores the item's chat id and alert level, makes the view
 * visible, then calls the subclass's onShow, while hide clears both fields, hides the view and
 * calls onHide. Subclass click handlers therefore read whichever item is currently shown.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.model.rest.Marketing

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.desk.android.domain.model.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

internal abstract class BasePopupView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<T>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Null whenever no item is shown, so handlers that need a chat id can drop clicks after hide.
     */
    protected var chatId: String? = null

    protected var alertLevel: AlertLevel? = null

    abstract fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit)
    abstract fun setOnPopupClickListener(listener: (chatId: String) -> Unit)
    abstract fun setOnPopupCloseButtonClickListener(listener: (chatId: String, alertLevel: AlertLevel?) -> Unit)

    protected abstract fun onHide()
    protected abstract fun onShow(item: MessageContentItem)

    /**
     * The fields are cleared before onHide, so the hook already sees them as null.
     */
    fun hide() {
        visibility = GONE
        chatId = null
        alertLevel = null

        onHide()
    }

    /**
     * The fields are set before onShow, so handlers wired there read the new item's values.
     */
    fun show(item: MessageContentItem) {
        visibility = VISIBLE
        chatId = item.chatId
        alertLevel = item.alertLevel

        onShow(item)
    }
}
