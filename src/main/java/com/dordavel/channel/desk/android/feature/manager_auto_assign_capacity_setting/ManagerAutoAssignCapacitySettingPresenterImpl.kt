/*
 * Loads and saves a manager's auto-assign capacity, driving the view from coroutines in
 * presenterScope. init fetches the target manager and pushes its capacity, plus its name when it
 * is not the signed-in manager. setAutoAssignCapacity sends the new value and closes the screen on
 * success. Any failure other than cancellation becomes a ChannelError shown on the view.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting

import app.manager4.ManagerLoader
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.manager6.GetManagerUseCase2
import app.presenter.ScopedDisposablePresenter

class ManagerAutoAssignCapacitySettingPresenterImpl(
    private val view: ManagerAutoAssignCapacitySettingView,
    private val updateManagerAutoAssignCapacityUseCase: ManagerLoader,
    private val getManagerUseCase: GetManagerUseCase2
) : ScopedDisposablePresenter(), ManagerAutoAssignCapacitySettingPresenter {

    override fun setAutoAssignCapacity(channelId: String, targetManagerId: String, capacity: Int) {
        with(view) {
            // The keyboard is dismissed before the request starts, so it is already gone if finish
            // or an error follows.
            dismissKeyboard()
            presenterScope.launch {
                try {
                    // The update call receives the new capacity as its third argument, and the
                    // screen closes only after it returns without throwing.
                    updateManagerAutoAssignCapacityUseCase.fetchManager(
                        channelId,
                        targetManagerId,
                        capacity
                    )
                    finish()
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that cancelling presenterScope is not reported
                    // to the user as an error.
                    if (e is CancellationException) throw e
                    showChannelError(ChannelError.newInstance(e))
                }
                // Runs after both success and a reported error, but is skipped on cancellation
                // because the rethrow leaves the coroutine first.
                hideProgress()
            }
        }
    }

    override fun init(channelId: String, managerId: String, targetManagerId: String) {
        with(view) {
            presenterScope.launch {
                try {
                    val manager = getManagerUseCase.getManager(channelId, targetManagerId)
                    // A manager with no capacity set is shown as 0.
                    showCapacity(manager.autoAssignCapacity ?: 0)

                    // The header name is shown only when the signed-in manager is editing someone
                    // else.
                    if (managerId != targetManagerId) {
                        showTargetManagerName(manager.getName())
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    showChannelError(ChannelError.newInstance(e))
                }
            }
        }
    }
}
