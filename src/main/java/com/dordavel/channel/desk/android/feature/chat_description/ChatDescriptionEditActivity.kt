/*
 * Shows the chat description editing screen. One ScreenState serves as both intentParams and
 * screenState. The presenter is built from the channel, chat type and session token, and text it
 * delivers is forwarded to applyDescription.
 */
package com.dordavel.channel.desk.android.feature.chat_description

import chatdescription.ChatDescriptionEditPresenterImpl
import app.chatdescription.ChatDescriptionEditView
import chatscreen.BaseChatActivity
import chatscreen.ScreenPresenter
import app.ui.text.ScreenState
import intentbuilder.IntentParams

class ChatDescriptionEditActivity: BaseChatActivity(), ChatDescriptionEditView {

    private val state = ScreenState()

    override val intentParams: IntentParams
        get() = screenState

    override fun init() { }

    override val screenState: ScreenState
        get() = state

    override fun createPresenter(): ScreenPresenter {
        val presenter = ChatDescriptionEditPresenterImpl(
            view = this,
            channelId = channelId,
            chatType = chatType,
            chatId = sessionToken
        )
        // Loading starts before the presenter is returned, so creating the presenter also starts
        // the fetch.
        presenter.fetchDescription()
        return presenter
    }

    override fun setDescription(text: String?) {
        super.applyDescription(text)
    }
}
