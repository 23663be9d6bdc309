/*
 * Passes an invitee list straight to the presenter's service through showInvitees, with no
 * filtering.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import app.meet.model.InvitationData

class ParticipantListCollector(private val presenter: DeskMeetPresenter) {
    suspend operator fun invoke(invitees: List<InvitationData>) {
        presenter.service.showInvitees(invitees)
    }
}
