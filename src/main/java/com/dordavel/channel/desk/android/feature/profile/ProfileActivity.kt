/*
 * Manager profile screen. onCreate wires click handlers on the top view and the numbered action
 * rows, registers infoAdapter with the presenter, and calls openChatWith for targetManagerId. The
 * ManagerProfileView callbacks then render data: showManager draws a minimal header and hides
 * every section, showProfile fills the status, operator seat and contact rows, and openDirectChat
 * launches a direct chat carrying a meet action. Contact values stored by bindContactInfo are read
 * later by the email and dial handlers, so those clicks depend on a profile having been shown.
 */
package com.dordavel.channel.desk.android.feature.profile

import android.view.View
import app.manager2.resolveStatus
import avatarviewer.AvatarViewerLauncher
import app.chat.action.ChatAction2 as ChatAction
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.databinding.ActivityProfileBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.CallNumber
import app.ui.dialog.MondrianDialog
import io.channel.desk.android.domain.enumerate.AssignableUserChatType
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role
import app.launch.action.ManagerIdList
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.main.MainLauncher
import manager.chat.ManagerMeetActions
import manager.chat.ManagerProfileView
import chat.assignable.ChatAutoAssignableIntents as ManagerMenuLauncher
import fenralin.FenraLinIntentFactory
import app.solmenex.SolmeNexDialog
import operatorstatus.OperatorStatusSettingsLauncher
import com.dordavel.channel.desk.android.R
import autoassigncapacity.ManagerAutoAssignCapacityIntents as SeatCountSettingsLauncher
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.DateFormatType
import app.util2.IntentBuilder
import app.util2.IntentUtils2 as IntentUtils
import app.util2.TextFormatter
import app.util2.TimeUtils2 as TimeUtils

class ProfileActivity : ProfileBaseActivity<ActivityProfileBinding>(), ManagerProfileView {

    private var avatarUrl: String? = null
    /**
     * Full-size avatar URL opened by the avatar tap; that tap does nothing until showManager or
     * showProfile sets it.
     */
    private var originalAvatarUrl: String? = null
    /**
     * Cached by bindContactInfo so sendEmail and dialPhone act on the last shown profile; while
     * null, those clicks are no-ops.
     */
    private var email: String? = null
    private var mobileNumber: String? = null

    /**
     * Must be assigned before onCreate runs, which calls bindEntries and openChatWith at once;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ManagerMeetActions

    /**
     * The manager whose profile is shown, distinct from managerId, which is passed alongside it to
     * every launcher; it must also be set before onCreate.
     */
    lateinit var targetManagerId: String

    /**
     * Created with the activity, handed to the presenter as its entries callback, and detached
     * from the RecyclerView in onDestroy.
     */
    private val infoAdapter = ProfileInfoAdapter()

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle(Defaults.profile().title().resolveString(this))

        binding.userProfileView.setOnAvatarClickListener {
            originalAvatarUrl?.let {
                AvatarViewerLauncher.create(this)
                    .launch(it)
            }
        }

        binding.userTagList.adapter = infoAdapter

        // The chat button does not open a chat here; it returns to the main screen with the target
        // id, see showTransferSheet.
        binding.userProfileView.setOnChatButtonClickListener {
            showTransferSheet(targetManagerId)
        }

        binding.userProfileView.setOnEmailButtonClickListener {
            sendEmail()
        }

        // The call button starts an audio meet with the target directly, while "more" opens the
        // selector that also offers video.
        binding.userProfileView.setMeetButtonListeners(
            onMeetButtonClickListener = { presenter.startMeet(channelId, targetManagerId, MeetMode.Audio) },
            onMeetButtonLongClickListener = {
                showMoreMenu()
            },
        )
        // The email row and the top view email button share sendEmail, so both do nothing when no
        // email was bound.
        binding.actionItem03.setOnClickListener { sendEmail() }
        binding.firstActionItem.setOnClickListener { dialPhone() }

        // The card opens the operator status settings for the target; bindStatus turns the card
        // off when the operator state is not interactive.
        binding.container.setOnClickListener {
            OperatorStatusSettingsLauncher.prepare(
                context = this,
                channelId = channelId,
                managerId = managerId
            ).start(targetManagerId)
        }

        binding.secondActionItem.setOnClickListener {
            ManagerMenuLauncher.createNavigator(
                context = this,
                channelId = channelId,
                managerId = managerId
            ).startWithManager(targetManagerId)
        }

        binding.actionItem02.setOnClickListener {
            SeatCountSettingsLauncher.createNavigator(
                activityContext = this,
                channelId = channelId,
                managerId = managerId
            ).start(targetManagerId)
        }

        // Registers infoAdapter as the ManagerEntryCallback, whose onEntriesUpdated sorts and
        // submits the custom field entries.
        presenter.bindEntries(infoAdapter)
        presenter.openChatWith(
            channelId = channelId,
            managerId = managerId,
            otherManagerId = targetManagerId
        )
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter releases the RecyclerView's hold on infoAdapter when the screen is
        // torn down.
        binding.userTagList.adapter = null
    }

    /**
     * Minimal render: binds only the top view and hides the action layout and both section groups,
     * so no stale contact or status rows stay visible.
     */
    override fun showManager(manager: Manager) {
        avatarUrl = manager.avatarUrl
        originalAvatarUrl = manager.originalAvatarUrl
        binding.apply {
            userProfileView.bind(manager)
            userInfoLayout.visibility = View.GONE
            userTicket.visibility = View.GONE
            userVisits.visibility = View.GONE
        }
    }

    override fun showProfile(
        manager: Manager,
        hasProfile: Boolean,
        isOnline: Boolean,
        role: Role?,
        profileOperatorState: GaltaNexScreenUiState,
    ) {
        // Both URLs are refreshed here as in showManager, so the avatar tap follows whichever
        // callback ran last.
        avatarUrl = manager.avatarUrl
        originalAvatarUrl = manager.originalAvatarUrl
        binding.userProfileView.bind(manager, role)
        binding.userProfileView.setAvatarStatusType(manager.resolveStatus(isOnline, true))

        bindStatus(
            statusEmoji = manager.statusEmoji,
            statusText = manager.statusText,
            statusClearAt = manager.statusClearAt,
            isDoNotDisturbOn = manager.doNotDisturb,
            doNotDisturbClearAt = manager.doNotDisturbClearAt,
            profileOperatorState = profileOperatorState,
        )

        bindContactInfo(
            email = manager.email,
            mobileNumber = manager.mobileNumber,
        )

        binding.apply {
            // The custom field section depends only on hasProfile; the contact and status parts
            // set their own visibility in bindContactInfo and bindStatus.
            if (hasProfile) userVisits.visibility = View.VISIBLE else userVisits.visibility = View.GONE
        }
    }

    override fun openDirectChat(
        directChatId: String,
        meetMode: MeetMode
    ) {
        // The direct chat is opened with a StartPelroNia action for the requested mode, audio or
        // video, set through configure.
        ChatIntentFactory.createLauncher(
            context = this,
            channelId = channelId,
            managerId = managerId,
            chatType = ChatType.DirectChat,
            chatId = directChatId
        ).launchWith {
            it.setChatAction(ChatAction.StartPelroNia(meetMode))
        }
    }

    // =========================================================================
    // Action items
    // =========================================================================

    private fun bindContactInfo(
        email: String?,
        mobileNumber: String?
    ) {
        // Stored for the click handlers; the this@ProfileActivity qualifier is needed because the
        // parameters shadow the fields.
        this@ProfileActivity.email = email
        this@ProfileActivity.mobileNumber = mobileNumber
        // The rows use the formatted number while dialPhone dials the raw mobileNumber; a null
        // result from formatPhone hides the phone row.
        val formattedPhone = TextFormatter.formatPhoneNumber(this, mobileNumber)
        binding.userTicket.apply {
            // The group shows when either row will show; for example, an email with a null phone
            // shows the group holding only the email row.
            visibility = if (email != null || formattedPhone != null) View.VISIBLE else View.GONE
        }
        binding.actionItem03.apply {
            if (email == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                description = email
            }
        }
        binding.firstActionItem.apply {
            if (formattedPhone == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                description = formattedPhone
            }
        }
    }

    private fun bindStatus(
        statusEmoji: String?,
        statusText: String?,
        statusClearAt: Long?,
        isDoNotDisturbOn: Boolean,
        doNotDisturbClearAt: Long?,
        profileOperatorState: GaltaNexScreenUiState,
    ) {
        binding.apply {
            actionItem04.apply {
                // The status row depends only on statusText, so an emoji with no text leaves the
                // row hidden.
                visibility = if (statusText == null) View.GONE else View.VISIBLE
            }

            if (statusEmoji == null) {
                binding.actionItem04.iconId = R.drawable.ic_put_ion
            } else {
                binding.actionItem04.emojiName = statusEmoji
            }
            binding.actionItem04.title = statusText
            // The clear time is put into the localized clearAt string by replacing its %s; a null
            // statusClearAt leaves no description.
            binding.actionItem04.description = if (statusClearAt == null) null
            else {
                Defaults.profile().clearAt().resolveString(this@ProfileActivity)
                    .replace(
                        "%s",
                        TimeUtils.formatDateAndTimeInApp(statusClearAt, DateFormatType.IsoOptionalYear)
                    )
            }

            actionItem01.apply {
                if (isDoNotDisturbOn) {
                    visibility = View.VISIBLE
                    // For do-not-disturb, a null clear time shows the "indefinitely" label,
                    // otherwise the same clearAt template as the status row.
                    description = if (doNotDisturbClearAt == null)
                        Defaults.doNotDisturb().status().clearTime().indefinitely().resolveString(this@ProfileActivity)
                    else {
                        Defaults.profile().clearAt().resolveString(this@ProfileActivity)
                            .replace(
                                "%s", TimeUtils.formatDateAndTimeInApp(
                                    doNotDisturbClearAt, DateFormatType.IsoOptionalYear
                                )
                            )
                    }
                } else visibility = View.GONE
            }

            shadedView.apply {
                // The divider shows when the status row or the do-not-disturb row shows, matching
                // the two conditions above.
                visibility = if (statusText != null || isDoNotDisturbOn) View.VISIBLE else View.GONE
            }

            // Card background interaction
            container.isEnabled = profileOperatorState.hasOperatorSettingsPermission

            // Seat Icon
            statusIcon.operatorStatusIconState = profileOperatorState.operatorStatusIconState

            // Name
            userName.text = when (profileOperatorState) {
                is GaltaNexScreenUiState.OperatorSeatOff -> Defaults.profile().operator().seatOff().resolveString(this@ProfileActivity)
                is GaltaNexScreenUiState.OperatorSeatOn -> profileOperatorState.typeName
            }

            // The avatar image follows isInteractive, just as the card background does above.
            userImage.apply {
                if (profileOperatorState.hasOperatorSettingsPermission) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Assignable types are joined with the default ", " separator. For example, [Async,
            // Sync] gives "async label, sync label", and an empty list gives an empty string that
            // ifEmpty replaces with the localized "none" label.
            secondActionItem.apply {
                if (profileOperatorState is GaltaNexScreenUiState.OperatorSeatOn) {
                    visibility = View.VISIBLE
                    // A disabled row ignores taps, so the assignable types launcher set in
                    // onCreate opens only for interactive states.
                    isEnabled = profileOperatorState.hasOperatorSettingsPermission
                    // assignable chat types
                    description = profileOperatorState.assignableUserChatTypes.joinToString(
                        transform = {
                            when (it) {
                                AssignableUserChatType.Async ->
                                    Defaults.assignableChatType().async().resolveString(this@ProfileActivity)

                                AssignableUserChatType.Sync ->
                                    Defaults.assignableChatType().sync().resolveString(this@ProfileActivity)
                            }
                        }
                    ).ifEmpty {
                        Defaults.assignableChatType().none().resolveString(this@ProfileActivity)
                    }
                } else {
                    visibility = View.GONE
                }
            }

            // The seat count row is shown only for OperatorSeatOn, enabled by the same
            // isInteractive flag, and displays the count as a plain number.
            actionItem02.apply {
                if(profileOperatorState is GaltaNexScreenUiState.OperatorSeatOn) {
                    visibility = View.VISIBLE
                    isEnabled = profileOperatorState.hasOperatorSettingsPermission
                    description = profileOperatorState.autoAssignCapacity.toString()
                }else {
                    visibility = View.GONE
                }
            }

        }

    }

    /**
     * Dials the raw stored number; it is a no-op until bindContactInfo has stored a non-null
     * value.
     */
    private fun dialPhone() {
        mobileNumber?.let {
            IntentUtils.dialPhoneNumber(this, it)
        }
    }

    /**
     * Returns to the main screen with IntentBuilder.singleTopFlags and the default animation,
     * passing a ManagerIdList action that holds the given manager id.
     */
    private fun showTransferSheet(otherManagerId: String) {
        MainLauncher.create(this)
            .withIntentFlags(
                IntentBuilder.singleTopFlags
            )
            .withAnimation(Animation.Default)
            .startWithOptional(channelId) { optionalExtra ->
                optionalExtra.setAction(ManagerIdList(
                    listOf(otherManagerId)
                ))
            }
    }

    private fun sendEmail() {
        this.email?.let {
            IntentBuilder.forEmail(this, it).start()
        }
    }

    /**
     * The selector has no chat and skips the free call check. Its primary and secondary actions
     * start audio and video meets with the target, the free call option opens the paid plan
     * screen, and the callbacks with empty bodies do nothing.
     */
    private fun showMoreMenu() {
        SolmeNexDialog(
            context = this,
            channelId = this.channelId,
            managerId = this.managerId,
            userMobileNumber = null,
            landlineNumber = null,
            isManagerMeet = true,
            listener = object : SolmeNexDialog.SolmeNexListener {
                override fun onBlockedCallAttempt() {
                }

                override fun onPrimaryCallAction() {
                    presenter.startMeet(channelId, targetManagerId, MeetMode.Audio)
                }

                override fun onSecondaryCallAction() {
                    presenter.startMeet(channelId, targetManagerId, MeetMode.Video)
                }

                override fun onCallNumberChosen(callNumbers: List<CallNumber>, userContactNumber: String) {
                }

                override fun onNoNumberAvailable() {
                }

                override fun onFreeCallSelected() {
                    FenraLinIntentFactory.createLauncher(this@ProfileActivity)
                        .withAnimation(Animation.SlideVert)
                        .launch()
                }

                override fun onMeetStart() {
                    MondrianDialog(this@ProfileActivity)
                        .let {
                            // The dialog goes through dialogQueue with its title, description and
                            // an Ok action.
                            dialogQueue.enqueue(
                                it.setTitleText(
                                    Defaults
                                        .meet()
                                        .start()
                                        .failure()
                                        .dialog()
                                        .title()
                                        .resolveString(this@ProfileActivity)
                                )
                                    .setDescription(
                                        Defaults
                                            .meet()
                                            .start()
                                            .failure()
                                            .dialog()
                                            .description()
                                            .resolveString(this@ProfileActivity)
                                    )
                                    .addAction(MondrianDialog.DialogAction.Ok)
                            )
                        }
                }
            }
        ).show()
    }

    /**
     * The screen name reported for logging.
     */
    override val screenName: String get() {
        return "CH_PAGE_MANAGER_INFO"
    }

}
