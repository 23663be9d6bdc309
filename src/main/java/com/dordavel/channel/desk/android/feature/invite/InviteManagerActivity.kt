/*
 * Shows the channel's invite link and lets the user copy it, share it to apps, send it by SMS or
 * email, or recreate it. `presenter.init(channelId)` in `onCreate` starts the flow. The presenter
 * then calls back through `InviteManagerView` to bind the channel and manager, the invitation and
 * the seat usage. These callbacks fill the fields that the click handlers read later. Before each
 * copy or share action, the code asks the presenter for bill usage and opens the upgrade dialog
 * when usage is over the limit, but the action still runs. Emails chosen on the email screen come
 * back through `onActivityResult` and go to the presenter with the current invitation key.
 */
package com.dordavel.channel.desk.android.feature.invite

import android.content.Intent
import android.net.Uri
import android.view.View
import app.zalvilix.model.ZalviLix as BillUsage
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.ActivityInviteManagerBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.Invitation
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.invite3.InviteEmailNavigator
import app.ui.dialog.MondrianDialog
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.billing.BillStatus
import app.res.Drawables
import app.payment.usage.SeatDialogType
import app.payment.usage.UsageItem
import app.payment.usage.getBannerIcon
import app.payment.usage.getBannerColor
import app.payment.usage.joinUsageText
import app.payment.usage.showLimitedSeatDialog
import app.extensions.translate
import app.util2.Analytics
import app.util2.Clipboard
import app.util2.DateFormatType
import app.util2.FormatUtils2
import app.util2.IntentBuilder
import app.util2.InviteSharer
import app.util2.LocalizedStrings
import app.util2.TimeUtils2

class InviteManagerActivity : InviteManagerActivityBase<ActivityInviteManagerBinding>(),
    InviteManagerView {

    override lateinit var presenter: InviteManagerPresenter
    /**
     * Stays null until `showInvitation`; while it is null, copy, share and recreate do nothing,
     * and email invites pass a null key.
     */
    private var invitation: Invitation? = null
    private var channel: Channel? = null
    private var manager: Manager? = null
    /**
     * Holds only the latest recreate-link dialog, so `onDestroy` can dismiss it if it is still
     * showing.
     */
    private var dialog: MondrianDialog? = null

    override fun bindChannelAndManager(channel: Channel?, manager: Manager?) {
        // If either the channel or the manager is missing, the screen closes with no animation and
        // no fields are set.
        if (channel == null || manager == null) {
            finishWithAnimation(Animation.None)
            return
        }

        this.channel = channel
        this.manager = manager
        val smsAction = binding.firstListContainer
        // For channels whose country is "JP", the view that is hidden is the one wired to
        // `onShareWithAppClick`.
        if (channel.country == "JP") {
            smsAction.visibility = View.GONE
        } else {
            smsAction.visibility = View.VISIBLE
        }
    }

    override fun showZalviLix(zalviLix: BillUsage, removedManagerCount: Int) {
        // A null result means there is no usage to show, and the banner is hidden below.
        val usageItem = UsageItem.from(zalviLix)
        val inviter = resolveString(Defaults.seatUsage().summary(), this)
        // The summary template takes the used count and the limit count as longs; for example, 5
        // used of 10 fills the template with 5 and 10.
        val message = String.format(inviter,
            zalviLix.usedCount().toLong(),
            zalviLix.limitCount().toLong())

        // The removed-managers text is added only when at least one manager was removed; otherwise
        // the summary ends with a trailing space.
        val removedMessage = if (removedManagerCount > 0) {
            String.format(resolveString(Defaults.seatUsage().summary().removedManagers().text(), this), removedManagerCount)
        } else {
            ""
        }
        val summary = "$message $removedMessage"

        binding.banner.run {
            if (usageItem == null) {
                visibility = View.GONE
                // `return@run` leaves only the `run` block, so the rest of `showZalviLix` is
                // unaffected.
                return@run
            }
            visibility = View.VISIBLE
            icon = usageItem.getBannerIcon()
            iconColor = usageItem.getBannerColor()
            description = usageItem.joinUsageText(
                this@InviteManagerActivity,
                summary)
        }
    }

    override fun setToolbarTitle() {
        getNavigation().setTitle(resolveString(Defaults.inviteManager().toolbar().title(), this))
    }

    override val screenName: String
        get() = "CH_PAGE_INVITE_MEMBERS"

    override fun showInvitation(invitation: Invitation, paidState: BillStatus) {
        this.invitation = invitation
        bindInvitation(invitation, paidState)
    }

    /**
     * Reads usage again from the presenter and shows the seat dialog only when usage is over the
     * limit and a dialog type exists; the `return` exits this method.
     */
    override fun showUpgradeDialog() {
        val usage = presenter.getZalviLix()
        usage?.takeIf { it.isLimitedUsage() }?.run {
            val seatDialogType = SeatDialogType.fromZalviLix(this) ?: return
            this@InviteManagerActivity.showLimitedSeatDialog(this@InviteManagerActivity, seatDialogType)
        }
    }

    private fun bindInvitation(invitation: Invitation, paidState: BillStatus) {
        binding.textView.text = invitation.url
        // Every status other than `TrialPeriod`, such as an unpaid state, gets the paid-plan text.
        val paymentMessage = when (paidState) {
            is BillStatus.TrialPeriod -> {
                resolveString(Defaults.inviteLink().guide().plan().trial().text(), this)
            }
            else -> {
                resolveString(Defaults.inviteLink().guide().plan().paid().text(), this)
            }
        }
        // Fills the expiry template with the invitation's expiry time in ISO format.
        val expireMessage = String.format(
            resolveString(Defaults.inviteLink().guide().expiry().text(), this),
            TimeUtils2.format(invitation.expiresAt, DateFormatType.Iso)
        )

        // The plan text and the expiry text are separated by a blank line and then rendered as
        // styled text.
        listOf(paymentMessage, expireMessage).filterNotNull()
            .joinToString("\n\n")?.run {
                binding.sectionGroup.description = FormatUtils2.htmlToSpanned(this)
            }
    }

    /**
     * Each call to `finish` sets result 48 before closing, which replaces any result set earlier.
     */
    override fun finish() {
        setResult(48)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Emails picked on the screen opened by onEmailInviteClick
        if (requestCode == 4001 && resultCode == 50 && data != null) {
            // A missing extra sends nothing; 4001 matches the request code used in
            // `onEmailInviteClick`, and 50 is the result that marks a completed pick.
            val contacts = data.getStringArrayListExtra("contact_emails")
            contacts?.let { emails ->
                presenter.sendEmailInvites(channelId, invitation?.key, emails)
            }
        }
    }

    override fun onCreate(): Boolean {
        // `presenter` is `lateinit`, so it must be assigned before this runs, or the call below
        // throws `UninitializedPropertyAccessException`.
        showScreen(this).setIcon().setTitle(resolveString(Defaults.settings().members().invite().toolbar().title(), this))
        bindClickListeners()
        presenter.init(channelId)
        binding.firstAvatar.setDefaultIcon(Drawables.inviteAvatarFirst, true)
        binding.secondAvatar.setDefaultIcon(Drawables.inviteAvatarSecond, true)
        return true
    }

    override fun onDestroy() {
        dialog?.run {
            if (isShowing) {
                dialog?.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * The generic binding names map to actions only here: `linearLayout` copies, the two list
     * containers share, and the action items handle SMS, email and recreate.
     */
    private fun bindClickListeners() {
        binding.linearLayout.setOnClickListener(this::onCopyLinkClick)
        binding.firstListContainer.setOnClickListener(this::onShareWithAppClick)
        binding.secondListContainer.setOnClickListener(this::onShareWithChooserClick)
        binding.thirdActionItem.setOnClickListener(this::onSmsInviteClick)
        binding.secondActionItem.setOnClickListener(this::onEmailInviteClick)
        binding.firstActionItem.setOnClickListener(this::onRecreateLinkClick)
    }

    private fun onCopyLinkClick(view: View) {
        checkZalviLixLimit()
        invitation?.url?.run {
            Clipboard.copyText(this@InviteManagerActivity, this)
        }
    }

    private fun onRecreateLinkClick(view: View) {
        // Recreating asks for confirmation first and does not check bill usage, unlike the other
        // actions.
        invitation?.key?.let { key ->
            val recreateDialog = MondrianDialog(this)
                .setDescription(translate("invite.recreate_link.dialog.description", this))
                .addAction(MondrianDialog.DialogAction.Cancel)
                .addButton(translate("invite.recreate_link.dialog.confirm", this), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
                    onRecreateConfirmed(key)
                }
            recreateDialog.show()
            dialog = recreateDialog
        }
    }

    private fun onRecreateConfirmed(key: String) {
        presenter.recreateLink(channelId, key)
    }

    private fun onShareWithAppClick(view: View) {
        checkZalviLixLimit()
        invitation?.url?.let { url ->
            InviteSharer.shareViaKakao(this@InviteManagerActivity, url, buildSnsMessage())
        }
    }

    private fun onShareWithChooserClick(view: View) {
        checkZalviLixLimit()
        invitation?.url?.let { url ->
            InviteSharer.shareViaLine(this@InviteManagerActivity, url, buildSnsMessage())
        }
    }

    private fun onSmsInviteClick(view: View) {
        Analytics.logClickEvent("CH_EVENT_CLICK_INVITE_VIA_SMS")
        checkZalviLixLimit()
        // `runCatching` swallows failures to start the activity, such as when no app handles the
        // intent.
        runCatching {
            // An "sms:" URI with no recipient opens the messaging app, and the text goes in the
            // `sms_body` extra.
            val uri = Uri.parse("sms:").run {
                Intent(Intent.ACTION_VIEW, this)
            }.putExtra("sms_body", buildSmsMessage())
            startActivity(uri)
        }
    }

    private fun onEmailInviteClick(view: View) {
        Analytics.logClickEvent("CH_EVENT_CLICK_INVITE_VIA_EMAIL")
        checkZalviLixLimit()
        InviteEmailNavigator(this).startForResult(4001)
    }

    /**
     * Only shows the dialog; the calling action continues whatever the user does in it.
     */
    private fun checkZalviLixLimit() {
        val usage = presenter.getZalviLix()
        if (usage != null && usage.isLimitedUsage()) {
            showUpgradeDialog()
        }
    }

    private fun buildSmsMessage(): String {
        // The template is chosen by the channel's country and filled with the channel name and
        // then the invite URL.
        return String.format(
            LocalizedStrings.localize("invitation.sms.message", channel?.country),
            channel?.run { getName() },
            invitation?.url
        )
    }

    private fun buildSnsMessage(): String {
        // The template is filled with the manager name first and then the channel name.
        return String.format(
            LocalizedStrings.localize("invitation.sns.message", channel?.country),
            manager?.run { getName() },
            channel?.run { getName() }
        )
    }

    override fun onAction(actionType: ActionType) {
        // Only Back is handled; it sets result 49 and then closes through the base `finish`.
        when (actionType) {
            ActionType.Back -> {
                setResult(49)
                super.finish()
            }
            else -> {}
        }
    }
}
