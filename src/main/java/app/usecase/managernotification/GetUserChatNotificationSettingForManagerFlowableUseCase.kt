/*
 * Builds a live stream of a manager's user-chat notification settings for one channel by joining
 * the manager, the channel's roles, the channel and its bill setting. observeSettings recomputes
 * the watch state whenever any source changes. It picks the all-scope or partial-scope form from
 * the manager's UserChatRead permission and emits only when the result differs from the last one.
 */
package app.usecase.managernotification

import app.billing.ChannelBillSetting
import app.model.watch.ManagerUserChatWatchState
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.channel.desk.android.domain.model.Permission
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import repository.BillSettingRepository
import repository.ChannelRepository
import repository.ManagerRepository
import repository.RoleRepository

class GetUserChatNotificationSettingForManagerFlowableUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository,
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
) {
    fun observeSettings(
        channelId: String,
        managerId: String,
    ): Flowable<ManagerUserChatWatchState> {
        // combineLatest emits nothing until all four sources have produced a value, then
        // recomputes on every later emission. A manager update passes through only when
        // defaultUserChatWatch, receiveUnassignedAlert or receiveMissedChatAlert differs from
        // the previous one.
        return Flowable.combineLatest(
            managerRepository
                .observeManager(managerId)
                .filterNotNull()
                .asFlowable()
                .distinctUntilChanged { m1, m2 ->
                    m1.defaultUserChatWatch == m2.defaultUserChatWatch &&
                            m1.receiveUnassignedAlert == m2.receiveUnassignedAlert &&
                            m1.receiveMissedChatAlert == m2.receiveMissedChatAlert
                },
            roleRepository.observeRoles(channelId).asFlowable(),
            channelRepository.observeChannel(channelId).asFlowable(),
            billSettingRepository
                .observeBillSetting(channelId)
                .map { NonNullBundle(it) }
                .asFlowable(),
        ) { manager, roles, channel, billSetting ->
            val permission = roles
                .first { role -> role.id == manager.roleId }
                .permissions
                .first { it.action == Permission.Action.UserChatRead }

            val channelBillSetting = ChannelBillSetting(channel, billSetting.value)
            // The scope comes from the UserChatRead permission of the role whose id equals
            // manager.roleId. If either first() call finds no match, it throws and the Flowable
            // ends with that error.
            when (permission.scope) {
                // Only all-scope managers get the unassigned-alert fields: a null
                // receiveUnassignedAlert counts as false, and the toggle is shown only when the
                // channel's bill setting is billable.
                Permission.Scope.All -> return@combineLatest ManagerUserChatWatchState
                    .AllScopeWatchState(
                        settingWatch = manager.defaultUserChatWatch,
                        receiveUnassignedAlert = manager.receiveUnassignedAlert == true,
                        receiveMissedChatAlert = manager.receiveMissedChatAlert,
                        showReceiveUnassignedAlert = channelBillSetting.isBillable,
                    )

                else -> return@combineLatest ManagerUserChatWatchState
                    .PartialScopeWatchState(
                        settingWatch = manager.defaultUserChatWatch,
                        receiveMissedChatAlert = manager.receiveMissedChatAlert,
                    )
            }
        }.distinctUntilChanged()
    }
}
