/*
 * The lounge's chats screen: every chat of the user in a list under the navigation bar, or the
 * empty layout when there is none. A tap on a row goes to onChatClick; the bar's exit button to
 * onClose.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatsBinding
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener

internal class ChatsScreenView(
    context: Context,
    onChatClick: (chatId: String) -> Unit,
    onClose: () -> Unit,
) : BaseView<ChPluginActivityChatsBinding>(context) {

    /**
     * The adapter is built first because the presenter below takes it. A tap on a row passes the
     * chat id straight to onChatClick, and a long press is ignored.
     */
    private val adapter = ChatsScreenAdapter(object : OnChatItemClickListener {
        override fun onClick(chatId: String) = onChatClick(chatId)

        override fun onLongClick(chatId: String) = Unit
    })

    /**
     * Each state the presenter reports goes to the loader box. When the box's callback runs,
     * isEmpty shows exactly one of the two views: for example, true shows the empty layout and
     * hides the list.
     */
    private val presenter = ChatsScreenPresenter(adapter) { state ->
        binding.chLoaderChats.setState(state) { isEmpty ->
            binding.chLayoutChatsEmpty.isVisible = isEmpty
            binding.chRecyclerChats.isVisible = !isEmpty
        }
    }

    init {
        // The bar gets a single exit button. The listener still checks which button was pressed,
        // so a button added later will not close the screen by accident.
        binding.chGnbChats.setTitleKey("ch.tab_title.user_chats")
            .addButton(GlobalNavigation.Button.EXIT)
            .setButtonClickListener { if (it == GlobalNavigation.Button.EXIT) onClose() }
        binding.chRecyclerChats.layoutManager = LinearLayoutManager(context)
        binding.chRecyclerChats.adapter = adapter
        // This is called last, after the list has its layout manager and adapter.
        presenter.bindSocket(this)
    }

    /**
     * The lounge data passes straight to the presenter. The view keeps none of it.
     */
    fun updateLoungeDataState(state: LoungeBundleState) = presenter.updateLoungeDataState(state)

    /**
     * Because attachToRoot is true, the inflated layout becomes a child of this view.
     */
    override fun initBinding(): ChPluginActivityChatsBinding =
        ChPluginActivityChatsBinding.inflate(LayoutInflater.from(context), this, true)
}
