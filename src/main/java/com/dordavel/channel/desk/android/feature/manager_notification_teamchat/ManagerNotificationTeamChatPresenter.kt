/*
 * Feeds the team chat screen from three sources: an Rx stream of watch settings, a coroutine flow
 * of the manager, and a one-shot count request. The two streams start in initialize and keep
 * pushing updates. The count is fetched separately each time the view asks.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import com.dordavel.channel.desk.android.enumerate.Action
import app.extensions.addTo
import app.extensions.addToWithAction
import kotlinx.coroutines.launch
import app.chat.usecase.GetMyManagerFlowUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.subscribeFlowable
import app.valratra.subscribeSingle
import teamchat.GetTeamChatCount
import teamchat.ManagerWatchSettings

class ManagerNotificationTeamChatPresenter(
    private val view: TeamChatView,
    private val getTeamChatNotificationSettingForManagerFlowableUseCase: ManagerWatchSettings,
    private val getIndividualNotificationSettingCountRequestUseCase: GetTeamChatCount,
    private val getMyManagerFlowUseCase: GetMyManagerFlowUseCase,
): ScopedDisposablePresenter(), TeamChatPresenter {

    override fun initialize(channelId: String, managerId: String) {
        getTeamChatNotificationSettingForManagerFlowableUseCase.observeWatchSettings(managerId)
            .subscribeFlowable(view::setTeamChatNotificationInfo)
            .addTo(this)

        presenterScope.launch {
            getMyManagerFlowUseCase(channelId, managerId)
                .collect {
                    // A null manager or an unset flag counts as enabled, so with no data both
                    // devices are listed.
                    view.showMeetAlertDescription(it?.pcTeamChatMeetAlert ?: true, it?.mobileTeamChatMeetAlert ?: true)
                }
        }
    }

    override fun loadIndividualChatCount(channelId: String) {
        getIndividualNotificationSettingCountRequestUseCase.fetchTeamChatCount(channelId)
            .subscribeSingle(view::setIndividualChatCount)
            .addToWithAction(this, Action.BindManager)
    }
}
