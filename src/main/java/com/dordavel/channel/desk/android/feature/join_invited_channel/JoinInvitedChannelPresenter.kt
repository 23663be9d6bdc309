/*
 * Fetches an invitation by key, then either shows a preview or opens a channel the user has
 * already joined, and joins when asked. fetchInvitation must run first, because it stores
 * pendingChannelId and joinChannel does nothing until that is set. Joining first checks that the
 * account email is verified. If it is not, or if the server refuses with an invitationAccept
 * permission error, the key and email are kept in pendingJoinParams, and resumePendingJoin retries
 * them once after verification. Each request is tied to an Action, so a second call while one is
 * still bound is ignored.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import app.extensions.addTo
import app.extensions.addToWithAction
import app.invitation.usecase.AccessChannelRequestUseCase
import app.invitation.usecase.ClearPreferenceUseCase
import app.invitation.usecase.GetChannelRequestUseCase
import app.invitation.usecase.GetInvitationByKeyRequestUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import app.valratra.onErrorSingle
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.UnauthorizedPermissionError
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.InvitationResponse
import kotlinx.coroutines.launch
import usecase.GetMyAccountUseCase

class JoinInvitedChannelPresenter(
    private val view: JoinInvitedChannelNavigator,
    private val getInvitationByKeyRequestUseCase: GetInvitationByKeyRequestUseCase,
    private val accessChannelRequestUseCase: AccessChannelRequestUseCase,
    private val clearInvitationKeyUseCase: ClearPreferenceUseCase,
    private val getChannelRequestUseCase: GetChannelRequestUseCase,
    private val getMyAccountUseCase: GetMyAccountUseCase,
) : ScopedDisposablePresenter(), JoinInvitedChannelView {

    /**
     * Channel id from a fetched invitation the user has not yet joined; while it is null, every
     * join is blocked.
     */
    private var pendingChannelId: String? = null

    private data class PendingJoinParams(val invitationKey: String, val email: String?)

    /**
     * Join arguments held while email verification is shown; resumePendingJoin clears them before
     * retrying, so a retry runs only once.
     */
    private var pendingJoinParams: PendingJoinParams? = null

    override fun resumePendingJoin() {
        val params = pendingJoinParams ?: return
        pendingJoinParams = null
        performJoin(params.invitationKey, params.email)
    }

    override fun fetchInvitation(invitationKey: String) {
        val action = Action.FetchInvitation

        // A fetch already in flight makes this call a no-op.
        if (isBound(action)) return

        view.setContentHidden(true)

        getInvitationByKeyRequestUseCase(invitationKey)
            .onCompleteSingle {
                view.hideProgress()
            }.onError {
                handleFetchError(it)
            }.onSuccess {
                handleInvitationResponse(it)
            }.addToWithAction(this, action)
    }

    // Joining needs a verified email; otherwise the join is kept pending until verification.
    override fun joinChannel(invitationKey: String, email: String?) {
        // Without a previewed channel, or while a join is running, nothing happens; performJoin
        // repeats the bound check after the account lookup.
        if (pendingChannelId == null || isBound(Action.JoinChannel)) return

        presenterScope.launch {
            val account = getMyAccountUseCase.getMyAccount()
            // A null account, or an emailVerified that is false or null, counts as unverified, and
            // the prompt then gets an empty email.
            if (account != null && account.emailVerified == true) {
                performJoin(invitationKey, email)
            } else {
                pendingJoinParams = PendingJoinParams(invitationKey, email)
                view.showEmailVerification(account?.email ?: "")
            }
        }
    }

    private fun performJoin(invitationKey: String, email: String?) {
        // Returns silently if no invitation was previewed.
        val channelId = pendingChannelId ?: return
        val action = Action.JoinChannel
        if (isBound(action)) return
        view.dismissKeyboard()

        accessChannelRequestUseCase(channelId, invitationKey, email)
            .onCompleteSingle {
                view.hideProgress()
            }.onError {
                handleJoinError(invitationKey, email, it)
            }.onSuccess {
                handleJoinSuccess(channelId, it)
            }.addToWithAction(this, action)
    }

    private fun handleJoinSuccess(channelId: String, response: ChannelResponse) {
        view.navigateToChannel(channelId, response.manager.id)
    }

    /**
     * A permission error whose action is invitationAccept means the server wants verification, so
     * the join is parked in the same way as the unverified case in joinChannel.
     */
    private fun handleJoinError(invitationKey: String, email: String?, error: ChannelError) {
        when {
            error is ZalviLixLimitExceedError -> {
                view.showZalviLixLimitExceeded()
            }
            error is UnauthorizedPermissionError &&
                error.permissionAction == "invitationAccept" -> {
                pendingJoinParams = PendingJoinParams(invitationKey, email)
                view.showEmailVerification(email ?: "")
            }
            else -> {
                view.showChannelError(error)
            }
        }
    }

    private fun handleFetchError(channelError: ChannelError) {
        view.showInvalidInvitation()
    }

    /**
     * Example: with joined == true and both channel and host present, the preview is skipped and
     * the channel opens; a missing channel or host is treated as invalid whatever joined says.
     */
    private fun handleInvitationResponse(repo: InvitationResponse) = with(view) {
        val channel = repo.channel
        val host = repo.host
        if (channel == null || host == null) {
            showInvalidInvitation()
        } else if (repo.joined == true) {
            // Already a member: the channel is loaded only to get the manager id needed for
            // navigation.
            joinChannelById(channel.id)
        } else {
            pendingChannelId = channel.id
            showJoinPreview(channel, host)
        }
    }

    private fun joinChannelById(channelId: String) {
        // This request is not tied to an Action, so repeated calls are not deduplicated.
        getChannelRequestUseCase(channelId)
            .onErrorSingle {
                handleChannelError(it)
            }.onSuccess {
                handleChannelResponse(channelId, it)
            }.addTo(this)
    }

    private fun handleChannelError(channelError: ChannelError) {
        view.showInvalidInvitation()
    }

    private fun handleChannelResponse(channelId: String, response: ChannelResponse) {
        view.navigateToChannel(channelId, response.manager.id)
    }

    override fun clearInvitationKey() {
        clearInvitationKeyUseCase.clearPreference()
    }
}
