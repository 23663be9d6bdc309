/*
 * Hosts a searchable multi-select screen: typing in the text field asks the presenter for matching
 * recent values, picking a result row adds it, and chosen values appear as removable tags above
 * the list. onCreate wires everything once, in order: subclasses build their views, a
 * SelectionAdapter is made with the size limit, the subclass creates the presenter around that
 * adapter, the model's initial items are loaded, and only then is the presenter stored. The
 * adapter reports every selection change back through MultiSelectionListener, and onValuesSelected
 * redraws the tags from that list. Pressing Done asks the presenter to submit.
 */
package app.listselector

import android.animation.LayoutTransition
import androidx.core.view.isVisible
import app.activity.base.BaseNavigationActivity
import app.extensions.addToWithAction
import app.extensions.subscribeEach
import app.selection.MultiSelectionListener
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.tag.Tag
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityListSelectorBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.ActionType

abstract class AbsListSelectorView(
    private val limitedSize: Int,
) : BaseNavigationActivity<ActivityListSelectorBinding>(), ListSelectorView, MultiSelectionListener {

    /**
     * Null until onCreate calls setPresenter; every use goes through ?. so calls made before then
     * do nothing.
     */
    private var presenter: ListSelectorPresenter? = null

    protected val textField: TextField
        get() = binding.textField

    abstract fun setupViews()

    open fun setPresenter(presenter: ListSelectorPresenter?) {
        this.presenter = presenter
    }

    abstract fun getModel(): ListSelectorModel

    abstract fun createPresenter(adapter: SelectionAdapter): AbsListSelectorPresenter

    override fun onItemSelected(value: String) {
        presenter?.addValue(value)
        binding.textField.text = ""
    }

    override fun onSelectionLimitReached(limitedSize: Int) {
        // The configured limit fills the localized message's placeholder, e.g. a limit of 5 is
        // formatted into the toast text.
        val message = String.format(Defaults.texts.listSelector.limitExceeded.message.resolveString(this), limitedSize)
        Toast.showMessage(this, message)
    }

    override fun onItemDeselected(value: String) {
        // A deselect toggles rather than removes, so the adapter's toggle path decides whether the
        // value leaves the selection.
        presenter?.toggleValue(value)
    }

    final override fun onCreate(): Boolean {
        setupViews()
        binding.linearLayout.layoutTransition = LayoutTransition().apply {
            setDuration(200L)
            enableTransitionType(LayoutTransition.CHANGING)
        }

        val adapter = SelectionAdapter(this, limitedSize)

        binding.recyclerView.apply {
            this.adapter = adapter
            this.itemAnimator = null
        }

        val presenter = createPresenter(adapter)

        // Initial items go through the adapter while its selection is still empty; null model
        // items count as none.
        presenter.addSelectedValues(getModel().items ?: emptyList())

        setPresenter(presenter)

        binding.textField.observeTextDebounced(200).subscribeEach {
            // The lambda reads the presenter property when it runs, so it always uses whichever
            // presenter is set at that time.
            this@AbsListSelectorView.presenter?.fetchRecentValues(it)
        }.addToWithAction(this, Action.TextInput)
        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when (actionType) {
            ActionType.Done -> {
                presenter?.submit()
            }

            else -> {}
        }
    }

    override fun scrollToTop() {
        binding.recyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun onValuesSelected(selectedValues: List<String>) {
        // The tag area and divider are shown only while at least one value is selected.
        binding.maxHeightScrollView.isVisible = selectedValues.isNotEmpty()
        binding.divider.isVisible = selectedValues.isNotEmpty()

        // Tag views are reused: the child count is trimmed or padded to match the selection, then
        // each tag is rebound by index. E.g. 5 tags and 3 values give extra 2, so the last 2
        // children go; 3 tags and 5 values give extra -2, so 2 new tags are added.
        val childCount = binding.flexboxLayout.childCount
        val extra = childCount - selectedValues.size
        when {
            extra > 0 -> {
                binding.flexboxLayout.removeViews(selectedValues.size, extra)
                binding.maxHeightScrollView.refreshHeight()
            }

            extra < 0 -> {
                repeat(-extra) {
                    binding.flexboxLayout.addView(
                        Tag(this).apply {
                            size = Tag.Size.L
                            removable = true
                        },
                    )
                }
                // The scroll area's height is refreshed after tags are added or removed.
                binding.maxHeightScrollView.refreshHeight()
            }
        }

        selectedValues.forEachIndexed { index, value ->
            (binding.flexboxLayout.getChildAt(index) as? Tag)?.apply {
                text = value
                // Listeners are reset on every rebind, so each tag's remove button removes exactly
                // the value it now shows.
                onRemoveListener = {
                    presenter?.removeValue(value)
                }
            }
        }
    }

    /**
     * Exposes the presenter, which is Releasable, to the base activity.
     */
    override fun getReleasable(): ListSelectorPresenter? {
        return presenter
    }
}
