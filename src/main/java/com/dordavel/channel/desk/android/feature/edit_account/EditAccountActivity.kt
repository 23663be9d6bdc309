/*
 * Edits the current account's profile fields. Values saved through the inherited edit screen go to
 * the presenter as strings, and an Unauthorized channel event sends the user to logout.
 */
package com.dordavel.channel.desk.android.feature.edit_account

import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import app.editaccount.EditAccountContract
import app.editaccount.EditAccountPresenter
import app.editaccount.EditAccountView
import profileedit.ProfileEditActivity
import app.util2.IntentBuilder

class EditAccountActivity : ProfileEditActivity(), EditAccountView {

    private var presenter: EditAccountContract? = null

    override fun getReleasable(): EditAccountContract? {
        return presenter
    }

    fun setPresenter(presenter: EditAccountContract?) {
        this.presenter = presenter
    }

    /**
     * Unauthorized starts the logout screen with no animation, and every other event is ignored.
     */
    override fun handleChannelEvent(channelEvent: ChannelEvent, payload: Any?) {
        when (channelEvent) {
            ChannelEvent.Unauthorized -> {
                LogoutActivityLauncher(this)
                    .addFlag(IntentBuilder.newTaskClearFlags)
                    .setAnimation(Animation.None)
                    .start()
            }
            else -> Unit
        }
    }

    override fun saveValue(key: String?, value: Any?) {
        // The as? cast turns any non-String value into null before it reaches the presenter.
        presenter?.updateAccount(key, value as? String)
    }

    override fun onCreate(): Boolean {
        // The presenter is created only when the base setup succeeds, and a false result is passed
        // on unchanged.
        if (super.onCreate()) {
            setPresenter(EditAccountPresenter(this))
            return true
        }
        return false
    }
}
