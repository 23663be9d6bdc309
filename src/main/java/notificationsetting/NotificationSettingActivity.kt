/*
 * Shows a four-option watch-type picker and keeps two values in step: the type reported as applied
 * through showIcon and the type currently selected. The selection changes either from the option
 * controller or from showWatchType. A user pick runs updateSelection and then onWatchTypeChanged,
 * so the subclass hears of a change only after the UI already shows it. A presenter call to
 * showWatchType updates only the UI. Both paths end in updateVisibility, which hides the extra
 * section when the effective choice is All.
 */
package notificationsetting

import androidx.core.view.isGone
import app.activity.base.BaseNavigationActivity
import app.extensions.ifEqual
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.databinding.ActivityNotificationSettingBinding
import com.dordavel.channel.desk.android.enumerate.watchTypeIconId
import io.channel.desk.android.domain.enumerate.WatchType

abstract class NotificationSettingActivity :
    BaseNavigationActivity<ActivityNotificationSettingBinding>(),
    NotificationSettingView {

    private companion object {
        // Order matches the indices of the option controller
        private val watchTypes = listOf(WatchType.Default, WatchType.All, WatchType.Info, WatchType.None)
    }

    /**
     * Watch type last passed to showIcon; it is read only when deciding whether the section is
     * visible.
     */
    private var appliedWatchType: WatchType = WatchType.Default
    /**
     * Starts as Default and is replaced on every updateSelection call, whether the change came
     * from a user pick or from showWatchType.
     */
    private var selectedWatchType: WatchType = appliedWatchType

    override fun onCreate(): Boolean {
        showScreen(this)
            .setTitle(resolveString(Defaults.instance.navigationTitles.notificationSetting.key, this))
            .setIcon()

        // The listener receives the tapped index, and getWatchTypeAt maps that index back through
        // the same ordered list.
        binding.optionItemController.onSelectChangeListener = {
            val watchType = getWatchTypeAt(it)
            updateSelection(watchType)
            onWatchTypeChanged(watchType)
        }

        binding.iconActionItem.setOnClickListener {
            onWatchTypeRowClick()
        }

        return true
    }

    override fun showIcon(watchType: WatchType) {
        updateIcon(watchType)
    }

    override fun showWatchType(watchType: WatchType) {
        updateSelection(watchType)
    }

    protected abstract fun onWatchTypeRowClick()
    abstract fun onWatchTypeChanged(watchType: WatchType)

    private fun updateIcon(watchType: WatchType) {
        binding.iconOptionItem.iconId = watchType.watchTypeIconId
        appliedWatchType = watchType
        updateVisibility()
    }

    private fun updateSelection(watchType: WatchType) {
        binding.optionItemController.selectedIndex = indexOfWatchType(watchType)
        // Default gets its own description text, and every other type shares the single custom
        // text.
        binding.sectionGroup1.description =
            watchType.ifEqual(
                WatchType.Default,
                resolveString(Defaults.instance.watchTypeDescriptions.defaultType.description.key, this),
                resolveString(Defaults.instance.watchTypeDescriptions.custom.key, this)
            )
        selectedWatchType = watchType
        updateVisibility()
    }

    private fun updateVisibility() {
        // The section is hidden when All is selected outright, or when Default is selected while
        // the applied type is All. For example, selected Default with applied Info keeps it
        // visible.
        binding.sectionGroup.isGone =
            (selectedWatchType == WatchType.Default && appliedWatchType == WatchType.All) ||
                selectedWatchType == WatchType.All
    }

    private fun indexOfWatchType(watchType: WatchType): Int {
        return watchTypes.indexOf(watchType)
    }

    private fun getWatchTypeAt(index: Int): WatchType {
        // Indices outside 0..3 map to Default instead of throwing.
        return watchTypes.getOrElse(index) { WatchType.Default }
    }
}
