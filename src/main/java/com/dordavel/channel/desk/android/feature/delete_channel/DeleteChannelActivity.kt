/*
 * Confirmation screen for deleting a channel, acting as the view for a DeleteChannelPresenter.
 * onCreate sets the title, creates the presenter for the current channel id, and wires the
 * checkbox and the button. The presenter then reports back through onSuccess or showError.
 */
package com.dordavel.channel.desk.android.feature.delete_channel

import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityDeleteChannelBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.bezier.component.Checkbox
import deletechannel.DeleteChannelPresenter
import deletechannel.DeleteChannelPresenterImpl
import deletechannel.DeleteChannelView
import app.activity.base.BaseNavigationActivity

class DeleteChannelActivity: BaseNavigationActivity<ActivityDeleteChannelBinding>(), DeleteChannelView {
    private var presenter: DeleteChannelPresenter? = null

    override fun getReleasable(): DeleteChannelPresenter? = presenter

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle(translate(Defaults.deleteChannel().navigation().title(), this))
        this.presenter = DeleteChannelPresenterImpl(this, this.channelId)
        // The delete button follows the checkbox and is enabled only while the checkbox state is
        // On, so unchecking it disables the button again.
        this.binding.checkbox.setOnCheckChangedListener(this::updateDeleteButton)
        this.binding.button.setOnClickListener { this.presenter?.deleteChannel() }
        return true
    }

    /**
     * Closes the screen with no transition once the deletion succeeds.
     */
    override fun onSuccess() = this.finishWithAnimation(59, Animation.None)

    override fun showError(message: String?) = Toast.show(this, message.orEmpty())

    private fun updateDeleteButton(state: Checkbox.CheckboxState) {
        this.binding.button.isEnabled = state == Checkbox.CheckboxState.On
    }
}
