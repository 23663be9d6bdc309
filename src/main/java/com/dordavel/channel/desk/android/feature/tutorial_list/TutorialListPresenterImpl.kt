/*
 * Loads the tutorial steps of a channel and passes the result to the view and the renderer.
 * loadTutorials starts the request. A ChannelError finishes the view, while a success goes through
 * onLoadSuccess, which reports the progress counts, asks for the completion dialog when nothing is
 * left, and renders the bundle.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import app.extensions.addTo
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.error.ChannelError
import tutorial.TutorialBundle
import tutorial.TutorialStepsUseCase

class TutorialListPresenterImpl(
    private val view: TutorialListView,
    private val getTutorialStepsRequestUseCase: TutorialStepsUseCase
) : ScopedDisposablePresenter(), TutorialListPresenter {

    /**
     * Must be set through setAdapter before a load succeeds, or onLoadSuccess throws
     * UninitializedPropertyAccessException on this lateinit.
     */
    private lateinit var adapter: TutorialBundleRenderer
    override fun setAdapter(adapter: TutorialBundleRenderer) {
        this.adapter = adapter
    }

    override fun loadTutorials(channelId: String, type: TutorialType) {
        // Each call starts a new request, and addTo adds its subscription to this presenter, so
        // every resume of the view starts one.
        getTutorialStepsRequestUseCase.getTutorialSteps(channelId, type)
            .onErrorSingle(::onLoadError)
            .subscribe(::onLoadSuccess)
            .addTo(this)
    }

    private fun onLoadError(error: ChannelError) {
        view.finish()
    }

    private fun onLoadSuccess(bundle: TutorialBundle) {
        // Team chat and user chat steps both count as uncompleted. For example, 2 team chat, 1
        // user chat and 5 completed steps give updateProgress(3, 5).
        val uncompletedSize = bundle.teamChatSteps.size + bundle.userChatSteps.size
        val completedSize = bundle.completedSteps.size
        view.updateProgress(uncompletedSize, completedSize)
        if (uncompletedSize == 0) {
            view.showProfileUpdateCompleteDialog()
        }
        adapter.renderBundle(bundle)
    }
}
