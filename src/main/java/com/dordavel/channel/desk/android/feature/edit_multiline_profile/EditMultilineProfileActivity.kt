/*
 * Binds a multiline profile editor to the shared profile edit screen, using one presenter object
 * as both its state and its actions.
 */
package com.dordavel.channel.desk.android.feature.edit_multiline_profile

import multilineprofile.EditMultilineProfileModel
import multilineprofile.EditMultilineProfilePresenter
import profileeditbase.ProfileEditActions
import profileeditbase.ProfileEditActivityBase
import profileeditbase.ProfileEditState

class EditMultilineProfileActivity : ProfileEditActivityBase() {
    override val state = EditMultilineProfilePresenter()

    /**
     * Returns the state object itself, so actions and state are always one instance.
     */
    override val presenter: ProfileEditActions get() = state

    override fun init() {
        setPresenter(state.content)
    }

    override fun getModel(): ProfileEditState = EditMultilineProfileModel(this, channelId, state.title, state.profileKey)

}
