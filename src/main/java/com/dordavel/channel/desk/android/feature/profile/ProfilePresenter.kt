/*
 * Loads another manager's profile for display and starts direct chats with them. init merges the
 * manager's online item with their operator status. On each update it either shows the bare
 * manager or builds an GaltaNexScreenUiState, then pushes the profile to the view and the
 * entries to the bound ManagerEntryCallback. startDirectChatAndMeet creates a direct chat and
 * opens it in the requested meet mode. Both run in presenterScope and report failures through
 * view.showChannelError.
 */
package com.dordavel.channel.desk.android.feature.profile

import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState
import app.usecase2.CreateDirectChatRequestUseCase
import app.extensions.isGreaterThan
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import manageronline.GetManagerOnlineItemFlowableUseCase
import manager.chat.ManagerEntryCallback
import manager.chat.ManagerMeetActions as ManagerProfilePresenter
import manager.chat.ManagerProfileView
import operatorstatus.GetManagerOperatorStatusFlowUseCase
import app.presenter.ScopedDisposablePresenter
import java.util.concurrent.CancellationException

class ProfilePresenter(
    private val view: ManagerProfileView,

    private val getManagerOnlineItemFlowableUseCase: GetManagerOnlineItemFlowableUseCase,
    private val createDirectChatRequestUseCase: CreateDirectChatRequestUseCase,
    private val getManagerOperatorStatusFlowUseCase: GetManagerOperatorStatusFlowUseCase,
) : ScopedDisposablePresenter(),
    ManagerProfilePresenter {

    /**
     * bindEntries must run before init's flow emits a full profile, or reading this lateinit field
     * throws.
     */
    private lateinit var adapter: ManagerEntryCallback

    override fun startMeet(channelId: String, otherManagerId: String, meetMode: MeetMode) {
        presenterScope.launch {
            try {
                val directChatId = createDirectChatRequestUseCase(
                    channelId, listOf(otherManagerId)
                )
                view.openDirectChat(directChatId, meetMode)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                view.showChannelError(ChannelError.newInstance(e))
            }
        }
    }

    override fun bindEntries(model: ManagerEntryCallback) {
        this.adapter = model
    }

    /**
     * combine emits only after both flows have produced a value, then again whenever either one
     * changes. Each call starts another collection in presenterScope.
     */
    override fun openChatWith(channelId: String, managerId: String, otherManagerId: String) {
        combine(
            getManagerOnlineItemFlowableUseCase(channelId, otherManagerId),
            getManagerOperatorStatusFlowUseCase(otherManagerId),
            ::Pair,
        )
            .onEach { (quad, operatorStatus) ->
                val (manager, online, role) = quad
                // removed != false is true both when it is true and when it is null, so an unknown
                // removal state also takes the bare showManager path.
                if (manager.removed != false || role == null || operatorStatus == null) {
                    view.showManager(manager)
                } else {
                    val profile = manager.profile
                    val hasPortfolio = profile?.map?.size isGreaterThan 0
                    // Any non-null online item counts as available, whatever it contains.
                    val isAvailable = online != null
                    val galtaNexScreenUiState = if (manager.operator) {
                        // Status strings other than active, away and off fall back to the Off
                        // icon.
                        GaltaNexScreenUiState.OperatorSeatOn(
                            operatorStatusIconState = when (operatorStatus.operatorStatusType.state.value) {
                                "active" -> OperatorStatusState.Presence.Active
                                "away" -> OperatorStatusState.Presence.Away
                                "off" -> OperatorStatusState.Presence.Off
                                else -> OperatorStatusState.Presence.Off
                            },
                            typeName = operatorStatus.operatorStatusType.type.name,
                            assignableUserChatTypes = manager.assignableUserChatTypes.toList(),
                            hasOperatorSettingsPermission = hasOperatorSettingsPermission(role, managerId, otherManagerId),
                            autoAssignCapacity = manager.autoAssignCapacity ?: 0,
                        )
                    } else {
                        GaltaNexScreenUiState.OperatorSeatOff(
                            hasOperatorSettingsPermission = hasOperatorSettingsPermission(role, managerId, otherManagerId),
                        )
                    }
                    view.showProfile(
                        manager = manager,
                        hasProfile = hasPortfolio,
                        isOnline = isAvailable,
                        role = role,
                        profileOperatorState = galtaNexScreenUiState,
                    )
                    // A null profile or null entries yields an empty list, so the adapter is
                    // always updated.
                    adapter.onEntriesUpdated(manager.profile?.map?.entries?.toList() ?: emptyList())
                }
            }
            .catch { view.showChannelError(ChannelError.newInstance(it)) }
            .launchIn(presenterScope)
    }

    private companion object {
        // A "Me" scope grants the permission only on the manager's own profile.
        fun hasOperatorSettingsPermission(
            role: Role,
            managerId: String,
            otherManagerId: String,
        ): Boolean {
            // && binds tighter than ||, so the check reads (same manager and Me scope) or All
            // scope. With managerId "a", an otherManagerId of "b" and only a Me scope gives false,
            // while an All scope gives true for any pair.
            return role.permissions.any {
                it.action == Permission.Action.OperatorSettings
                    && (managerId == otherManagerId && it.scope == Permission.Scope.Me || it.scope == Permission.Scope.All)
            }
        }
    }
}
