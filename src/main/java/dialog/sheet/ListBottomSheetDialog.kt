/*
 * A bottom sheet that shows a vertical RecyclerView in its content area, with the adapter supplied
 * by a subclass. The list is built and added during construction, the adapter is attached in
 * onCreate, and every show scrolls back to the first item.
 */
package dialog.sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import androidx.viewbinding.ViewBinding

abstract class ListBottomSheetDialog<D, A : RecyclingAdapter<E>, E : BaseViewHolder2<out ViewBinding>>(
	context: Context,
) : BaseBottomSheetDialog2<ListBottomSheetDialog<D, A, E>>(context) {

	private var recyclerView: RecyclerView? = null

	private var minHeight = 0

	init {
		recyclerView = RecyclerView(context).apply {
			layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
			)
			isNestedScrollingEnabled = true
			clipToPadding = false
			overScrollMode = View.OVER_SCROLL_NEVER
			isVerticalScrollBarEnabled = false
			setItemAnimator(null)
			layoutManager = LinearLayoutManager(context)
			// Read here and again on each orientation change, so an override can return a height
			// for the current screen.
			minimumHeight = getMinHeight()
		}
		recyclerView?.let(::addContentView)
	}

	protected open fun getMinHeight(): Int {
		return minHeight
	}

	override fun onOrientationChanged() {
		super.onOrientationChanged()
		recyclerView?.minimumHeight = getMinHeight()
	}

	abstract fun createAdapter(): A

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs once per creation, so the adapter is not rebuilt on each show.
		recyclerView?.adapter = createAdapter()
	}

	override fun show() {
		recyclerView?.layoutManager?.scrollToPosition(0)
		super.show()
	}
}
