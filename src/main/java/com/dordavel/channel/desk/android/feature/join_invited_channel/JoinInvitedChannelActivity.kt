/*
 * Lets a user accept a channel invitation: it fetches the invitation, shows a preview of who
 * invites the user to which channel, and sends the join request when the button is pressed. The
 * presenter reports back through the navigator methods. These switch the layout to a preview, an
 * invalid-invitation panel, a usage-limit panel or an email form. An email error turns the screen
 * into a form whose text is then sent with each join, and a successful email verification resumes
 * the pending join.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import android.graphics.Typeface
import android.view.View
import com.dordavel.channel.desk.android.databinding.ActivityJoinInvitedChannelBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.Error
import app.util2.Analytics
import app.util2.FormatUtils2
import app.util2.IntentBuilder
import app.util2.ResUtils2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.createchannel.CreateChannelIntentFactory
import app.extensions.registerActivityResult
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import javax.inject.Inject
import accountsettings.AccountSettingsNavigator
import app.emailverification.launch.EmailVerificationIntents
import app.main.MainLauncher

class JoinInvitedChannelActivity : JoinInvitedChannelActivityBase<ActivityJoinInvitedChannelBinding>(), JoinInvitedChannelNavigator {

    override val navigationState2 get() = navigationState
    val navigationState: JoinInvitedChannelArgs
        get() = _state

    private var _state = JoinInvitedChannelArgs()

    /**
     * Null both when no invitation was passed and when a local key holds null, and onCreate then
     * stops.
     */
    private val invitationKey get() = navigationState.invitation?.invitationKey

    override fun logScreenName() = "CH_PAGE_INVITATION"

    @Inject
    lateinit var presenter: JoinInvitedChannelView

    override fun getReleasable(): JoinInvitedChannelView = presenter

    /**
     * Only a successful verification resumes the join; any other result does nothing.
     */
    private val resultLauncher = registerActivityResult {
        if (it.resultCode == RESULT_OK) {
            presenter.resumePendingJoin()
        }
    }

    /**
     * Set on the first email error and never reset; it decides whether the button sends the typed
     * email.
     */
    private var formShown = false
    private fun showEmailField(value: String?, error: String?, focus: Boolean): Boolean {
        // The layout switch runs once; later errors only update the field's message and focus.
        if (!formShown) {
            binding.textView.run {
                typeface = Typeface.create(typeface, Typeface.BOLD)
                text = resolveString(Defaults.invitation().emailForm().title().label(), context)
            }

            binding.textField.run {
                visibility = View.VISIBLE
                text = value ?: ""
            }

            binding.divider.visibility = View.GONE
        }
        formShown = true
        // Returns what the field reports, which handleError passes back to its caller.
        return binding.textField.setErrorAndFocus(error, focus)
    }

    override fun showJoinPreview(channel: Channel, manager: Manager) {
        binding.scrollView.visibility = View.VISIBLE
        binding.textField.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE

        val key = navigationState.invitation
        // For SAML auto-invites the second name is the user's own account name rather than an
        // inviting manager, so the manager avatar is hidden.
        if (key is InvitationKey.SamlAutoInvite) {
            binding.secondAvatar.visibility = View.GONE
            binding.textView.text = FormatUtils2.htmlToSpanned(
                String.format(
                    ResUtils2.getFormat("saml_invitation.title", "subject", "object"),
                    channel.getName(),
                    key.myAccountName
                )
            )
        } else {
            binding.secondAvatar.setProfile(manager)
            binding.textView.text = FormatUtils2.htmlToSpanned(
                String.format(
                    ResUtils2.getFormat("channel_invitation.title", "subject", "object"),
                    channel.getName(),
                    manager.getName()
                )
            )
        }
        // The channel avatar is set for both invitation kinds.
        binding.firstAvatar.setProfile(channel)
    }

    override fun showInvalidInvitation() {
        binding.firstLinearLayout.visibility = View.VISIBLE
    }

    override fun navigateToChannel(
        channelId: String,
        managerId: String
    ) {
        MainLauncher.create(this)
            .withIntentFlags(IntentBuilder.newTaskClearFlags)
            .withAnimation(Animation.Default)
            .start(channelId)
    }

    override fun showZalviLixLimitExceeded() {
        binding.secondLinearLayout.visibility = View.VISIBLE
    }

    override fun handleError(
        error: Error,
        requestFocus: Boolean
    ): Boolean {
        // Only email errors are handled here; false tells the caller that the error is left for
        // it.
        return if (error.field == "email") {
            showEmailField(error.value?.toString(), error.message, requestFocus)
        } else false
    }

    override fun showEmailVerification(email: String) {
        EmailVerificationIntents.createLauncher(this)
            .launch(resultLauncher, email, VerificationPurpose.Normal, false)
    }

    override fun onCreate(): Boolean {
        // Returns false before any setup when the args carry no usable key.
        val invitation = invitationKey ?: return false

        showScreen(this)
            .showExit()
            .addAction(ActionType.Add)
            .addAction(ActionType.Setting)

        // The local key read above is what the fetch and every later join use.
        presenter.clearInvitationKey()
        presenter.fetchInvitation(invitation)

        // Once the email field is shown, the typed email is sent with the join request
        binding.button.setOnClickListener {
            Analytics.logClickEvent("CH_EVENT_CLICK_ACCEPT_INVITATION")
            if (formShown) {
                presenter.joinChannel(invitation, binding.textField.text)
            } else {
                presenter.joinChannel(invitation)
            }
        }
        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType) {
            // Add opens channel creation; Setting opens settings with a vertical slide.
            ActionType.Add -> CreateChannelIntentFactory.createLauncher(this).launch()
            ActionType.Setting -> AccountSettingsNavigator.create(this)
                .withAnimation(Animation.SlideVert)
                .start()
            else -> {}
        }
    }
}
