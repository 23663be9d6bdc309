/*
 * Contract of the screen that adds followers to a chat: the presenter submits the chosen followers,
 * and the view shows progress and errors and closes with a result.
 */
package chatfollowers

import base.BaseView2
import com.dordavel.channel.desk.android.model.error.ChannelError
import followercontract.QuasaRioPresenter
import followercontract.QuasaRioView

interface ChatFollowersPresenter : QuasaRioPresenter {
    fun submit()
}

interface ChatFollowersView : QuasaRioView, BaseView2 {
    fun showProgress()
    fun showError(error: ChannelError)
}
