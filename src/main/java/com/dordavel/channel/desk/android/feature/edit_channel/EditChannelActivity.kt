/*
 * Edits channel info on the shared profile edit screen, sending saved string values to a presenter
 * bound to the current channel id.
 */
package com.dordavel.channel.desk.android.feature.edit_channel

import android.text.Html
import editchannel.UpdateChannelView
import editchannel.EditChannelPresenter
import editchannel.EditChannelView
import profileedit.ProfileEditActivity

class EditChannelActivity : ProfileEditActivity(), EditChannelView {

    private var presenter: UpdateChannelView? = null

    override fun getReleasable(): UpdateChannelView? {
        return presenter
    }

    fun setPresenter(presenter: UpdateChannelView?) {
        this.presenter = presenter
    }

    override fun saveValue(key: String?, value: Any?) {
        // Non-String values reach the presenter as null because of the as? cast.
        presenter?.updateInfo(key, value as? String)
    }

    override fun onCreate(): Boolean {
        if (super.onCreate()) {
            // After the presenter is created, the description is read from the navigation state
            // and rendered from HTML in legacy mode (flag 0).
            setPresenter(EditChannelPresenter(this, channelId))

            // 프로젝트 설명
            binding.sectionGroup.description = Html.fromHtml(getNavigationState().description, 0)

            return true
        }
        return false
    }
}
