/*
 * Contract between the lounge screen and LoungePresenter: the presenter pushes the lounge data's
 * state and the user-constraint error to the view and reads the page it tracks; the view asks it
 * to follow the fetch event, to fetch again and to set the constraint flag.
 */
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import io.channel.plugin.android.base.contract.BasePresenterContract

internal interface LoungeContract {
    interface View {
        fun updateLoungeDataState(state: LoungeBundleState)
        fun getPage(): String?
        fun showConstraintError(show: Boolean)
    }

    interface Presenter : BasePresenterContract {
        fun bindFetchLoungeData()
        fun fetchLoungeData()
        fun setUserConstrainted(constrainted: Boolean)
    }
}
