/*
 * Base of the manager selector screens. onCreate builds the result and chip adapters with this
 * screen as their click listener, creates the presenter and hands it both adapters, installs them
 * in the selector layout, forwards search text to the presenter and starts its manager stream.
 * Tapping a manager toggles it, and Done (the navigation action or the subclass's button) submits
 * the selection through the presenter's showLoading.
 */
package manager.selector

import androidx.viewbinding.ViewBinding
import app.activity.base.BaseNavigationActivity
import app.manager.list.OnManagerClickListener
import base.Releasable
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.feature.common.manager_selector.layout.ManagerSelectorCoordinatorLayout
import io.channel.desk.android.domain.model.Manager
import items.contract.ListScreenView
import items.contract.ManagerView

abstract class BaseManagerSelectorView<T : ViewBinding> : BaseNavigationActivity<T>(), ListScreenView,
    OnManagerClickListener {

    /**
     * Null until onCreate creates it; calls made before then do nothing.
     */
    private var presenter: ManagerView? = null

    abstract fun getRootView(): ManagerSelectorCoordinatorLayout

    abstract fun createPresenter(): ManagerView

    abstract fun configureNavigation(navigation: CHNavigation): CHNavigation

    abstract fun bindDoneButton()

    override fun onCreate(): Boolean {
        val selectorAdapter = ManagerSelectorAdapter(this)
        val chipAdapter = ManagerChipAdapter(this)

        // Both adapters go to the presenter before its stream starts in showEmptyMessage.
        val presenter = createPresenter()
        presenter.attachItemList(selectorAdapter)
        presenter.showFilterDialog(chipAdapter)
        this.presenter = presenter

        getRootView().apply {
            setResultAdapter(selectorAdapter)
            setSelectorAdapter(chipAdapter)
            queryTextChangeListener = { presenter.search(it) }
        }

        configureNavigation(showScreen(this))
        bindDoneButton()
        presenter.showEmptyMessage()
        return true
    }

    override fun onManagerClicked(manager: Manager) {
        presenter?.showManager(manager)
    }

    fun submitSelection() {
        presenter?.showLoading()
    }

    fun closeView() {
        finish()
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        if (actionType == ActionType.Done) {
            submitSelection()
        }
    }

    /**
     * The chip row shows only while something is selected, and an added chip is scrolled into view.
     */
    override fun updateCount(count: Int, delta: Int) {
        getRootView().updateListVisibility()
        if (delta > 0) {
            getRootView().scrollToLastPosition()
        }
    }

    override fun setEmptyVisible(isEmpty: Boolean) {
        getRootView().setEmptyState(isEmpty)
    }

    override fun scrollToTop() {
        getRootView().scrollToTop()
    }

    override fun showProgress(show: Boolean) {
        setContentHidden(show)
    }

    override fun getReleasable(): Releasable? {
        return presenter
    }
}
