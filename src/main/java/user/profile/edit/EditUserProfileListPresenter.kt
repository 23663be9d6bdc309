/*
 * Drives the user profile list editor: createRequest turns a query into a payload for the profile
 * key, and onItemsResolved sends the chosen items to the setting store and closes the view on
 * success.
 */
package user.profile.edit

import app.di3.AppComponent
import app.listselector.AbsListSelectorPresenter
import app.listselector.SelectionStore
import okhttp3.RequestBody as MessageBody
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors

class EditUserProfileListPresenter(
    private val view: EditUserProfileListView,
    adapter: SelectionStore,
    private val channelId: String?,
    private val userId: String?,
    private val key: String
) : AbsListSelectorPresenter(view, adapter, channelId) {

    /**
     * Both lookups are lazy, so the component and store are fetched only on first use.
     */
    private val lazyService by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
    }

    private val lazyApi by lazy { lazyService.settingStore() }

    // region AbsListSelectorPresenter
    override fun createRequest(query: String): MessageBody? {
        // An empty query yields an empty value; otherwise the resolved item is used, and no
        // request is made when it cannot be resolved. With key "city" the payload key becomes
        // "user.profile.city".
        val v =
            if (query.isEmpty()) "" else view.resolveItem(query)
                ?: return null
        return PayloadBuilder.create()
            .putString("key", "user.profile.$key")
            .putString("type", "list")
            .putLazy("value") {
                v
            }
            .build()
    }

    override fun onItemsResolved(selectedItems: List<Any>) {
        val action = Action.UpdateUser
        // Returns early when isBound reports this action, and when either the channel or the user
        // id is missing, since the update needs both.
        if (isBound(action)) return
        if (channelId == null || userId == null) return
        view.dismissKeyboard()
        presenterScope.launch(renewJob(action)) {
            runCatching {
                lazyApi.updateUserValue(channelId, userId, key, selectedItems)
            }.onSuccess {
                view.finish()
            }.onFailure { ex ->
                if (ex is CancellationException) throw ex
                view.showChannelError(ChannelError.newInstance(ex))
            }
            view.hideProgress()
        }
    }
}
