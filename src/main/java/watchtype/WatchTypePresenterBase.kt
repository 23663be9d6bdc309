/*
 * Loads the current manager for a channel and pushes its watch type to the view, and sends a
 * watch-request update when a new type is chosen. Subscriptions are tagged with actions through
 * addToWithAction, and saveWatchType checks isBound on its own action before starting another
 * update. Subclasses decide how a Manager maps to a WatchType and supply the manager's own channel
 * id, which goes into each update request.
 */
package watchtype

import app.extensions.addToWithAction
import app.manager.usecase.GetMyManagerMaybeUseCase
import app.manager.usecase.UpdateMyManagerWatchRequestUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.subscribeCompletable
import app.valratra.subscribeMaybe
import com.dordavel.channel.desk.android.enumerate.Action
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager

abstract class WatchTypePresenterBase(
    private val view: WatchTypeView,
    private val getMyManagerMaybeUseCase: GetMyManagerMaybeUseCase,
    private val updateMyManagerWatchRequestUseCase: UpdateMyManagerWatchRequestUseCase,
) : ScopedDisposablePresenter(), WatchTypePresenter {
    
    
    override fun saveWatchType(channelId: String?, watchType: WatchType?) {
        // Returns early while isBound reports the UpdateManager action, so a second selection made
        // during a pending update is dropped rather than queued.
        if (isBound(Action.UpdateManager)) return
        
        view.dismissKeyboard()
    
        
        // channelId is the channel being edited and the key comes from the subclass; a
        // null watchType sends a null value. Progress is hidden only on completion, while
        // an error only shows the save error.
        updateMyManagerWatchRequestUseCase.invoke(
            channelId = channelId,
            key = wayToNotifyUpdateKey,
            value = watchType?.serialNameOrNull()
        ).onCompleteCompletable(onCompleteFunction = {
            view.hideProgress()
        }).onError(onErrorFunction = {
            view.showSaveError()
        })
            .subscribe()
            .addToWithAction(this, Action.UpdateManager)
        
    }
    
    override fun init(channelId: String?) {
        // With a null channel id nothing is loaded, and a Maybe that emits no manager also leaves
        // the view unchanged.
        if (channelId == null) return
        getMyManagerMaybeUseCase.invoke(channelId)
            .subscribeMaybe { manager ->
                manager?.let { view.showWatchType(it.toWatchType()) }
            }
            .addToWithAction(this, Action.BindManager)
    }
    
    abstract fun Manager?.toWatchType(): WatchType
    abstract val wayToNotifyUpdateKey: String
}
