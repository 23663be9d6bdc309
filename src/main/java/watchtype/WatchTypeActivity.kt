/*
 * Screen that shows a three-option selector for a channel's watch type. Both the type loaded by
 * the presenter and each user selection pass through updateWatchType, which sets the selector
 * index and the description text and then asks the presenter to save. getWatchTypeFromIndex
 * converts indexes back to types. A failed save produces a localized toast.
 */
package watchtype

import app.activity.base.BaseNavigationActivity
import app.ui.text.resolveString
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityChatTypeNotificationBinding
import com.dordavel.channel.desk.android.enumerate.watchTypeDescriptionTranslationKey
import io.channel.desk.android.domain.enumerate.WatchType

abstract class WatchTypeActivity : BaseNavigationActivity<ActivityChatTypeNotificationBinding>(),
    WatchTypeView {
    
    private var presenter: WatchTypePresenter? = null
    private var watchType = WatchType.Default
    override fun getReleasable(): WatchTypePresenter? = presenter
    
    private fun updateWatchType(value: WatchType) {
        watchType = value
        // This mapping must stay the inverse of getWatchTypeFromIndex: All is 0, Info is 1 and
        // None is 2; any other value, such as Default, clears the selection with -1.
        binding.optionController.selectedIndex = when (value) {
            WatchType.All -> 0
            WatchType.Info -> 1
            WatchType.None -> 2
            else -> -1
        }
        binding.sectionGroup.description =
            value.watchTypeDescriptionTranslationKey.resolveString(this)
        
        // This runs on every call, including when the value comes from showWatchType after
        // loading, so a freshly loaded type is also sent back to the presenter to be saved.
        getReleasable()?.saveWatchType(channelId, watchType)
    }
    
    /**
     * Any index outside 0 to 2, such as -1, maps to Default.
     */
    private fun getWatchTypeFromIndex(selectedIndex: Int): WatchType = when (selectedIndex) {
        0 -> WatchType.All
        1 -> WatchType.Info
        2 -> WatchType.None
        else -> WatchType.Default
    }
    
    override fun showWatchType(watchType: WatchType) {
        updateWatchType(watchType)
    }
    
    
    override fun onCreate(): Boolean {
        
        getReleasable()?.init(channelId)
        // The selector reports its index as a number converted with toInt, so selecting option 1
        // becomes Info, which is shown and saved.
        binding.optionController.onSelectChangeListener = { updateWatchType(getWatchTypeFromIndex(it.toInt())) }
        return true
    }
    
    override fun showSaveError() {
        Toast.show(this, LocalizedStrings.getString("ch.saved_failed"))
    }
    
}
