/*
 * Extends the Channel plugin listener with extra callbacks that do nothing by default, so
 * implementers override only the callbacks they need.
 */
package app.listener

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData

interface ExtendedPluginListener : ChannelPluginListener {
  fun onBadgeCountChanged(badgeCount: Int) = Unit
  fun onUrlOpened(url: String?) = Unit
  fun onProfileUpdated(profile: Map<String, String>?) = Unit
  /**
   * Unlike the other callbacks, this default resets the Channel page.
   */
  fun onPageReset() = ChannelIO.resetPage()
  fun onPopupShown(data: PopupData?) = Unit
  fun onPopupDismissed() = Unit
  fun onCustomAction(action: String?): Boolean = false
}
