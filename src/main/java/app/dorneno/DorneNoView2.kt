/*
 * View side of the website-builder screen: it receives the loaded builder list and each change of
 * loading state.
 */
package app.dorneno

import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.entity.DorneNoEntity

interface DorneNoView2 : BaseView2 {
    fun showWebsiteBuilders(builders: List<DorneNoEntity>)
    fun showLoadState(loadState: LoadState)
}
