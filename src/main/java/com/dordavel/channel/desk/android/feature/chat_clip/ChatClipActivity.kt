/*
 * Shows the chat clip screen, with a file tab and a web page tab in a pager. For group and user
 * chats it first asks the presenter to check the matching read permission. The presenter answers
 * with showTabs or showPermissionDenied. For any other chat type the tabs appear at once. A denied
 * permission shows the required-action message and closes the screen.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import android.view.View
import app.pager.ViewListPagerAdapter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.showRequiredAction
import com.dordavel.channel.desk.android.databinding.ActivityChatClipBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.chat_clip.fragment.file.ChatClipFileFragment
import com.dordavel.channel.desk.android.feature.chat_clip.fragment.web_page.ChatClipWebPageFragment
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission
import javax.inject.Inject

@AndroidEntryPoint
class ChatClipActivity : Hilt_ChatClipActivity<ActivityChatClipBinding>(), ChatClipView {

    @Inject
    override lateinit var presenter: ChatClipPresenter
    private val tabViews: ArrayList<View> = ArrayList()

    override fun onCreate():Boolean{
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.instance.chatClip().navigation().title().resolveString(this))

        // Group needs TeamChatRead and UserChat needs UserChatRead; every other chat type maps to
        // null and skips the check.
        val requiredMode = when(this.chatType){
            ChatType.Group -> Permission.Action.TeamChatRead
            ChatType.UserChat -> Permission.Action.UserChatRead
            else -> null
        }

        requiredMode?.let { p ->
            presenter.checkPermission(channelId, managerId, p, this.chatType, chatId)
        } ?: run {
            showTabs()
        }
        return true
    }

    override fun showTabs() {

        val attachmentTab = ChatClipFileFragment(this, channelId, managerId, chatType, chatId)
        val webPageTab = ChatClipWebPageFragment( this, channelId, managerId, chatType, chatId)
        tabViews.add(attachmentTab)
        tabViews.add(webPageTab)

        with(binding) {
            viewPager.adapter = ViewListPagerAdapter(tabViews)
            // A limit equal to the tab count, 2 here, keeps both pages alive while the user
            // switches tabs.
            viewPager.offscreenPageLimit = tabViews.size
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    /**
     * Explains which permission is missing, then finishes the screen without an exit animation.
     */
    override fun showPermissionDenied(permission: Permission.Action) {
        showRequiredAction(this.channelId, this.managerId, permission.getPermissionActionTranslationKey())
        this.finishWithAnimation(Animation.None)
    }
}
