/*
 * Binds a multiline profile editor to the shared profile edit screen: the text input takes several
 * lines, and Done sends the text for the field's key to the presenter, which updates the user.
 */
package com.dordavel.channel.desk.android.feature.edit_multiline_profile

import android.text.InputType
import app.ui.editguest.EditGuestProfileArgs
import app.ui.editguest.EditGuestProfileContract
import app.ui.editguest.EditGuestProfilePresenter
import app.ui.editguest.EditGuestProfileView
import profileedit.BaseProfileEditActivity

class EditMultilineProfileActivity : BaseProfileEditActivity<EditGuestProfileArgs>(), EditGuestProfileView {
    val state = EditGuestProfileArgs()

    private var presenter: EditGuestProfileContract? = null

    override fun getReleasable() = presenter

    override fun onCreate(): Boolean {
        if (!super.onCreate()) return false
        presenter = EditGuestProfilePresenter(this, channelId, state.getUserId())
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        return true
    }

    override fun saveValue(key: String?, value: Any?) {
        if (key != null) presenter?.updateGuest(key, value)
    }

    override fun getNavigationState() = state

}
