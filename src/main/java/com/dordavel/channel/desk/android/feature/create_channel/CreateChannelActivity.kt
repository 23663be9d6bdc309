/*
 * Collects a channel name and an optional homepage URL, then hands both to the presenter's
 * validateChannel from the submit button. The two fields always hold the latest text typed, and
 * the submit button is enabled only while the name is non-empty. The presenter reports back
 * through handleError, clearErrors, showEmailVerification and navigateToChannelComplete. When the
 * email verification screen returns successfully, validation is run again with the stored values,
 * so the user does not have to tap submit a second time.
 */
package com.dordavel.channel.desk.android.feature.create_channel

import app.emailverification.launch.EmailVerificationIntents
import app.extensions.ensureHttps
import app.extensions.registerActivityResult
import app.extensions.translate
import app.extensions.withAnimation
import com.dordavel.channel.desk.android.databinding.ActivityCreateChannelBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose
import com.dordavel.channel.desk.android.model.error.Error
import evnemex.EvneMexLauncher
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import javax.inject.Inject

class CreateChannelActivity : CreateChannelBaseActivity<ActivityCreateChannelBinding>(), CreateChannelView {

    @Inject
    override lateinit var presenter: CreateChannelPresenterContract

    private var channelName: String? = null
    private var homepageUrl: String? = null

    /**
     * Result handler for the verification screen launched in showEmailVerification. It acts only
     * when the result code equals RESULT_OK, and it does nothing if no name has been typed yet.
     */
    private val emailVerificationLauncher = registerActivityResult {
        if (it.resultCode == RESULT_OK) {
            // Attempt to create channel again after e-mail verified
            val channelName = this.channelName ?: return@registerActivityResult
            presenter.validateChannel(channelName, homepageUrl)
        }
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle(translate("create_channel.title", this))
        binding.textField1.onTextChangeListener = {
            channelName = it
            updateSubmitButton()
        }
        binding.textField2.onTextChangeListener = {
            // Empty text is turned into null before ensureHttps, so a cleared field passes null
            // rather than an empty string.
            homepageUrl = it.takeIf { it.isNotEmpty() }.ensureHttps()
        }
        // The focus request is queued with post so that it runs after onCreate returns and the
        // view is attached.
        binding.textField1.post { binding.textField1.requestEditorFocus() }
        binding.button.setOnClickListener {
            val channelName = this.channelName ?: return@setOnClickListener
            presenter.validateChannel(channelName, homepageUrl)
        }

        return true
    }

    private fun updateSubmitButton() {
        // Only null and "" disable the button. For example, " " still enables it, because nothing
        // trims whitespace here.
        binding.button.isEnabled = channelName.isNullOrEmpty().not()
    }

    /**
     * Returns true when a message was shown on a known field. A "name" error returns whether its
     * message is non-null. A "homepageUrl" error with a null message falls through to false, and
     * any other field also returns false.
     */
    override fun handleError(error: Error, requestFocus: Boolean): Boolean {
        when (error.field) {
            "name" -> {
                binding.textField1.setErrorAndFocus(error.message, requestFocus)
                return error.message != null
            }

            "homepageUrl" -> {
                binding.textField2.setErrorAndFocus(error.message, requestFocus)
                if (error.message != null) return true
            }
        }

        return false
    }

    /**
     * The result comes back through emailVerificationLauncher. Passing false for
     * shouldUpdateManager leaves the manager alone.
     */
    override fun showEmailVerification(email: String) {
        val emailVerificationIntentLauncher = EmailVerificationIntents.createLauncher(this)
        emailVerificationIntentLauncher.launch(
            activityResultLauncher = emailVerificationLauncher,
            email = email,
            purpose = VerificationPurpose.Normal,
            disableBack = false
        )
    }

    override fun clearErrors() {
        binding.textField1.error = null
        binding.textField2.error = null
    }

    override fun navigateToChannelComplete(channel: Channel, manager: Manager) {
        withAnimation(
            EvneMexLauncher.createLaunch(this, channel.id, manager.id),
            Animation.None
        ).start()
    }
}
