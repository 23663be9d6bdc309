/*
 * Binds the manager selector activity layout to the base selector view. Loading switches between
 * the selector root and a linear layout, the bottom button submits the selection, and the Done
 * action follows the selected count.
 */
package manager.selector

import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.databinding.ActivityManagerSelectorBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.feature.common.manager_selector.layout.ManagerSelectorCoordinatorLayout
import app.extensions.ifTrue

abstract class ManagerSelectorView : BaseManagerSelectorView<ActivityManagerSelectorBinding>() {

    override fun getRootView(): ManagerSelectorCoordinatorLayout {
        return binding.coordinatorLayout
    }

    /**
     * Exactly one of the two views is visible at any time.
     */
    override fun setLoading(enable: Boolean) {
        binding.coordinatorLayout.isVisible = !enable
        binding.linearLayout.isVisible = enable
    }

    override fun bindDoneButton() {
        binding.button.setOnClickListener {
            submitSelection()
        }
    }

    override fun updateCount(count: Int, delta: Int) {
        super.updateCount(count, delta)
        // Example: a count of 0 disables Done, and a count of 2 makes it visible.
        navigationView.updateState(ActionType.Done, ifTrue(count > 0, State.Visible, State.Disabled))
    }
}
