/*
 * Bottom sheet of actions on a single user: toggle the blocked state, open a user info link, and
 * switch the email and texting unsubscribe flags. Switch changes made by the user go to the
 * presenter. The presenter reports back through UserActionDialogView to show progress and, on
 * failure, the field and value that the switch is reset to. The presenter is released when the
 * sheet detaches from its window.
 */
package app.chat.useraction

import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.extensions.ifTrue
import app.extensions.orDefault
import app.resources.IconResources
import app.util2.ResUtils2 as LocalizedStrings
import app.util2.TextFormatter2
import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch
import com.dordavel.channel.desk.android.databinding.DialogUserChatUserActionBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import dialog.sheet.CustomViewBottomSheelDialog
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.User
import android.app.ProgressDialog as ProgressDialog2

class UserChatUserActionDialog(
    context: Context,
    channel: Channel,
    user: User,
    userChatId: String?,
    private val onUserBlocked: ((Boolean) -> Unit)? = null,
    private val onUserIntegrate: ((String) -> Unit)? = null,
    private val onError: ((ChannelError) -> Unit)? = null,
    private val onDismiss: () -> Unit = {},
) : CustomViewBottomSheelDialog<DialogUserChatUserActionBinding, UserChatUserActionDialog>(context),
    UserActionDialogView {
    // Created with this dialog as its view, and released in onDetachedFromWindow.
    private val presenter: SubscriptionUpdater = UserActionDialogPresenter(this)
    private val progressDialog = ProgressDialog2(context)

    init {
        setOnDismissListener {
            onDialogDismiss(it)
        }

        // A checked switch means unsubscribed, and a null flag shows as unchecked. notify = false
        // keeps the initial value from reaching the change listener.
        binding.secondSwitch.setCheckedFromSource(user.unsubscribeTexting == true, hasUserAction = false)
        binding.secondSwitch.onCheckedValueChangeListener = { switchView, checked, fromUser ->
            onTextingSubscriptionChanged(user, switchView, checked, fromUser)
        }

        binding.firstSwitch.setCheckedFromSource(user.unsubscribeEmail == true, hasUserAction = false)
        binding.firstSwitch.onCheckedValueChangeListener = { switchView, checked, fromUser ->
            onEmailSubscriptionChanged(user, switchView, checked, fromUser)
        }

        // The icon and title offer the opposite of the current state, unblock for a blocked user
        // and block otherwise.
        binding.firstActionItem.iconId = ifTrue(user.blocked, IconResources.unblock, IconResources.block)
        binding.firstActionItem.title = (
            ifTrue(
                condition = user.blocked,
                trueValue = LocalizedStrings.getString2("user_profile.action_menu.unblock_user"),
                falseValue = LocalizedStrings.getString2("user_profile.action_menu.block_user")
            )
        )
        binding.firstActionItem.setOnClickListener { onBlockClick(user, it) }

        binding.secondActionItem.apply {
            // The row stays hidden when no URL can be built, so onIntegrateClick always receives a
            // non-null URL.
            val unsubscribeUrl = TextFormatter2
                .buildUserInfoUrl(user, userChatId = userChatId, userInfoUrl = channel.userInfoUrl)

            if (unsubscribeUrl == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener { onIntegrateClick(unsubscribeUrl, it) }
            }
        }

        binding.banner.apply {
            // A null blocked flag counts as not blocked, so the banner is hidden.
            if (user.blocked ?: false) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun onDialogDismiss(dialogInterface: DialogInterface) {
        onDismiss()
    }

    private fun onIntegrateClick(unsubscribeUrl: String, view: View) {
        onUserIntegrate?.invoke(unsubscribeUrl)
    }

    private fun onBlockClick(user: User, view: View?) {
        // The callback receives the requested new state, true becoming false and false or null
        // (shown as not blocked) becoming true, and then the sheet closes.
        onUserBlocked?.invoke(user.blocked?.not().orDefault(true))
        dismiss()
    }

    private fun onTextingSubscriptionChanged(user: User, switchView: Switch, checked: Boolean, fromUser: Boolean) {
        // Only user-made toggles reach the presenter, so programmatic resets through
        // setCheckedFromSource never start another update.
        if (fromUser) {
            presenter.updateSubscription(
                channelId = user.channelId,
                userId = user.id,
                field = "unsubscribeTexting",
                unsubscribed = checked,
                action = Action.UpdateTextingSubscription,
            )
        }
    }

    private fun onEmailSubscriptionChanged(user: User, switchView: Switch, checked: Boolean, fromUser: Boolean) {
        if (fromUser) {
            presenter.updateSubscription(
                channelId = user.channelId,
                userId = user.id,
                field = "unsubscribeEmail",
                unsubscribed = checked,
                action = Action.UpdateEmailSubscription,
            )
        }
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    // Puts the switch for the named field back to the given value without notifying its listener,
    // so the revert does not start a new update. An unknown field changes no switch, but onError
    // still fires.
    override fun onUpdateError(channelError: ChannelError, field: String, unsubscribed: Boolean) {
        when (field) {
            "unsubscribeTexting" -> binding.secondSwitch.setCheckedFromSource(unsubscribed, hasUserAction = false)
            "unsubscribeEmail" -> binding.firstSwitch.setCheckedFromSource(unsubscribed, hasUserAction = false)
        }

        onError?.invoke(channelError)
    }

    // A progress dialog still showing is dismissed before the presenter is released, so neither
    // outlives this window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        presenter.release()
    }
}
