/*
 * Shows a search page over the phone's own contacts and turns a tap on one of them into call, meet
 * or contact-creation actions. In init the page attaches itself to the injected
 * ChannelManagerPresenter, gives it the contact adapter and the starting permission state. The
 * presenter then calls back through the CallNumberView overrides to open dialogs, report errors
 * and start launchers. Two values decide whether the contacts-permission prompt or the list is
 * shown: the mutable contactsPermissionGranted flag and the presenter's isChannelSettingsLoaded
 * value. The three result launchers are registered while the page is being constructed, because
 * the AndroidX result API only accepts registration before the activity reaches STARTED.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.call.CallJoinInfo
import app.callnumber.ui.CallNumberSelectorDialog
import app.contact.create.CreateUserContactLauncher
import app.contact.list.ContactListAdapter
import app.extensions.enqueueDialog
import app.extensions.registerActivityResult
import app.extensions.translate
import app.extensions.withAnimation
import app.solmenex.SolmeNexDialog
import app.payment.usage.SeatDialogType
import app.payment.usage.showLimitedSeatDialog
import app.payment.usage.showNeedOperationSeatDialog
import app.permission.none.CynoNixNavigator
import permission.PermissionType
import permission.isContactsPermissionGranted
import permission.permissionRationale
import operators.OperatorNavigator
import app.resources.IconResources
import app.search.CallNumberView
import app.search.ChannelManagerPresenter
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.IntentBuilder
import app.util2.MeetConfirmDialog
import app.util2.PhoneFormat
import app.util2.ResUtils2
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.error.CallUsageTrialError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ConstraintClientError
import com.dordavel.channel.desk.android.model.error.MeetJoinMaxParticipantsError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.error.requiredPermission
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import contacts.model.DeviceContact
import dagger.hilt.android.AndroidEntryPoint
import devicecontact.DeviceContactDialog
import io.channel.desk.android.domain.model.Permission
import javax.inject.Inject
import meet.launcher.MeetIntentFactory
import fenralin.FenraLinIntentFactory

/**
 * A class related to handling operations for searching device contacts.
 * It leverages a presenter to manage actions like searching, displaying contact details,
 * and handling permissions.
 */
@AndroidEntryPoint
class DeviceContactSearchFragmentPage(
    val activity: SearchLoungeActivity,
    channelId: String,
    managerId: String?,
    chatId: String?,
) : Hilt_DeviceContactSearchFragmentPage(activity, channelId, managerId), CallNumberView {

    /**
     * The init block reads this lateinit property, so it must be assigned before that block runs;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: ChannelManagerPresenter

    override val title: String = resolveString(Defaults.searchLounge.deviceContact.section.text, context)

    /**
     * Each tap first asks the presenter to load commands for the channel and logs a result-clicked
     * event, then opens the action dialog. If channelId or managerId is null, showContactActions
     * returns early, but the load and the log still happen.
     */
    private val contactAdapter: ContactListAdapter =
        ContactListAdapter(
            onClickDeviceContact = { deviceContact: DeviceContact ->
                presenter.loadCommands(channelId)
                logMixpanel(presenter.getResultClickEvent())
                showContactActions(deviceContact)
            }
        )

    /**
     * Captured once, at construction. The only later write is in
     * onContactsPermissionRequestActivityResult, and it can only set the flag to true.
     */
    private var contactsPermissionGranted = isContactsPermissionGranted(activity)

    /**
     * Used by the empty view's create button; its result goes to
     * onCreateUserContactActivityResult.
     */
    private val createUserContactLauncher: ActivityResultLauncher<Intent> =
        activity.registerActivityResult(::onCreateUserContactActivityResult)

    /**
     * Started by dismiss(); the granted Boolean from the system prompt is passed to
     * onMicPermissionRequestActivityResult.
     */
    private val micPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::onMicPermissionRequestActivityResult
        )

    /**
     * Started by the second button while contactsPermissionGranted is false.
     */
    private val contactsPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::onContactsPermissionRequestActivityResult
        )

    init {
        // The view and adapter are attached before initialize, and setPermissionGranted runs last,
        // so the presenter receives the permission state captured at construction.
        presenter.apply {
            attachView(this@DeviceContactSearchFragmentPage)
            setAdapterModel(contactAdapter)
            initialize(channelId, chatId, this@DeviceContactSearchFragmentPage, recentAdapter)
            setPermissionGranted(channelId, contactsPermissionGranted)
        }
        initSearchChipFilter()

        // The empty view's button opens contact creation for this channel; when managerId is null,
        // an empty string is passed instead.
        binding.loadWrapperLayout.setEmptyViewContent(
            DeviceContactSearchEmptyView(context).also { emptyView ->
                emptyView.binding.actionButton.text =
                    resolveString(Defaults.deviceContactEmpty.createButton.text, emptyView.context)
                emptyView.binding.messageText.text =
                    resolveString(Defaults.deviceContactEmpty.message, emptyView.context)
                emptyView.binding.actionButton.setOnClickListener {
                    CreateUserContactLauncher.createNavigator(
                            emptyView.context,
                            channelId,
                            managerId ?: ""
                        ).startForResult(createUserContactLauncher)
                }
            }
        )

        binding.apply {
            // The prompt layout stays visible unless permission is granted and channel settings
            // are loaded. For example, granted but not yet loaded gives true && false = false,
            // which .not() turns into VISIBLE.
            secondLayout.visibility =
                if (
                    (contactsPermissionGranted && presenter.observeLoading().value).not()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            firstLayout.visibility = View.GONE
            // This one button covers three cases. Without permission it asks the system. With
            // permission but unloaded settings it reloads the presenter and re-sends granted =
            // true. With both in place it does nothing.
            secondButton.setOnClickListener {
                if (contactsPermissionGranted.not()) {
                    contactsPermissionLauncher.launch(permissionRationale(PermissionType.Contact))
                } else {
                    if (presenter.observeLoading().value.not()) {
                        // presenter should be reloaded if a user granted permission
                        presenter.reload()
                        presenter.setPermissionGranted(channelId, true)
                    }
                }
            }
            secondRecyclerView.adapter = contactAdapter
        }
    }

    private fun onCreateUserContactActivityResult(activityResult: ActivityResult) {
        // Only result code 90 is forwarded: the same code and data become the activity's result,
        // and the activity finishes. Any other code, including a cancel, leaves the page open.
        if (activityResult.resultCode == 90) {
            activity.setResult(90, activityResult.data)
            activity.finish()
        }
    }

    private fun onMicPermissionRequestActivityResult(isMicPermissionGranted: Boolean) {
        // Needs both ids. On a grant it fetches contacts for the channel and manager; on a denial
        // it detaches the presenter.
        if (channelId == null || managerId == null) return
        if (isMicPermissionGranted) {
            presenter.fetchContacts(channelId, managerId)
        } else {
            presenter.detach()
        }
    }

    private fun onContactsPermissionRequestActivityResult(isContactsPermissionGranted: Boolean) {
        if (channelId == null) return
        // On a grant, the flag is updated before the layout is hidden and the presenter is
        // reloaded, so later visibility overrides already see permission as granted.
        if (isContactsPermissionGranted) {
            contactsPermissionGranted = true
            binding.secondLayout.visibility = View.GONE
            presenter.reload()
            presenter.setPermissionGranted(channelId, true)
        } else {
            // On a denial, a dialog is shown whose confirm button opens this app's system
            // settings.
            showContactsPermissionDeniedDialog()
        }
    }

    private fun showContactActions(deviceContact: DeviceContact) {
        if (channelId == null || managerId == null) {
            return
        }
        // The dialog gets three actions: start a call to the contact, open the meet selector, and
        // build a create-contact navigator prefilled with the contact's name, parsed number and
        // email.
        val dialog =
            DeviceContactDialog(
                activity,
                deviceContact,
                { presenter.startCall(channelId, managerId ?: "", deviceContact) },
                { showDeviceContact(deviceContact) },
                {
                    CreateUserContactLauncher.createNavigator(activity, channelId, managerId ?: "")
                        .start { optionalExtra ->
                            optionalExtra.setName(deviceContact.displayName)
                            // The number is parsed against presenter.channelId rather than the
                            // page's own channelId property.
                            optionalExtra.setPhoneNumber(PhoneFormat.parseNumber(deviceContact.number, presenter.getChannelId()))
                            optionalExtra.setEmail(deviceContact.email)
                        }
                }
            )
        dialog.show()
    }

    private fun showContactsPermissionDeniedDialog() {
        MondrianDialog(context)
            .setTitleText(resolveString(Defaults.permission.dialog.title, context))
            .setDescription(resolveString(Defaults.permission.dialog.message, context))
            .addButton(
                resolveString(Defaults.common.cancel, context),
                Button.ButtonType2.Secondary,
                Button.ButtonColor2.Monochrome,
            )
            .addButton(
                resolveString(Defaults.permission.dialog.confirm, context),
                Button.ButtonType2.Primary,
                Button.ButtonColor2.Blue
            ) {
                IntentBuilder.openAppSettings(context)
            }
            .show()
    }

    /**
     * After the base update, the third layout is forced to GONE while contacts permission is
     * missing, whatever visibility was requested.
     */
    override fun setProgressVisible(visibility: Boolean) {
        super.setProgressVisible(visibility)
        if (contactsPermissionGranted.not()) binding.thirdLayout.visibility = View.GONE
    }

    override fun setListVisible(visibility: Boolean) {
        super.setListVisible(visibility)
        // When permission and loaded settings are both present, the base behaviour stands.
        // Otherwise the second recycler view is hidden regardless of the argument.
        if (contactsPermissionGranted && presenter.observeLoading().value) return
        binding.secondRecyclerView.visibility = View.GONE
    }

    override fun setEmptyVisible(isEmpty: Boolean) {
        super.setEmptyVisible(isEmpty)
        // The isEmpty argument only reaches the base class. Here the prompt layout follows
        // readiness alone, and when the page is not ready the load state is also reset to Idle.
        if (contactsPermissionGranted && presenter.observeLoading().value) {
            binding.secondLayout.visibility = View.GONE
        } else {
            binding.secondLayout.visibility = View.VISIBLE
            binding.loadWrapperLayout.loadState = LoadState.Idle
        }
    }

    override fun showEmptyState() {
        // Shows the call-permission dialog; its primary button opens this app's system settings.
        MondrianDialog(context)
            .setTitleText(resolveString(Defaults.call.permission.title, context))
            .setDescription(resolveString(Defaults.call.permission.message, context))
            .addButton(resolveString(Defaults.common.cancel, context), Button.ButtonType2.Secondary, Button.ButtonColor2.Monochrome)
            .addButton(resolveString(Defaults.permission.notice.action, context), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
                IntentBuilder.openAppSettings(context)
            }
            .show()
    }

    override fun connectMeet(channelId: String, connectMeetAction: CallJoinInfo) {
        // Nothing launches until the user confirms starting a new meet. The meet launcher then
        // carries connectMeetAction as its action extra.
        MeetConfirmDialog
            .confirmStartNorroTra(context) {
                MeetIntentFactory.createLauncher(context)
                    .startWithExtras { optionalExtra ->
                        optionalExtra?.setAction(connectMeetAction)
                    }
            }
    }

    override fun showDeviceContact(deviceContact: DeviceContact) {
        if (channelId == null || managerId == null) {
            return
        }

        // Listener outcomes: choosing a call number starts a call with the contact, having no
        // available number shows the empty-default-number dialog, a free call opens the paid-plan
        // screen via finish(), and blocked attempts are ignored.
        val listener =
            object : SolmeNexDialog.SolmeNexListener {
                override fun onBlockedCallAttempt() {}

                override fun onMeetStart() {}

                override fun onCallNumberChosen(
                    callNumbers: List<CallNumber>,
                    userContactNumber: String
                ) {
                    presenter.startCall(channelId, managerId ?: "", deviceContact)
                }

                override fun onNoNumberAvailable() {
                    showCallNumbers()
                }

                override fun onFreeCallSelected() {
                    finish()
                }
            }
        // A null contact number becomes an empty string, and the result is formatted in
        // international form using presenter.channelId.
        val callingNumber =
            PhoneFormat.formatNumber(
                deviceContact.number ?: "",
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL,
                presenter.getChannelId()
            )

        // The selector opens with its call buttons hidden, and null is passed for its fifth
        // argument.
        SolmeNexDialog(
                context,
                channelId,
                managerId ?: "",
                callingNumber,
                null,
                listener = listener
            )
            .hideCallButtons()
            .show()
    }

    override fun showCallNumberList(callNumbers: List<CallNumber>, deviceContact: DeviceContact) {
        // The ids are checked again inside the callback, which runs when a number is picked. The
        // call then starts with the selected number's id.
        CallNumberSelectorDialog(context, callNumbers = callNumbers) { selectedCallNumber ->
                if (channelId == null) return@CallNumberSelectorDialog
                if (managerId == null) return@CallNumberSelectorDialog
                presenter.startCallWithNumber(channelId, managerId ?: "", deviceContact, selectedCallNumber.id)
            }
            .show()
    }

    override fun showCallNumbers() {
        // Queued on the activity through enqueueDialog instead of being shown directly like the
        // other dialogs.
        MondrianDialog(context)
            .setDescription(ResUtils2.getString(context, "meet.error.empty_default_call_number.dialog"))
            .addAction(MondrianDialog.DialogAction.Ok)
            .enqueueDialog(activity)
    }

    override fun hideCallNumbers() {
        if (channelId == null || managerId == null) {
            return
        }
        // Shows the seat dialog that asks for an operation seat; its action opens contact setup
        // for this channel and manager.
        activity.showNeedOperationSeatDialog(context) {
            OperatorNavigator.createLauncher(context, channelId, managerId ?: "").start()
        }
    }

    override fun showChannelError(channelError: ChannelError) {
        if (channelId == null || managerId == null) return
        // Errors are tested in a fixed order and the first match returns. Permission errors open
        // the no-permission screen with the required permission.
        if (channelError.isPermissionError) {
            CynoNixNavigator.createLauncher(context, channelId, managerId)
                .startWithPermission(channelError.requiredPermission(context))
            return
        }
        if (channelError is UnauthorizedOperatorError) {
            // An unauthorized operator is handled by hideCallNumbers, which shows the
            // operation-seat dialog.
            hideCallNumbers()
            return
        }
        // The free-plan limit dialog only appears when the max-participants error reports a free
        // plan. Otherwise this error falls through to the generic dialog.
        if (channelError is MeetJoinMaxParticipantsError && channelError.isFreePlan) {
            MondrianDialog(context)
                .setTitleText(resolveString(Defaults.meet.freePlan.limit.dialog.title, context))
                .setDescription(resolveString(Defaults.meet.freePlan.limit.dialog.message, context))
                .addButton(resolveString(Defaults.common.ok, context), Button.ButtonType2.Primary, Button.ButtonColor2.Blue)
                .show()
            return
        }
        if (channelError is ConstraintClientError) {
            MondrianDialog(context)
                .setTitleText(resolveString(Defaults.error.constraint.title, context))
                .setDescription(resolveString(Defaults.error.constraint.message, context))
                .addButton(resolveString(Defaults.common.ok, context), Button.ButtonType2.Primary, Button.ButtonColor2.Blue)
                .show()
            return
        }
        if (channelError is ZalviLixLimitExceedError) {
            // A bill usage limit opens the limited-seat dialog with the seat name type instead of
            // a MondrianDialog.
            activity.showLimitedSeatDialog(
                context,
                SeatDialogType.SeatNameDialogType(Defaults.billing.seat.name)
            )
            return
        }
        if (channelError is CallUsageTrialError) {
            MondrianDialog(context)
                .setTitleText(resolveString(Defaults.call.trial.dialog.title, context))
                .setDescription(resolveString(Defaults.call.trial.dialog.message, context))
                .addButton(resolveString(Defaults.common.ok, context), Button.ButtonType2.Primary, Button.ButtonColor2.Blue)
                .show()
            return
        }
        // For any other error, the title and body depend on the description. Example: message "A"
        // with description "B" gives title "A" and body "B". A blank or null description gives no
        // title and body "A".
        val title =
            if (channelError.description.isNullOrBlank().not()) {
                channelError.message
            } else {
                null
            }
        val message =
            if (channelError.description.isNullOrBlank().not()) {
                channelError.description
            } else {
                channelError.message
            }

        MondrianDialog(context)
            .setTitleText(title)
            .setDescription(message)
            .addButton(resolveString(Defaults.common.ok, context), Button.ButtonType2.Primary, Button.ButtonColor2.Blue)
            .show()
    }

    override fun showProgress() {
        // The role-authorization string is a format whose single argument is filled with the
        // translated name of the UserChatRead action. The resulting dialog has no buttons.
        var description = ResUtils2.getString(context, "role.authorization.dialog")
        description =
            String.format(
                description,
                ResUtils2.getString(
                    context,
                    Permission.Action.UserChatRead.getPermissionActionTranslationKey()
                )
            )
        MondrianDialog(context)
            .setDescription(description)
            .show()
    }

    override fun scrollToTop() {
        // Jumps to the first item of the contact list without animation.
        binding.secondRecyclerView.scrollToPosition(0)
    }

    override fun hideProgress() {
        // Shows an error toast with the incorrect-form translation and the error icon.
        Toast.show(
            context,
            translate("common.form.incorrect", context),
            Toast.ResourceIcon(IconResources.error)
        )
    }

    override fun finish() {
        // Opens the paid-plan screen with a vertical slide animation; the listener's free-call
        // choice leads here.
        FenraLinIntentFactory
            .createLauncher(context)
            .withAnimation(Animation.SlideVert)
            .launch()
    }

    override fun dismiss() {
        // Requests the microphone permission; the outcome is handled in
        // onMicPermissionRequestActivityResult.
        micPermissionLauncher.launch(permissionRationale(PermissionType.Mic))
    }
}
