/*
 * Turns a view-model emission into an activity result. On EmitEvent it stores the icon under
 * EXTRA_TEAM_ICON, sets RESULT_OK and finishes the activity. With a null activity, nothing
 * happens.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class TeamIconResultCollector(
    private val activity: Activity?
) : FlowCollector<ZenmeZoState> {
    override suspend fun emit(value: ZenmeZoState) {
        when (value) {
            is ZenmeZoState.EmitEvent -> {
                val resultIntent = Intent().apply {
                    putExtra("EXTRA_TEAM_ICON", value.icon)
                }
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                activity?.finish()
            }
        }
    }
}
