/*
 * Turns the view model's one-off events into actions on the hosting Activity. The screen collects
 * events with this class, and each emitted event goes through handleEvent. Finish closes the
 * activity, and ShowTagColorSelectDialog opens a color picker whose choice is sent back to the
 * view model.
 */
package com.dordavel.channel.desk.android.feature.create_user_tag

import android.app.Activity
import android.content.Intent
import tag.color.TagColorSelectDialog
import kotlinx.coroutines.flow.FlowCollector

internal class CreateUserTagFlowCollector(
    private val activity: Activity,
    private val viewModel: CreateUserTagViewModel
) : FlowCollector<CreateUserTagEvent> {
    private suspend fun handleEvent(event: CreateUserTagEvent) {
        when (event) {
            is CreateUserTagEvent.Finish -> {
                // Only a completed finish attaches the tag under "createTagResult". Otherwise no
                // result is set here before closing.
                if (event.isCompleted) {
                    val intent = Intent().apply {
                        putExtra("createTagResult", event.resultTag)
                    }
                    activity.setResult(65, intent)
                }
                // Finishing happens in both cases, after any result is set.
                activity.finish()
            }
            is CreateUserTagEvent.ShowTagColorSelectDialog -> {
                TagColorSelectDialog(activity)
                    .showWithSelection(event.defaultColor) {
                        // The chosen color goes back through updateTagColor.
                        viewModel.updateTagColor(it)
                    }
            }
        }
    }

    override suspend fun emit(value: CreateUserTagEvent) {
        // Collection calls emit one value at a time, so events are handled strictly in order.
        handleEvent(value)
    }
}
