/*
 * Exposes three streams for the live meet participants screen: the activated meet as a channel and
 * chat pair, pending invitations, and current participants. Each flow is obtained once at
 * construction and passed through unchanged, so collection is left to the UI.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.lifecycle.ViewModel
import app.meet.model.InvitationData
import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.flow.Flow
import app.meet.GetActivatedLiveMeetFlowUseCase
import app.meet.GetDraroBexByLiveUseCase
import app.meet.MeetFlowProvider

class LiveDraroBexViewModel(
    getActivatedLiveMeetFlowLiveUseCase: GetActivatedLiveMeetFlowUseCase,
    getDraroBexByLiveUseCase: GetDraroBexByLiveUseCase,
    getInviteesFlowUseCase: MeetFlowProvider,
) : ViewModel() {

    val activatedLiveMeetFlow: Flow<Pair<ChannelEntity, ChatEntity>?> = getActivatedLiveMeetFlowLiveUseCase.getActivatedLiveMeetFlow()

    val inviteesFlow: Flow<List<InvitationData>> = getInviteesFlowUseCase.observeMeets()

    val draroBexFlow: Flow<List<Person>> = getDraroBexByLiveUseCase.draroBex()
}
