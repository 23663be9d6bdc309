/*
 * Wraps content with error, empty and progress states and, through loadState, shows one of them or
 * the content. XML children get SlotLayoutParams, and their slot attribute sends each one into the
 * matching state frame rather than the content frame. Layouts named by the wrapper's own
 * attributes are inflated into the same frames during init. A state uses its custom view when one
 * is set and otherwise a built-in default, and the retry button forwards clicks to
 * onRefreshClickListener.
 */
package com.dordavel.channel.desk.android.custom.view.load_wrapper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import res.LoadWrapperStyleable
import callback.LoadWrapperListener
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.LayoutLoadWrapperBinding
import com.dordavel.channel.desk.android.enumerate.LoadState

open class LoadWrapperLayout @JvmOverloads constructor(
        context: Context,
        attr : AttributeSet?,
) : BaseComponent<LayoutLoadWrapperBinding>(context, attr) {

    //
    // Internal 
    //

    private enum class LoadWrapperSlot(val code: Int) {
        /**
         * Codes match the integer read from the slot attribute; a missing attribute reads as -1
         * and matches no entry.
         */
        Error(0),
        Empty(1),
        Progress(2);

        companion object {
            /**
             * Returns null for a null or unknown code, and addChildToRoot then treats the child as
             * ordinary content.
             */
            fun fromCode(id: Int?): LoadWrapperSlot? = entries
                    .firstOrNull { it.code == id }
        }
    }

    /**
     * generateLayoutParams builds one for each XML child, so the slot is read once, at inflation,
     * from that child's own attributes.
     */
    private inner class SlotLayoutParams(context: Context, attrs: AttributeSet?)
        : FrameLayout.LayoutParams(context, attrs) {

        //
        // Properties
        //

        var slot: LoadWrapperSlot? = null
            /**
             * Only the initializer assigns the slot; callers can read it but not change it.
             */
            private set

        //
        // Initializer
        //

        init {
            // Recycling in finally releases the TypedArray even if reading the integer throws.
            context.theme.obtainStyledAttributes(
                    attrs,
                    LoadWrapperStyleable.slotStyleables,
                    0,
                    0).apply {

                // Try get slot code
                try {
                    // Get slot type
                    slot = LoadWrapperSlot
                            .fromCode(getInt(LoadWrapperStyleable.slot, -1))
                } finally {
                    // Recycle attributes
                    recycle()
                }
            }
        }
    }

    //
    // Properties
    //

    private var errorView: View? = null
    /**
     * Each of these holds the custom view for its state, or null while the built-in default is in
     * use; applyVisibility uses this to choose which view to toggle.
     */
    private var emptyView: View? = null
    private var progressView: View? = null
    /**
     * Declared above the init block, so it is ready when applyAttributes inflates layouts, because
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(this.context)

    //
    // Observers
    //

    var onRefreshClickListener: (() -> Unit)? = null

    var listener: LoadWrapperListener?
        get() = null
        set(value) {}

    /**
     * The setter does not run for the initial Idle value, so no visibility changes until the first
     * assignment. Every branch sets all three state views and the content frame, so the result
     * depends only on the new state.
     */
    var loadState: LoadState = LoadState.Idle
        set(value) {
            field = value
            when (value) {
                LoadState.Loading -> {
                    // Apply view states
                    applyVisibility(false, errorView, binding.containerInfo, binding.frameWrapperError)
                    applyVisibility(false, emptyView, binding.viewSimpleEmpty, binding.frameWrapperNoAssignedContact)
                    // With no custom progress view, Loading makes progressLoadWrapperDefault
                    // visible; with one, its frame layoutLoaderWrapperProgress is shown instead.
                    applyVisibility(true, progressView, binding.progressView, binding.frameOverlay)

                    // Set content visibility
                    binding.contentFrame.visibility = View.GONE
                }
                LoadState.Empty -> {
                    // Apply view states
                    applyVisibility(false, errorView, binding.containerInfo, binding.frameWrapperError)
                    applyVisibility(true, emptyView, binding.viewSimpleEmpty, binding.frameWrapperNoAssignedContact)
                    applyVisibility(false, progressView, binding.progressView, binding.frameOverlay)

                    // Set content visibility
                    binding.contentFrame.visibility = View.GONE
                }
                LoadState.Error -> {
                    // Apply view states
                    applyVisibility(true, errorView, binding.containerInfo, binding.frameWrapperError)
                    applyVisibility(false, emptyView, binding.viewSimpleEmpty, binding.frameWrapperNoAssignedContact)
                    applyVisibility(false, progressView, binding.progressView, binding.frameOverlay)

                    // Set content visibility
                    binding.contentFrame.visibility = View.GONE
                }
                else -> {
                    // Hide stuff
                    applyVisibility(false, errorView, binding.containerInfo, binding.frameWrapperError)
                    // Idle and any other state hide all three overlays and show the content frame.
                    applyVisibility(false, emptyView, binding.viewSimpleEmpty, binding.frameWrapperNoAssignedContact)
                    applyVisibility(false, progressView, binding.progressView, binding.frameOverlay)

                    // Set content visibility
                    binding.contentFrame.visibility = View.VISIBLE
                }
            }
        }

    //
    // Initializer
    //

    init {
        applyAttributes(context, attr)
    }

    //
    // Layout
    //

    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        // Get slotted child
        val childSlot: LoadWrapperSlot? = if (params is SlotLayoutParams) params.slot else null
        // A child with no slot, or with params that are not SlotLayoutParams, falls through to the
        // content frame.
        when (childSlot) {
            LoadWrapperSlot.Error -> setErrorViewContent(child, params as LayoutParams)
            LoadWrapperSlot.Empty -> setEmptyViewContent(child, params as LayoutParams)
            LoadWrapperSlot.Progress -> setProgressViewContent(child, params as LayoutParams)
            else -> {
                // Delegate to content stack
                binding.contentFrame.addView(child, -1, params)
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(-1, -1)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Android calls this for children inflated from XML, so this is where their slot attribute
        // is read.
        return SlotLayoutParams(context, attrs)
    }

    //
    // Attrs
    //

    fun applyAttributes(context: Context, attributes: AttributeSet?) {
        // Set retry button handler
        binding.buttonRetry.setOnClickListener {
            // The handler reads onRefreshClickListener at click time, so a listener assigned after
            // init still gets the taps.
            it.onRefreshClicked()
        }

        // Set up views from attributes
        context.theme.obtainStyledAttributes(
                attributes,
                LoadWrapperStyleable.styleables,
                0,
                0).apply {

            try {
                // Apply views
                setErrorView(getResourceId(LoadWrapperStyleable.errorView, 0))
                // A resource id of 0 means the attribute is absent; the setters ignore it, and the
                // built-in default stays in use for that state.
                setEmptyView(getResourceId(LoadWrapperStyleable.emptyView, 0))
                setProgressView(getResourceId(LoadWrapperStyleable.progressView, 0))
            } finally {
                // Recycle attrs
                recycle()
            }
        }
    }

    //
    // Internal child layout handlers
    //

    private fun applyVisibility(
            visible: Boolean,
            view: View?,
            defaultView: View,
            defaultLayout: View) {
        // Apply default states if necessary
        when {
            // No custom view: toggle the default view
            view == null -> if (visible) defaultView.visibility = View.VISIBLE
                              else defaultView.visibility = View.GONE
            // Custom view set: toggle the frame holding it
            visible -> defaultLayout.visibility = View.VISIBLE
            else -> defaultLayout.visibility = View.GONE
        }
    }

    //
    // Members
    //

    open fun setErrorViewContent(child: View, params: LayoutParams = LayoutParams(-1, -1)) {
        // Set view reference
        errorView = child

        // Add view to frame
        binding.frameWrapperError.removeAllViews()
        // Clearing first keeps at most one custom view in the frame, so a later call replaces the
        // earlier view; index -1 appends.
        binding.frameWrapperError.addView(child, -1, params)
    }

    /**
     * Inflating with a null parent drops the root's XML layout params, so the view gets the
     * default params of setErrorViewContent, where -1 is MATCH_PARENT in both directions.
     */
    fun setErrorView(layoutResId: Int) {
        // Check for valid resource
        if (layoutResId == 0) return

        // Inflate layout
        setErrorViewContent(inflater.inflate(layoutResId, null))
    }

    open fun setEmptyViewContent(child: View, params: LayoutParams = LayoutParams(-1, -1)) {
        // Set view reference
        emptyView = child

        // Add view to empty frame
        binding.frameWrapperNoAssignedContact.removeAllViews()
        // Same rule as the error frame: the old empty view is removed before the new one is added.
        binding.frameWrapperNoAssignedContact.addView(child, -1, params)
    }

    fun setEmptyView(layoutResId: Int) {
        // Check for valid resource
        if (layoutResId == 0) return

        // Inflate layout
        setEmptyViewContent(inflater.inflate(layoutResId, null))
    }

    open fun setProgressViewContent(child: View, params: LayoutParams = LayoutParams(-1, -1)) {
        // Set view reference
        progressView = child

        // Add view to progress stack
        binding.frameOverlay.removeAllViews()
        // Once progressView is non-null, applyVisibility shows or hides this frame and no longer
        // touches the default progress view.
        binding.frameOverlay.addView(child, -1, params)
    }

    /**
     * applyAttributes calls this during init, and it can also be called later; the new view's
     * visibility follows the next loadState assignment.
     */
    fun setProgressView(layoutResId: Int) {
        // Check for valid resource
        if (layoutResId == 0) return

        // Inflate layout
        setProgressViewContent(inflater.inflate(layoutResId, null))
    }
    
    //
    // Actions
    //
    
    private fun View.onRefreshClicked() {
        // Make callback
        onRefreshClickListener?.invoke()
    }
}
