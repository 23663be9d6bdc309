/*
 * Drives a manager selector for one chat, identified by channel, chat type and chat id. The
 * managers already in that chat are left out of the choices. The showLoading hook calls
 * inviteToChat for this chat, and its callback closes the view.
 */
package invite.chat

import manager.selector.ManagerSelectorView
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Flowable
import manager.selector.AbsManagerSelectorPresenter
import chatstream.ChatFilter

class ChatManagerPresenter(
    private val view: ManagerSelectorView,
    channelId: String?,
    private val chatType: ChatType,
    private val chatId: String?,
) : AbsManagerSelectorPresenter(
    view, channelId = channelId
) {

    override fun showLoading() {
        inviteToChat(
            chatType,
            chatId
        ) { view.closeView() }
    }

    /**
     * The fetched chat goes through ManagerIdsMapper, so a missing chat or manager list leaves no
     * one excluded.
     */
    override fun getExceptIdsObservable(): Flowable<Set<String>> {
        return ChatFilter.fetchChat(
            channelId = getChannelId(),
            chatType = chatType,
            chatId = chatId
        ).map(ManagerIdsMapper).toFlowable()
    }
}
