/*
 * Edits one user chat profile value on the shared profile edit screen: onCreate loads the
 * translated title and hint, lets the base build the screen, then creates the presenter that
 * saveValue forwards to.
 */
package com.dordavel.channel.desk.android.feature.edit_userchat_profile

import android.view.View
import com.dordavel.channel.desk.android.databinding.ActivityEditProfileBinding
import app.ui.text.TranslationKeys as Defaults
import app.extensions.translate
import profileedit.BaseProfileEditActivity
import userchat.profile.EditUserChatProfileActions
import userchat.profile.EditUserChatProfileArgs
import userchat.profile.EditUserChatProfilePresenter
import userchat.profile.EditUserChatProfileView

class EditUserChatProfileActivity : BaseProfileEditActivity<EditUserChatProfileArgs>(), EditUserChatProfileView {
    var state: EditUserChatProfileArgs = EditUserChatProfileArgs()

    override fun getNavigationState() = state

    private var presenter: EditUserChatProfileActions? = null

    val currentPresenter get() = presenter

    override fun getReleasable() = presenter

    private var titleText: String? = null
    private var descriptionText: String? = null

    override fun getDefaultTitle() = titleText

    override fun getDefaultHint() = descriptionText

    /**
     * A null key or a missing presenter makes the save a no-op, so edits made before onCreate
     * succeeds are dropped.
     */
    override fun saveValue(key: String?, value: Any?) {
        if (key == null) return
        currentPresenter?.updateProperty(key, value)
    }

    fun setTitleText(titleText: String?) {
        this.titleText = titleText
    }

    fun setDescriptionText(descriptionText: String?) {
        this.descriptionText = descriptionText
    }

    fun setPresenter(presenter: EditUserChatProfileActions?) {
        this.presenter = presenter
    }

    /**
     * Texts are stored before super.onCreate(), so getDefaultTitle and getDefaultHint already
     * return them if the base reads them while building the screen.
     */
    override fun onCreate(): Boolean {
        setTitleText(Defaults.profile().userChat().edit().title().resolveString(this))
        setDescriptionText(Defaults.profile().userChat().edit().description().resolveString(this))
        val isCreated = super.onCreate()
        // Presenter creation and hiding the third label only happen when the base reports success.
        if (isCreated) {
            setPresenter(EditUserChatProfilePresenter(this, channelId, state.chatId))
            (binding as ActivityEditProfileBinding).labelTextView2.visibility = View.GONE
            return true
        }
        return false
    }

}
