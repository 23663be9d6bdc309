/*
 * Loads the lounge data. When the fetch event fires, it may request footer categories, then asks
 * for the lounge bundle, operations and website URLs for the current channel. It pushes Loading,
 * the bundle or an Error state to the view. It also passes the user-constraint flag on to the
 * view, but only when the flag changes.
 */
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.FooterCategoryStore
import io.channel.plugin.android.store.UserStore
import kotlinx.coroutines.launch

internal class LoungePresenter(
    private val view: LoungeContract.View
) : BasePresenter(), LoungeContract.Presenter {
    /**
     * Starts false, so the view is first told when the flag becomes true, and again each time it
     * flips; repeated identical values are ignored.
     */
    private var userConstraint: Boolean = false
        set(value) {
            if (field != value) {
                view.showConstraintError(value)
            }
            field = value
        }

    override fun bindFetchLoungeData() {
        view.updateLoungeDataState(LoungeBundleState.Loading)
        LoungeSelector.bindFetchEvent {
            // Footer categories are requested only while the store is empty, so later fetch events
            // skip that call.
            if (FooterCategoryStore.get().isEmpty()) {
                presenterScope.launch {
                    ApiService.frontApi.getFooterCategories()
                }
            }

            fetchLoungeData()
        }.bind(this)
    }

    override fun fetchLoungeData() {
        val channel: Channel? = ChannelStore.get().channelState.get()
        val user: User? = UserStore.get().user.get()
        // Null when there is no user, in which case the bundle request goes out without a main
        // chat id.
        val mainChatId = user?.mainChatId

        view.updateLoungeDataState(LoungeBundleState.Loading)

        if (channel != null) {
            Api.getOperationsAndOperators(channel.id).call().bind(this)

            Api.getLoungeBundle(channel.id, view.getPage(), mainChatId)
                .onError { e ->
                    view.updateLoungeDataState(
                        LoungeBundleState.Error(e)
                    )
                }
                .call { bundle ->
                    view.updateLoungeDataState(bundle)
                }
                .bind(this, BindAction.FETCH_LOUNGE)

            presenterScope.launch {
                ApiService.documentApi.getWebsiteUrls(channel.id)
            }
        } else {
            // Without a channel no request is made, and the view gets an Error state instead of
            // staying on Loading.
            view.updateLoungeDataState(
                LoungeBundleState.Error(
                    NullPointerException()
                )
            )
        }
    }

    override fun setUserConstrainted(constrainted: Boolean) {
        userConstraint = constrainted
    }
}
