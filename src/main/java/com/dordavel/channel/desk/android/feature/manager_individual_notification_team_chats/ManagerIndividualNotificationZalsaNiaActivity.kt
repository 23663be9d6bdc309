/*
 * Screen listing a manager's team, direct and group chats that are set up individually for
 * notifications; tapping one opens that chat's notification setting screen. onCreate sets the
 * title and hands the adapter to the presenter as its model before attaching it to the
 * RecyclerView. Each onResume reloads the list for channelId, so the list is fetched again on
 * every return to the screen. A missing channelId closes the screen.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import com.dordavel.channel.desk.android.databinding.ActivityManagerIndividualNotificationZalsaNiaBinding
import com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingBuilder
import io.channel.desk.android.domain.enumerate.ChatType
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class ManagerIndividualNotificationZalsaNiaActivity :
    ManagerIndividualNotificationZalsaNiaInjectorBase<ActivityManagerIndividualNotificationZalsaNiaBinding>(),
    ZalsaNiaView
{
    lateinit var presenter: ZalsaNiaPresenter

    private val adapter = ZalsaNiaAdapter(this) { chatType, chatId ->
        openChatNotificationSetting(chatType, chatId)
    }

    private fun openChatNotificationSetting(chatType: ChatType, chatId: String) {
        ChatNotificationSettingBuilder(this)
            .setChat(chatType, chatId)
            .start()
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.zalsaNiaScreen().title().resolveString(this))

        presenter.setModel(adapter)

        binding.recyclerView.adapter = adapter
        return true
    }

    override fun onResume() {
        super.onResume()
        channelId?.let {
            presenter.loadZalsaNia(it)
        } ?: run {
            finish()
        }
    }

    override fun getReleasable(): ZalsaNiaPresenter = presenter
}
