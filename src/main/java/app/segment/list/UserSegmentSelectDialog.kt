/*
 * Bottom sheet for picking either all segments or one segment of a channel. Construction inflates
 * the layout and attaches the adapter to the RecyclerView. It then gets a presenter from the
 * hosting Activity through PresenterProvider, gives it this view and the adapter, and starts
 * loading. The search field and the retry button route back to that presenter. Either kind of
 * click forwards to the caller and dismisses the sheet, and the presenter is released when the
 * sheet leaves the window.
 */
package app.segment.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.desk.android.databinding.DialogUserSegmentSelectBinding
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.api.Segment
import dialog.sheet.BaseBottomSheetDialog2
import app.entrypoint.EntryPoints

class UserSegmentSelectDialog(
    context: Context,
    channelId: String,
    selectedSegmentId: String?,
    onClickAll: (Int) -> Unit,
    onClickSingleSegment: (Segment) -> Unit
) : BaseBottomSheetDialog2<UserSegmentSelectDialog>(context), SegmentSelectView {

    private val binding = DialogUserSegmentSelectBinding.inflate(LayoutInflater.from(context))
    private val spanCount = 3
    private val fullHeight2 = true

    private val adapter: SegmentAdapter = SegmentAdapter(
        onClickAll = {
            onClickAll(it)
            dismiss()
        },
        onClickSingleSegment = {
            onClickSingleSegment(it)
            dismiss()
        }
    )

    /**
     * Property initialisers run in order, so binding and adapter already exist here. The context
     * must be an Activity, or the cast throws ClassCastException.
     */
    private val presenter: SegmentSelectPresenter = let {
        val root = binding.root
        root.layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        // The minimum height is 90% of the screen height, e.g. a 1800 px screen gives 1620.
        root.minimumHeight = (app.screensize.ScreenSizes.screenHeight(context) * 0.9).toInt()
        addContentView(root)

        binding.recyclerView.apply {
            itemAnimator = null
            adapter = this@UserSegmentSelectDialog.adapter
        }

        val presenter = (context as Activity).let {
            EntryPoints.fromActivity(it, PresenterProvider::class.java).getPresenter()
        }
        presenter.setView(this)
        presenter.setAdapter(this.adapter)
        presenter.loadSegments(selectedSegmentId = selectedSegmentId, channelId = channelId)
        presenter
    }

    /**
     * This block runs after the presenter initialiser. The cast back to SegmentListPresenter holds
     * because the presenter was obtained as one.
     */
    init {
        binding.textField.onTextChangeListener = {
            (presenter as SegmentListPresenter).onQueryChanged(it)
        }
        binding.loadWrapperLayout.onRefreshClickListener = {
            (presenter as SegmentListPresenter).loadSegments(selectedSegmentId = selectedSegmentId, channelId = channelId)
        }
    }

    override fun isFitToContents(): Boolean
        = fullHeight2

    override fun getDefaultState(): Int {
        return spanCount
    }

    override fun showLoadState(loadState: LoadState) {
        binding.loadWrapperLayout.loadState = loadState
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.release()
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    interface PresenterProvider {
        fun getPresenter(): SegmentListPresenter
    }
}
