/*
 * Base of the assignee picker's presenter: keeps the search text and the highlighted assignee in
 * two subjects that the subclass combines into rows, holds the list the rows go to, and turns the
 * row the user picked into an assign or unassign call when Done is pressed.
 */
package assign.presenter

import app.presenter.ScopedDisposablePresenter
import assigncontract.AssignActionHandler
import assigncontract.AssignAdapterModel
import assignitem.AssignItem
import assignitem.ChannelProfileSettingState
import assignitem.UnassignedItem
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.reactivex.rxjava3.processors.BehaviorProcessor

abstract class BasePresenter : ScopedDisposablePresenter(), AssignActionHandler {
    private val querySubject = BehaviorProcessor.createDefault("")
    private val selectionSubject = BehaviorProcessor.createDefault(NonNullBundle<String?>(null))
    private lateinit var adapter: AssignAdapterModel

    /**
     * The row the user last tapped; null until a row is picked.
     */
    private var pickedItem: AssignItem? = null

    protected fun getQuerySubject(): BehaviorProcessor<String> = querySubject

    protected fun getSelectionSubject(): BehaviorProcessor<NonNullBundle<String?>> = selectionSubject

    protected fun getAdapter(): AssignAdapterModel = adapter

    protected fun isActionRunning(action: Action): Boolean = isBound(action)

    fun attachAdapter(adapter: AssignAdapterModel) {
        this.adapter = adapter
    }

    override fun search(query: String) {
        querySubject.onNext(query)
    }

    /**
     * An operator row highlights that manager and the "no assignee" row clears the highlight;
     * headers are not picked.
     */
    override fun selectItem(item: AssignItem) {
        when (item) {
            is ChannelProfileSettingState -> selectionSubject.onNext(NonNullBundle(item.manager.id))
            is UnassignedItem -> selectionSubject.onNext(NonNullBundle(null))
            else -> return
        }
        pickedItem = item
    }

    override fun assign(channelId: String?, userChatId: String?) {
        when (val item = pickedItem) {
            is ChannelProfileSettingState -> assign(channelId, userChatId, item.manager.id)
            is UnassignedItem -> unassign(channelId, userChatId)
            else -> {}
        }
    }
}
